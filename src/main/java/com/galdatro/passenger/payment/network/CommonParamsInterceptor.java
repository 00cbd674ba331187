/*
 * OkHttp interceptor that rebuilds each outgoing request with session and device headers added,
 * then passes it down the chain.
 */
package com.galdatro.passenger.payment.network;

import android.os.Build;

import com.galdatro.passenger.TravelApplication;
import com.galdatro.passenger.comm.util.UserSession;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

class CommonParamsInterceptor implements Interceptor {
    final PayApiClient owner;

    CommonParamsInterceptor(PayApiClient owner) {
        this.owner = owner;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // Token and phone are read from UserSession on every request, so the values stored at that
        // moment are sent. addHeader appends, so an existing header of the same name is kept
        // alongside.
        builder.addHeader("token", UserSession.getStoredString("token"));
        builder.addHeader("phone", UserSession.getStoredString("phone"));
        // deviceOs and from are always sent as "1"; deviceType carries the device brand.
        builder.addHeader("deviceOs", String.valueOf(1));
        builder.addHeader("deviceType", Build.BRAND);
        builder.addHeader("from", String.valueOf(1));

        // The app version is looked up for this application's own package name.
        String version = UserSession.getAppVersion(TravelApplication.getInstance().getPackageName());
        builder.addHeader("version", version);


        // Keeps the original method and body, so only the headers change.
        builder.method(request.method(), request.body());

        request = builder.build();

        return chain.proceed(request);
    }
}
