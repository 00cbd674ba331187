/*
 * Gathers small UI helpers: short toasts on the application context or a given one, a two-button
 * message dialog built through CustomDialog.Builder, a layout manager chosen from one int for a
 * RecyclerView, tab margins set through reflection, and a test for whether a touch falls outside a
 * text field. The showToast, showAlertDialog, setupLayoutManager and setupLinearLayout variants
 * delegate to the other methods and add nothing.
 */
package com.galdatro.passenger.comm.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galdatro.passenger.TravelApplication;
import com.galdatro.passenger.comm.widget.CustomDialog;

import timber.log.Timber;

import java.lang.reflect.Field;

/**
 * 功能说明：提示与界面小工具
 * >Toast提示 show showToast showError
 * >消息对话框 createAlertDialog showAlertDialog
 * >列表布局 initRecyclerView
 * >点击输入框外隐藏键盘 shouldHideKeyboard
 */
public class ToastUtil {

    /**
     * 在应用上下文上显示短Toast
     */
    public static void show(String msg) {
        // Uses TravelApplication's context, so no activity is needed, but it only works once the
        // application's onCreate has run.
        Toast.makeText(TravelApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        // resId is a string resource id, which Toast.makeText resolves itself.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 地图搜索失败时提示返回码
     */
    public static void showError(Context context, int errorCode) {
        showToast(context, "搜索失败，错误码：" + errorCode);
    }

    /**
     * 消息对话框：buttonTextIds[0]为取消按钮文字，buttonTextIds[1]为确认按钮文字，两个按钮都只关闭对话框
     */
    public static void show(Context context, String title, String message, int[] buttonTextIds) {
        // The argument order matters here: message is passed before title, and DismissListener
        // goes to the positive button while DismissOnlyListener goes to the negative one.
        createAlertDialog(context, message, title, Gravity.CENTER, new DismissListener(),
                new DismissOnlyListener(), buttonTextIds).show();
    }

    public static void showAlertDialog(Context context, String title, String message, int[] buttonTextIds) {
        show(context, title, message, buttonTextIds);
    }

    /**
     * 创建消息对话框：buttonTextIds[0]为取消按钮文字，buttonTextIds[1]为确认按钮文字
     */
    public static CustomDialog createAlertDialog(Context context, String message, String title, int gravity,
                                                 DialogInterface.OnClickListener positiveListener,
                                                 DialogInterface.OnClickListener negativeListener,
                                                 int[] buttonTextIds) {
        // Fewer than two entries in buttonTextIds throw ArrayIndexOutOfBoundsException before any
        // dialog exists; the dialog is only created, so the caller still has to show it.
        return new CustomDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setGravity(gravity)
                .setNegativeButton(context.getString(buttonTextIds[0]), negativeListener)
                .setPositiveButton(context.getString(buttonTextIds[1]), positiveListener)
                .create();
    }

    /**
     * 给RecyclerView设置布局：LinearLayoutManager.HORIZONTAL或VERTICAL为线性列表，大于1的值为该列数的网格
     */
    public static void initRecyclerView(Context context, RecyclerView recyclerView, int orientation) {
        // LinearLayoutManager.HORIZONTAL is 0 and VERTICAL is 1, so any value above 1 is read as a
        // span count: 3 gives a three-column grid, while 1 gives a vertical list.
        if (orientation > 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, orientation));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        }
    }

    public static void setupLayoutManager(Context context, RecyclerView recyclerView, int orientation) {
        initRecyclerView(context, recyclerView, orientation);
    }

    public static void setupLinearLayout(Context context, RecyclerView recyclerView, int orientation) {
        initRecyclerView(context, recyclerView, orientation);
    }

    /**
     * 通过反射取TabLayout中名为fieldName的指示条容器，给每个标签设置左右外边距，使指示条与文字同宽
     */
    public static void setTabIndicatorMargins(TabLayout tabs, int leftMargin, int rightMargin, String fieldName) {
        LinearLayout tabStrip;
        try {
            // The private field is found by the name the caller passes; if it is absent or cannot
            // be read, the error is logged and no tab changes.
            Field field = TabLayout.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            tabStrip = (LinearLayout) field.get(tabs);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.e(e);
            return;
        }
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            // Padding is cleared so that the margins alone decide how far each tab is inset.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among the tabs, and the margins then
            // shrink each tab inside its share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftMargin;
            params.rightMargin = rightMargin;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 焦点在输入框上且点击落在输入框之外时返回true
     */
    public static boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            // A view that is not an EditText never asks for the keyboard to be hidden.
            return false;
        }
        int[] location = {0, 0};
        // The rectangle is in window coordinates, so the event's x and y must be window
        // coordinates too for the comparison to hold.
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getWidth();
        int bottom = top + v.getHeight();
        // The comparisons are strict, so a touch exactly on an edge counts as outside; with left
        // 100 and width 200, x from 101 to 299 is inside, while x at 100 or 300 returns true.
        return !(event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
    }
}
