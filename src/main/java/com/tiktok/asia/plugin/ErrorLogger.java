package com.tiktok.asia.plugin;

import android.util.Log;

public class ErrorLogger {

    // Writes a failure to the Android log.
    public static void log(String code, String where, Exception error, String extra) {
        Log.e("Plugin", code + " " + where + (extra != null ? " " + extra : ""), error);
    }
}
