/*
 * Adds session and device headers to each request sent by the client it is installed on: the
 * stored token, fixed OS and source values, the device brand and the app version.
 */
package com.galdatro.passenger.comm.http;

import android.os.Build;

import com.galdatro.passenger.TravelApplication;
import com.galdatro.passenger.comm.util.UserSession;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

class HeaderInterceptor implements Interceptor {

    final HttpService service;

    HeaderInterceptor(HttpService service) {
        this.service = service;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        String token = UserSession.getStoredString("token");
        // A missing token is sent as an empty header value, so the token header is present on
        // every request, including those sent before login.
        if(token == null) token = "";
        Request.Builder builder = request.newBuilder();

        builder.addHeader("token", token);
        builder.addHeader("deviceOs", String.valueOf(1));
        builder.addHeader("deviceType", Build.BRAND);
        builder.addHeader("from", String.valueOf(1));
        builder.addHeader("version", UserSession.getAppVersion(TravelApplication.getInstance().getPackageName()));

        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
