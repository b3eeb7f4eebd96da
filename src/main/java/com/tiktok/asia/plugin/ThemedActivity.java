package com.tiktok.asia.plugin;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. The screen that resumes last is the one the back navigation closes.
 */
public class ThemedActivity extends AppCompatActivity {

    @Override
    public void onResume() {
        super.onResume();
        NavigationHelper.setShowing(this);
    }
}
