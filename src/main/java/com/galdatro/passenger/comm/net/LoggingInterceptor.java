/*
 * OkHttp interceptor that logs each request and response through Timber, along with the elapsed
 * time, and then reads the response body as CommData. The request is passed on unchanged. A
 * session-ending code clears the stored session and opens the login screen in a fresh task. The
 * response is returned as received.
 */
package com.galdatro.passenger.comm.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galdatro.passenger.TravelApplication;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.login.ui.LoginActivity;
import com.galdatro.passenger.model.base.CommData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startNanos = System.nanoTime();
        timber.log.Timber.d(String.format("请求URL------%s on %s%n请求头------%s", new Object[]{request.url(), chain.connection(), request.headers()}));
        Response response = chain.proceed(request);
        long endNanos = System.nanoTime();
        // peekBody copies up to 1 MiB without consuming the stream, so later readers still get the
        // full body. Larger bodies are logged and parsed in truncated form.
        String bodyString = response.peekBody(1048576).string();
        Object[] args = new Object[4];
        args[0] = response.request().url();
        args[1] = bodyString;
        // Dividing nanoseconds by 1,000,000 gives milliseconds, so 2,500,000 ns is logged as
        // 2.5ms.
        args[2] = Double.valueOf(((double) (endNanos - startNanos)) / 1000000f);
        args[3] = response.headers();
        timber.log.Timber.d(String.format("响应URL-------: %s %n响应数据------%s 请求用时--------%.1fms%n%s", args));
        
        if (TextUtils.isEmpty(bodyString))
        	return response;
        
        CommData data;
        try {
            data = new Gson().fromJson(bodyString, CommData.class);
        } catch (JsonSyntaxException e) {
            // A body that does not parse as CommData JSON, including a truncated one, skips the
            // session check.
            return response;
        }
        int code = data.getCode();
        // These codes end the session: log out and go back to the login screen.
        if (code == 301006 || code == 100010) {
        	Context context = TravelApplication.getContext();
        	UserSession.logout(context);
        	
        	Intent intent = new Intent(context, LoginActivity.class);
        	// NEW_TASK is needed when starting an activity from the application context, and
        	// CLEAR_TASK drops the screens that were open.
        	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        	context.startActivity(intent);
        }
        
        return response;
    }
}
