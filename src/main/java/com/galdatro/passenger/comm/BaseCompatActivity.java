/*
 * An AppCompat base activity with the same loading dialog, toast, window setup and teardown as
 * BaseActivity, but without keyboard hiding on touch or a connectivity receiver. It provides
 * RxLifecycle binding itself: each lifecycle callback pushes its event into one BehaviorSubject,
 * and the three provider methods are built on that subject. Subclasses must call super in each
 * overridden callback, or the subject misses events and streams bound to them are not cut at that
 * point.
 */
package com.galdatro.passenger.comm;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Unbinder;

import com.galdatro.loading_view.dialog.LoadingDialog;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.model.base.CommData;

public abstract class BaseCompatActivity<T extends BasePresenter> extends AppCompatActivity
        implements  DataCallback<CommData>, com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.ActivityEvent>, View.OnTouchListener {

    protected Unbinder unbinder;

    public T presenter;

    protected Context context;

    protected LoadingDialog loadingDialog;

    private Toast toast;

    /**
     * Holds the latest lifecycle event and replays it to each new subscriber, which is how
     * bindToLifecycle knows the current stage.
     */
    private final rx.subjects.BehaviorSubject<com.trello.rxlifecycle.android.ActivityEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();

    public void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the dialog only when needed; the isShowing check stops it being shown twice.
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
    public void onCacheLoaded(CommData data) {

    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onSuccess(CommData data) {

    }

    /**
     * Clearing the field makes the next showLoading build a new dialog.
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
     * One reused Toast, so a new message replaces the current one.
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
    /**
     * CREATE is emitted right after super.onCreate, before the window setup below.
     */
    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.CREATE);
        context = getApplicationContext();
        // Has to come before setContentView, which subclasses call after this method returns.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        //禁止横屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * DESTROY goes out before super.onDestroy, so streams bound to it stop before the presenter,
     * bindings and dialog are torn down.
     */
    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.DESTROY);
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
        dismissLoading();
    }

    /**
     * PAUSE, like STOP and DESTROY, is emitted before super, so bound streams end while the
     * activity is still in the earlier state; START and RESUME come after super.
     */
    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onStart(){
        super.onStart();
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.STOP);
        super.onStop();
    }

    /**
     * On touch-down, focuses a touched EditText and puts the cursor at the end; returns false so
     * the view still handles the event.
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

    /**
     * Ends the stream at the given event; a stream composed with bindUntilEvent(PAUSE) in onResume
     * is unsubscribed at the next onPause.
     */
    @NonNull
    @Override
    @CheckResult
    public final <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindUntilEvent(@NonNull com.trello.rxlifecycle.android.ActivityEvent event) {
        return com.trello.rxlifecycle.RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * asObservable hides the subject, so callers can watch events but not push their own.
     */
    @NonNull
    @Override
    @CheckResult
    public final rx.Observable<com.trello.rxlifecycle.android.ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * Ends the stream at the counterpart of the latest event. Subscribed after CREATE it ends at
     * DESTROY, after START at STOP, and after RESUME at PAUSE.
     */
    @NonNull
    @Override
    @CheckResult
    public final <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindToLifecycle() {
        return com.trello.rxlifecycle.android.RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
