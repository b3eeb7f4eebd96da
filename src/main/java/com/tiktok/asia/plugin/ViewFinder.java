package com.tiktok.asia.plugin;

import android.view.View;

public class ViewFinder {

    // The view with that id under root, or null.
    public static View findById(View root, int id) {
        return root.findViewById(id);
    }
}
