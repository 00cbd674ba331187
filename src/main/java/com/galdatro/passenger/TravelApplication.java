/*
 * Keeps the running Application in a static field so other code can reach an application Context,
 * and plants the file logging tree once at startup.
 */
package com.galdatro.passenger;

import android.app.Application;
import android.content.Context;

import com.galdatro.passenger.comm.util.FileLogTree;

import timber.log.Timber;

/**
 * 应用入口：保存全局实例，启动时安装文件日志
 */
public class TravelApplication extends Application {

    public static TravelApplication instance;

    public static TravelApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Valid only after onCreate has set instance.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new FileLogTree());
    }
}
