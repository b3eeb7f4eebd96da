package com.tiktok.asia.plugin;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The settings list's layout: one row under the other.
 */
public class MenuLayoutManager extends LinearLayoutManager {

    public MenuLayoutManager(Context context, Activity activity, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
