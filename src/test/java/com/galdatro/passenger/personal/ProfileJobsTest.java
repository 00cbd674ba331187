/*
 * Robolectric tests of the profile screen, reached from the drawer header, and of its edit screen.
 * The first test empties the name to get the empty-name toast. It then sets name, gender, age and
 * work through picker dialogs, saves, replays the edit screen's result into the profile screen,
 * and checks that the profile shows the new values. The second test fakes mounted storage, a
 * granted storage permission and an album app, then drives the avatar popup: an album pick must
 * lead to a crop of the same image, a picture written to the crop output must become the avatar,
 * and the camera must be given a file-provider output URI. The pick and find helpers search dialog
 * view trees by type and by text rather than by id.
 */
package com.galdatro.passenger.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import android.support.design.widget.NavigationView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.personal.ui.ModifyPersonalActivity;
import com.galdatro.passenger.personal.ui.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Job 7: the profile (PersonalActivity), its edit screen (ModifyPersonalActivity) and the avatar from the album or the camera. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppRun {

    /** Picks an entry of the picker that a tap opened, and confirms it. */
    private static void pick(Activity activity, int id, String item) throws Exception {
        click(activity, id);
        // The picker is taken as the latest dialog Robolectric recorded, so it must be the one
        // this click opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first ListView found depth-first in the dialog's tree is treated as the wheel.
        ListView wheel = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            // Entries are compared by their string form, so an adapter holding numbers still
            // matches an item such as 25; every matching position is clicked, and when none
            // matches no entry is clicked before the confirm.
            if (item.equals(String.valueOf(wheel.getAdapter().getItem(i)))) {
                wheel.performItemClick(null, i, i);
            }
        }
        // This find overload locates the confirm button by its label, not by a view type.
        find(picker.getWindow().getDecorView(), "确定").performClick();
        run(300);
    }

    /**
     * Depth-first search: it returns the view itself if it has the type, else the first match
     * among its descendants in child order, or null if there is none; a null here would make pick
     * fail on the wheel lookup.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theProfileShowsTheAccountAndAnEditShowsAfterSaving() throws Exception {
        Activity main = signIn(startApp(), "13800010701", "Passw0rd1");
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        // Clicking the drawer header opens the profile screen, and follow returns it.
        Activity personal = follow();
        assertTrue(personal instanceof PersonalActivity);
        // A new account shows its name on the p_icon view and an age of 0.
        assertEquals("乘客0701", text(personal, R.id.p_icon));
        assertEquals("0", text(personal, R.id.user_age));

        click(personal, R.id.p_change);
        Activity modify = follow();
        assertTrue(modify instanceof ModifyPersonalActivity);
        assertEquals("乘客0701", text(modify, R.id.user_name));
        // Saving with an empty name must show the 为空 toast and leave the edit screen open for the
        // next attempt.
        type(modify, R.id.user_name, "");
        click(modify, R.id.p_change);
        assertEquals("为空", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.user_name, "张三");
        pick(modify, R.id.p_gender, "男");
        pick(modify, R.id.p_age, "25");
        pick(modify, R.id.p_work, "学生");
        // The save gets time to finish before the success toast and the finishing edit screen are
        // checked.
        click(modify, R.id.p_change);
        run(700);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());

        // Only the result code is replayed, with null data, so the new values on the profile must
        // come from the screen's own handling of the result, not from a returned intent.
        shadowOf(personal).receiveResult(modify.getIntent(), shadowOf(modify).getResultCode(), null);
        run(700);
        assertEquals("张三", text(personal, R.id.p_icon));
        assertEquals("男", text(personal, R.id.user_gender));
        assertEquals("25", text(personal, R.id.user_age));
        assertEquals("学生", text(personal, R.id.user_work));
    }

    @Test
    public void anAvatarFromTheAlbumIsCroppedAndShownAndTheCameraWritesThroughTheFileProvider() throws Exception {
        Activity main = signIn(startApp(), "13800010702", "Passw0rd1");
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        click(follow(), R.id.p_change);
        Activity modify = follow();
        // The phone has storage, an album app, and the storage permission was granted before.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo album = new ResolveInfo();
        album.activityInfo = new ActivityInfo();
        album.activityInfo.packageName = "com.android.gallery3d";
        album.activityInfo.name = "com.android.gallery3d.app.GalleryActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), album);

        click(modify, R.id.p_icon);
        // The avatar tap shows a popup window holding the album and camera choices.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.icon_btn_select).performClick();
        run(300);
        // getNextStartedActivityForResult takes and removes the next recorded start-for-result, so
        // each call reads the next intent the screen launched.
        ShadowActivity.IntentForResult pickPhoto = shadowOf(modify).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickPhoto.intent.getAction());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Replaying the album result with a content URI must make the screen start a crop on that
        // same URI.
        shadowOf(modify).receiveResult(pickPhoto.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(modify).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo, crop.intent.getData());
        // The crop app writes the square picture where it was asked to.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written at the path of the output URI the crop intent carries, so that
        // path must be a writable file in the test environment.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            // A 600 by 600 bitmap is saved as JPEG at quality 90, and its width is the value the
            // avatar check compares against.
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent is passed, so the screen has to find the cropped picture through the
        // output location it chose itself.
        shadowOf(modify).receiveResult(crop.intent, Activity.RESULT_OK, null);
        run(300);
        ImageView avatar = (ImageView) modify.findViewById(R.id.pn_roundedImageView);
        // A drawable width of 600 matches the written picture, which ties the avatar to the crop
        // output.
        assertEquals(600, avatar.getDrawable().getIntrinsicWidth());

        // The camera is asked to write its photo through the app's file provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(modify, R.id.p_icon);
        // The same popup is opened again, and this time the camera choice is taken.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.icon_btn_camera).performClick();
        run(300);
        ShadowActivity.IntentForResult camera = shadowOf(modify).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The URI is compared as a string, so the authority, the path segment and the file name
        // must all match exactly.
        assertEquals("content://com.galdatro.passenger.fileProvider/external/icon.jpg",
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
    }
}
