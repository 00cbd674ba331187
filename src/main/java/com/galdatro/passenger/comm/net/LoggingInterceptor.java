package com.galdatro.passenger.comm.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galdatro.passenger.TravelApplication;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.login.ui.LoginActivity;
import com.galdatro.passenger.model.base.CommData;
import com.google.gson.Gson;

import d.B;
import d.I;
import d.N;

import java.io.IOException;

public class LoggingInterceptor implements B {
    @Override
    public N a(B.a_2 chain) throws IOException {
        I request = chain.request();
        long t1 = System.nanoTime();
        h.a.b_2.b(String.format("请求URL------%s on %s%n请求头------%s", new Object[]{request.g(), chain.c(), request.c()}));
        N response = chain.a(request);
        long t2 = System.nanoTime();
        String bodyString = response.g(1048576).string();
        Object[] o = new Object[4];
        o[0] = response.k().g();
        o[1] = bodyString;
        o[2] = Double.valueOf(((double) (t2 - t1)) / 1000000f);
        o[3] = response.e();
        h.a.b_2.b(String.format("响应URL-------: %s %n响应数据------%s 请求用时--------%.1fms%n%s", o));
        
        if (TextUtils.isEmpty(bodyString))
        	return response;
        
        CommData oriData = new Gson().fromJson(bodyString, CommData.class);
        int code = oriData.getCode();
        // These codes end the session: log out and go back to the login screen.
        if (code == 301006 || code == 100010) {
        	Context context = TravelApplication.getContext();
        	UserSession.logout(context);
        	
        	Intent intent = new Intent(context, LoginActivity.class);
        	intent.setFlags(268468224);
        	context.startActivity(intent);
        }
        
        return response;
    }
}
