/*
 * Watches API responses for a result code that needs a token refresh, and replays the original
 * request once the refresh succeeds. onNext reads the CommData code. For codes that need it, it
 * starts a refresh through RefreshPresenter, with a nested RefreshSubscriber that holds this
 * subscriber as its parent. When the refresh returns 0, the new session is saved and the parent's
 * stored call (class name, method name, target, parameter types, arguments) is handed to
 * ReflectInvoker and then forgotten. When the refresh returns one of the listed failure codes, the
 * user is logged out and a login screen is launched.
 */
package com.galdatro.passenger.comm.subscriber;

import android.content.Intent;
import android.util.Log;

import com.galdatro.passenger.R;
import com.galdatro.passenger.TravelApplication;
import com.galdatro.passenger.comm.ReflectInvoker;
import com.galdatro.passenger.comm.base.RefreshPresenter;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.model.base.CommData;

import rx.Subscriber;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 功能：RxJava数据请求订阅者
 * 思路：集中处理返回码，密钥失效时刷新后重新调用
 */
public class ApiSubscriber<T extends CommData> extends Subscriber<T> {

    /**
     * The four fields below, together with methodName, describe the call to replay after a token
     * refresh. They are null after replayAndClear, or when the no-arg constructor was used.
     */
    private String className;
    private Object target;
    private Class[] parameterTypes;
    private Object[] arguments;
    /**
     * Protected, unlike the other replay fields, so subclasses can read it.
     */
    protected String methodName;

    /**
     * Leaves every replay field null. RefreshSubscriber is built through this constructor, so its
     * own replay data is always empty.
     */
    public ApiSubscriber() {
    }

    public ApiSubscriber(String className, String methodName, Object target, Class[] parameterTypes, Object[] arguments) {
        this.className = className;
        this.methodName = methodName;
        this.target = target;
        this.parameterTypes = parameterTypes;
        this.arguments = arguments;
    }

    /**
     * Chooses the toast text by exception type: null gives R.string.error, SocketTimeoutException
     * gives R.string.error_net, and HttpException or any other throwable gives R.string.error_api.
     * The stack trace is printed first when the throwable is non-null.
     */
    public static void showError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        //网络请求发生错误
        String errorMsg;
        if (e == null) {
            errorMsg = TravelApplication.getInstance().getString(R.string.error);
        } else if (e instanceof SocketTimeoutException) {//网络超时
            errorMsg = TravelApplication.getInstance().getString(R.string.error_net);
        } else if (e instanceof HttpException) {
            errorMsg = TravelApplication.getInstance().getString(R.string.error_api);
        } else {
            errorMsg = TravelApplication.getInstance().getString(R.string.error_api);
        }
        ToastUtil.show(errorMsg);
    }


    @Override
    public void onNext(T data) {
        Timber.d(String.format("MLSubscriber  -------onNext-obj: %s", data));
        // T already extends CommData, so this check only filters out null data, which is then
        // ignored.
        if (data instanceof CommData) {
            int resultCode = data.getCode();
            // Code 0 needs no handling. Every other code goes to handleResultCode, which acts only
            // on 993 and 992.
            if (data.getCode() == 0) {
                return;
            }
            handleResultCode(resultCode);
        }
    }

    /**
     * Synchronized on this subscriber instance. Both 993 and 992 create a fresh RefreshPresenter
     * and pass the current user's stored "phone" and "refreshToken", read through
     * UserSession.getStoredString.
     */
    private synchronized void handleResultCode(int resultCode) {
        if (resultCode == 993) {
            //刷新密钥
            new RefreshPresenter(new RefreshSubscriber(this))
                    .refreshToken(UserSession.getStoredString("phone"), UserSession.getStoredString("refreshToken"));
        } else if (resultCode == 992) {
            //刷新密钥
            new RefreshPresenter(new RefreshSubscriber(this))
                    .refreshToken(UserSession.getStoredString("phone"), UserSession.getStoredString("refreshToken"));
        }
    }

    /**
     * Passes the saved call to ReflectInvoker.invoke, then nulls every replay field. A later call
     * therefore passes only nulls rather than repeating the request.
     */
    private void replayAndClear() {
        ReflectInvoker.invoke(className, methodName, target, parameterTypes, arguments);
        className = null;
        methodName = null;
        target = null;
        parameterTypes = null;
        arguments = null;
    }


    /**
     * Left empty, so completion of the original request has no side effect here.
     */
    @Override
    public void onCompleted() {

    }

    /**
     * Left empty, so request errors are not shown. showError is the static helper that turns a
     * throwable into a toast.
     */
    @Override
    public void onError(Throwable e) {

    }

    //刷新
    private static class RefreshSubscriber extends ApiSubscriber<CommData> {

        /**
         * The weak reference is read first in onNext. The strong field below is the fallback and
         * keeps the parent reachable until onCompleted or onError nulls it.
         */
        private WeakReference<ApiSubscriber> parentRef;
        private ApiSubscriber parent;


        /**
         * Stores the parent both weakly and strongly, so replay can still reach it before this
         * subscriber terminates.
         */
        public RefreshSubscriber(ApiSubscriber parent) {
            parentRef = new WeakReference<>(parent);
            this.parent = parent;
        }

        @Override
        public void onNext(CommData data) {
            Timber.d(String.format("RefreshSubscriber  ----RefreshSubscriber---onNext-obj: %s", data));

            int resultCode = data.getCode();
            // On success, the refreshed CommData is converted to a map and saved as the session.
            // This also sets UserSession.currentPhone before the parent replays its request.
            if (resultCode == 0) {
                UserSession.saveSession(TravelApplication.getInstance(), data.convertToMap());
                if (parentRef.get() != null) {
                    parentRef.get().replayAndClear();
                } else {//强引用兜底
                    parent.replayAndClear();
                }

            } else if (resultCode == 301006 || resultCode == 100010) {
                //跳转登录
                //"退出登录并清除缓存";
                UserSession.logout(TravelApplication.getInstance());
                // Login-expired path: the session was already cleared, so the server message is
                // shown and the login action is started. FLAG_ACTIVITY_NEW_TASK is needed because
                // the activity is started from the Application context, and CLEAR_TASK drops the
                // existing back stack.
                ToastUtil.show(data.getMsg());
                Intent intent = new Intent("android.intent.action.PASSENGER_LOGIN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                TravelApplication.getInstance().startActivity(intent);

            } else if (resultCode == 992) {
                //跳转登录
                //"退出登录并清除缓存";
                UserSession.logout(TravelApplication.getInstance());
                // A refresh answered with 992 is treated like the expired codes above and is not
                // retried, which avoids another refresh cycle.
                ToastUtil.show(data.getMsg());
                Intent intent = new Intent("android.intent.action.PASSENGER_LOGIN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                TravelApplication.getInstance().startActivity(intent);
            }
        }

        @Override
        public void onCompleted() {
            // Drops the strong parent reference once the refresh stream ends, then unsubscribes.
            parent = null;
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            // A failed refresh only drops the parent reference and logs. The original request is
            // not replayed.
            parent = null;
            Log.i("RefreshSubscriber", " ----RefreshSubscriber---onError-e: " + e);
            //刷新失败
        }
    }

}
