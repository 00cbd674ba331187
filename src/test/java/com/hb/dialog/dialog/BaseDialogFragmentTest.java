package com.hb.dialog.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;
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
        boolean confirmed;

        @Override
        protected DialogBuilder createDialogBuilder(DialogBuilder builder) {
            return builder.setTitle("取消订单").setMessage("确定取消吗？")
                    .setPositiveButton("确定", v -> confirmed = true)
                    .setNegativeButton("返回", v -> dismiss());
        }
    }

    @Test
    public void showsTitleMessageAndButtonsInTheStyleColours() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AskDialog dialog = new AskDialog();
        dialog.show(activity.getSupportFragmentManager(), "ask");
        activity.getSupportFragmentManager().executePendingTransactions();
        LinearLayout root = (LinearLayout) dialog.getView();

        TextView title = root.findViewById(R$id.sdl__title);
        assertEquals("取消订单", title.getText().toString());
        assertEquals(0xFF1F8AD2, title.getCurrentTextColor());
        TextView message = root.findViewById(R$id.sdl__message);
        assertEquals("确定取消吗？", message.getText().toString());
        assertEquals(0xFF333333, message.getCurrentTextColor());
        Button positive = root.findViewById(R$id.sdl__positive_button);
        Button negative = root.findViewById(R$id.sdl__negative_button);
        assertEquals("确定", positive.getText().toString());
        assertEquals("返回", negative.getText().toString());
        assertEquals(0xFF1F8AD2, positive.getCurrentTextColor());
        positive.performClick();
        assertTrue(dialog.confirmed);
    }
}
