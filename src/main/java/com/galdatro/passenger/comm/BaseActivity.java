/*
 * A base for the app's activities that sets up the window, shows a shared loading dialog and
 * toast, and cleans up when the activity ends. onCreate makes the layout draw under the status
 * bar, blocks screenshots, locks portrait, sizes the touch slop and registers a connectivity
 * receiver. onDestroy releases the presenter, the view bindings and that receiver.
 * dispatchTouchEvent sees every touch first and hides the soft keyboard on a tap that didn't move.
 * showLoading and hideLoading drive a dialog that is built only when needed; the other
 * DataCallback methods do little or nothing.
 */
package com.galdatro.passenger.comm;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Unbinder;

import com.galdatro.loading_view.dialog.LoadingDialog;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.util.DisplayUtil;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.model.base.CommData;
import com.trello.rxlifecycle.components.RxActivity;

import java.lang.reflect.Field;

public abstract class BaseActivity<T extends BasePresenter> extends RxActivity implements DataCallback<CommData>
        , View.OnTouchListener {

    public void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the dialog on first use, or after dismissLoading dropped it; the isShowing check
     * keeps a second call from showing it twice.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onFailure(String error) {
        Log.i(" ", "----showError--error: " + error);
    }

    @Override
    public void onCacheLoaded(CommData data) {

    }

    @Override
    public void onSuccess(CommData data) {

    }


    /**
     * Reuses one Toast, so a new message replaces the text on screen instead of queueing behind
     * it; the centre gravity set on first use carries over.
     */
    public void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(message);
        }
        toast.show();
    }


    public T presenter;
    protected LoadingDialog loadingDialog;
    /**
     * Subclasses set this from ButterKnife.bind, and onDestroy unbinds and clears it.
     */
    protected Unbinder unbinder;
    protected Context context;
    public interface OnResultCallback {
        void onResult(boolean isSuccess);
    }

    @Nullable
    OnResultCallback resultCallback;

    /**
     * Nulls the field after dismissing, so the next showLoading builds a fresh dialog; does
     * nothing when no dialog exists.
     */
    public void dismissLoading() {
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * Ends the loading state; list screens also finish their refresh and load-more.
     */
    public void stopRefreshing() {
        dismissLoading();
    }


    boolean active;
    /**
     * Where the current gesture went down, compared on each move against touchSlop.
     */
    private float downX;
    private float downY;
    /**
     * True once the gesture has moved past the slop on either axis; reset on every up.
     */
    private boolean scrolled;
    private int touchSlop;
    private boolean keyboardHidingEnabled;

    /**
     * Tracks each gesture before any view gets it, so the keyboard can be hidden on a plain tap.
     * Example with touchSlop 16: a down at (100, 200) and a move to (110, 205) never exceed it, so
     * the up hides the keyboard if ToastUtil.shouldHideKeyboard agrees. A move to (120, 200) is 20
     * over the start, marks a scroll, and the keyboard stays.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.i("ViewUtils", " ------dispatchTouchEvent: " + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    scrolled = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                View v = getCurrentFocus();
                if (keyboardHidingEnabled && !scrolled && ToastUtil.shouldHideKeyboard(v, ev)) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                // 重置变量
                scrolled = false;
                break;
            default:
                break;
        }

        // The event always goes on to the views, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the decor view is fetched below and before the subclass calls
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // On N and later, sets the decor view's private semi-transparent status bar colour to
        // transparent through reflection. If the class or field is missing, the exception is
        // swallowed and nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                @SuppressLint("PrivateApi")
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }

        // Lets content lay out under the status bar and asks for dark status bar icons.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flags);

        context = getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //禁止横屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Eight dp converted by DisplayUtil; dispatchTouchEvent compares raw pixel deltas against
        // it.
        touchSlop = DisplayUtil.dp2px(this.getApplicationContext(), 8);
        keyboardHidingEnabled = true;

        // Paired with the unregister in onDestroy; dropping either side leaks the receiver or
        // fails on unregister.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    /**
     * Tears down the presenter, then the view bindings and the receiver, then any loading dialog,
     * so it isn't left on a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
        if (null != connectivityReceiver) {
            unregisterReceiver(connectivityReceiver);
        }
        dismissLoading();
    }

    /**
     * Unregisters networkReceiver only if it is set, and clears it so a later pause doesn't
     * unregister it twice.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private BroadcastReceiver networkReceiver = null;

    private BroadcastReceiver connectivityReceiver = new NetworkChangeReceiver(this);

    /**
     * Gives the field focus and puts the cursor after the last character; for text "abc" the
     * selection is 3.
     */
    public void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setCursorVisible(true);
        editText.setSelection(editText.getText().length());
    }

    public void restrictInput(EditText editText){
        editText.setKeyListener(new CharFilterKeyListener(this));
    }

    /**
     * On touch-down, focuses a touched EditText and moves its cursor to the end; returning false
     * leaves the event for the view's own handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && view instanceof EditText) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            ((EditText) view).setCursorVisible(true);
            ((EditText) view).setSelection(((EditText) view).getText().length());
        }
        return false;
    }

    private Toast toast;

}
