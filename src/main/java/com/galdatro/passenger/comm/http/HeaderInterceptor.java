package com.galdatro.passenger.comm.http;

import android.os.Build;

import com.galdatro.passenger.TravelApplication;
import com.galdatro.passenger.comm.util.UserSession;

import d.B;
import d.I;
import d.N;

import java.io.IOException;

class HeaderInterceptor implements B {

    final HttpService service;

    HeaderInterceptor(HttpService service) {
        this.service = service;
    }

    @Override
    public N a(B.a_2 chain) throws IOException {

        I request = chain.request();
        // A missing stored token is sent as an empty string, so the "token" header is always
        // present.
        String token = UserSession.getStoredString("token");
        if(token == null) token = "";
        I.a_2 builder = request.f();

        // These headers are added to every request made through the header client.
        builder.a("token", token);
        builder.a("deviceOs", String.valueOf(1));
        builder.a("deviceType", Build.BRAND);
        builder.a("from", String.valueOf(1));
        builder.a("version", UserSession.getAppVersion(TravelApplication.getInstance().getPackageName()));

        // Carries the original method and body over to the rebuilt request.
        builder.a(request.e(), request.a());
        return chain.a(builder.a());
    }
}
