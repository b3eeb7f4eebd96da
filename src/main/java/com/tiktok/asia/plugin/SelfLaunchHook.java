/*
 * Reads the stored self-launch hook switch, false when never set.
 */
package com.tiktok.asia.plugin;

public class SelfLaunchHook {

    public static boolean isEnabled() {
        return AppSettings.getPrefs().getBoolean("selfLaunchHook", false);
    }
}
