package com.tiktok.asia.plugin;

import android.app.Application;
import android.content.Context;

/**
 * The application. Holds its context for the classes that have none of their own.
 */
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
