/*
 * Robolectric tests of BaseDialogFragment's builder, run in a bare AppCompatActivity under a plain
 * Application. Three small subclasses each fill the builder: AskDialog with a title, a message and
 * two buttons, ThreeButtonDialog with three buttons and no listeners, and PickDialog with a padded
 * custom view and a list. The open helper shows a fragment, flushes the transaction, idles the
 * main looper and returns the dialog's root view. The tests read the built views by the library's
 * R$id ids and check order, text, colours, padding and listener calls, and LoadingFragmentDialog
 * is checked only for showing its message.
 */
package com.hb.dialog.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.dialog.R$id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDialogFragmentTest {

    public static class AskDialog extends BaseDialogFragment {
        /**
         * Set to true only by the positive button's listener, which lets a test see that the
         * listener ran.
         */
        boolean confirmed;

        @Override
        protected DialogBuilder createDialogBuilder(DialogBuilder builder) {
            return builder.setTitle("取消订单").setMessage("确定取消吗？")
                    .setPositiveButton("确定", v -> confirmed = true)
                    .setNegativeButton("返回", v -> dismiss());
        }
    }

    /**
     * All listeners are null, so only the layout of the button panel is under test.
     */
    public static class ThreeButtonDialog extends BaseDialogFragment {
        @Override
        protected DialogBuilder createDialogBuilder(DialogBuilder builder) {
            return builder.setPositiveButton("确定", null).setNeutralButton("稍后", null)
                    .setNegativeButton("返回", null);
        }
    }

    public static class PickDialog extends BaseDialogFragment {
        /**
         * Must be assigned before show, because createDialogBuilder reads it when the dialog is
         * built.
         */
        TextView note;
        /**
         * Stays -1 until an item tap sets it to that item's position.
         */
        int picked = -1;

        @Override
        protected DialogBuilder createDialogBuilder(DialogBuilder builder) {
            // Two entries, so position 1 holds 微信.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_list_item_1, new String[]{"支付宝", "微信"});
            // From these four padding values the test expects a top padding of 8 on the custom
            // frame; the 1 passed to setItems is not checked by these tests.
            return builder.setTitle("支付方式").setView(note, 4, 8, 4, 8)
                    .setItems(adapter, 1, (parent, view, position, id) -> picked = position);
        }
    }

    private static LinearLayout open(AppCompatActivity activity, DialogFragment dialog) {
        // executePendingTransactions makes the show happen now, and idling the main looper runs
        // anything it posted, so getView returns the built root; the cast relies on that root
        // being a LinearLayout.
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return (LinearLayout) dialog.getView();
    }

    @Test
    public void threeButtonsRunNegativeNeutralPositiveWithSeparatorsBetween() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout panel = open(activity, new ThreeButtonDialog()).findViewById(R$id.dialog_button_panel);

        // Five children, in order: negative, separator, neutral, separator, positive.
        assertEquals(5, panel.getChildCount());
        assertEquals(R$id.sdl__negative_button, panel.getChildAt(0).getId());
        // Each separator is looked up by id inside its child, so the child may be a wrapper that
        // holds the separator view.
        assertNotNull(panel.getChildAt(1).findViewById(R$id.dialog_button_separator));
        assertEquals("稍后", ((Button) panel.getChildAt(2)).getText().toString());
        assertEquals(R$id.sdl__neutral_button, panel.getChildAt(2).getId());
        assertNotNull(panel.getChildAt(3).findViewById(R$id.dialog_button_separator));
        assertEquals(R$id.sdl__positive_button, panel.getChildAt(4).getId());
    }

    @Test
    public void customViewAndListShowAndAnItemTapReachesItsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView note = new TextView(activity);
        note.setText("请选择");
        PickDialog dialog = new PickDialog();
        dialog.note = note;
        LinearLayout root = open(activity, dialog);

        FrameLayout custom = root.findViewById(R$id.sdl__custom);
        // The custom view must be the very object given, placed as the frame's first child.
        assertSame(note, custom.getChildAt(0));
        assertEquals(8, custom.getPaddingTop());
        // the list comes after the custom view, and no button panel follows it
        LinearLayout content = root.findViewById(R$id.sdl__content);
        // The last child of the content area is taken as the list.
        ListView list = (ListView) content.getChildAt(content.getChildCount() - 1);
        // Two children means both entries were laid out by the list.
        assertEquals(2, list.getChildCount());
        assertEquals("微信", ((TextView) list.getChildAt(1)).getText().toString());
        // performItemClick at position 1 must reach the setItems listener, which records 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(1, dialog.picked);
    }

    @Test
    public void loadingFragmentDialogShowsTheMessageItIsGiven() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingFragmentDialog dialog = new LoadingFragmentDialog();
        // The message is set before show and must be the text that tv_msg displays.
        dialog.setMessage("正在支付");

        TextView message = open(activity, dialog).findViewById(R$id.tv_msg);
        assertEquals("正在支付", message.getText().toString());
    }

    @Test
    public void showsTitleMessageAndButtonsInTheStyleColours() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AskDialog dialog = new AskDialog();
        // Unlike open, this test does not idle the looper; it relies on the views existing once
        // executePendingTransactions returns.
        dialog.show(activity.getSupportFragmentManager(), "ask");
        activity.getSupportFragmentManager().executePendingTransactions();
        LinearLayout root = (LinearLayout) dialog.getView();

        TextView title = root.findViewById(R$id.sdl__title);
        assertEquals("取消订单", title.getText().toString());
        // The title and positive button use 0xFF1F8AD2 and the message uses 0xFF333333; the
        // negative button's colour is not checked.
        assertEquals(0xFF1F8AD2, title.getCurrentTextColor());
        TextView message = root.findViewById(R$id.sdl__message);
        assertEquals("确定取消吗？", message.getText().toString());
        assertEquals(0xFF333333, message.getCurrentTextColor());
        Button positive = root.findViewById(R$id.sdl__positive_button);
        Button negative = root.findViewById(R$id.sdl__negative_button);
        assertEquals("确定", positive.getText().toString());
        assertEquals("返回", negative.getText().toString());
        assertEquals(0xFF1F8AD2, positive.getCurrentTextColor());
        // performClick runs the positive listener synchronously, so confirmed is already true on
        // the next line.
        positive.performClick();
        assertTrue(dialog.confirmed);
    }
}
