/*
 * Reads three stored hide switches, for following, comment and share, from the shared settings;
 * each is false until set.
 */
package com.tiktok.asia.plugin;

public class UiHider {

    public static boolean isFollowingHidden() {
        return AppSettings.getPrefs().getBoolean("hideFollowing", false);
    }

    public static boolean isCommentHidden() {
        return AppSettings.getPrefs().getBoolean("hideComment", false);
    }

    public static boolean isShareHidden() {
        return AppSettings.getPrefs().getBoolean("hideShare", false);
    }
}
