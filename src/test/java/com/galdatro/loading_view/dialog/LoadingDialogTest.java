package com.galdatro.loading_view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatro.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingDialogTest {

    @Test
    public void opensWithItsLayoutSpinningIconAndDefaultText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setTitle("");
        dialog.show();

        assertTrue(dialog.isShowing());
        ImageView icon = dialog.findViewById(R.id.iv_route);
        assertNotNull(icon.getAnimation());
        assertTrue(icon.getAnimation().hasStarted() || icon.getAnimation().getStartTime() != 0);
        TextView text = dialog.findViewById(R.id.detail_tv);
        assertEquals(activity.getString(R.string.loading_dialog_text), text.getText().toString());

        dialog.setTitle("正在下单");
        assertEquals("正在下单", text.getText().toString());
        dialog.dismiss();
    }
}
