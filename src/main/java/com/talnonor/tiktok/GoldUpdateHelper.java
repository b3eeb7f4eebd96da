/*
 * Checks a remote JSON file for a newer build and, when its version code is higher than the local
 * one, shows an update dialog that opens the download link; a nested helper shows a follow prompt
 * until the user accepts it. checkForUpdate queues an asynchronous Volley GET whose response
 * callback parses the fields, compares version codes and calls showDialog. Both dialogs take their
 * texts from AssetsStringHelper, and the follow prompt keeps its accepted flag in private
 * SharedPreferences.
 */
package com.talnonor.tiktok;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.Locale;

import org.json.JSONObject;

public class GoldUpdateHelper {

    // Started on the first check and shared by every later one, so its worker threads start once.
    private static RequestQueue queue;

    /**
     * Sends an asynchronous GET on the shared request queue. If
     * "latestVersionName", "latestVersionCode", "downloadUrl", "forceUpdate" or "whatsNew" is
     * missing or has the wrong type, a JSONException is thrown and no dialog appears.
     */
    public static void checkForUpdate(final Activity activity) {
        if (queue == null) queue = Volley.newRequestQueue(activity.getApplicationContext());
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                "https://updates.example/updateplugin.json",
                null,
                response -> {
                    try {
                        String latestVersionName = response.getString("latestVersionName");
                        int latestVersionCode = response.getInt("latestVersionCode");
                        String downloadUrl = response.getString("downloadUrl");
                        boolean forceUpdate = response.getBoolean("forceUpdate");
                        String currentLang = Locale.getDefault().getLanguage();
                        JSONObject whatsNewObj = response.getJSONObject("whatsNew");
                        // Falls back from the device language to the "en" entry, then to an empty
                        // string; for example, with the default locale set to French and no "fr"
                        // key, the English text is used.
                        String whatsNew = whatsNewObj.optString(currentLang, whatsNewObj.optString("en", ""));
                        activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                        int currentVersionCode = getCustomVersionCode();
                        // Only a strictly higher remote code shows the dialog: a remote code of 5
                        // against the local 4 shows it, while 4 or lower does nothing.
                        if (latestVersionCode > currentVersionCode) {
                            showDialog(activity, latestVersionName, whatsNew, downloadUrl, forceUpdate);
                        }
                    } catch (Exception e) {
                        // Parse failures end here with only a stack trace, so the user sees
                        // nothing.
                        e.printStackTrace();
                    }
                },
                error -> {
                    error.printStackTrace();
                }
        );

        queue.add(request);
    }

    // Version code of this build, compared against the one published remotely.
    public static int getCustomVersionCode() {
        return 4;
    }

    private static void showDialog(Activity activity, String versionName, String whatsNew, String downloadUrl, boolean forceUpdate) {
        String localizedTitle = AssetsStringHelper.getString(activity, "update_title");
        String localizedWhatsNew = AssetsStringHelper.getString(activity, "update_whats_new");
        String localizedUpdateNow = AssetsStringHelper.getString(activity, "update_now");
        String localizedLater = AssetsStringHelper.getString(activity, "update_later");
        // String.format fills the fetched template's format specifiers with the version name, and
        // the next line fills the what's-new template the same way.
        String title = String.format(localizedTitle, versionName);
        String message = String.format(localizedWhatsNew, whatsNew);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // A forced update can't be dismissed with back or an outside tap, and it gets no "later"
        // button below, so the only button offered opens the download link.
        builder.setCancelable(!forceUpdate);

        builder.setPositiveButton(localizedUpdateNow, (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            activity.startActivity(intent);
        });

        if (!forceUpdate) {
            builder.setNegativeButton(localizedLater, (dialog, which) -> dialog.dismiss());
        }

        builder.show();
    }

    public static class DeveloperFollowHelper {

        private static final String PREF_NAME = "dev_follow_pref";
        private static final String KEY_FOLLOWED = "has_followed_dev";

        public static void showFollowDialog(Activity activity) {
            // The flag lives in its own private preferences file, separate from the app's other
            // settings.
            SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
            boolean hasFollowed = prefs.getBoolean(KEY_FOLLOWED, false);
            if (hasFollowed) return;

            String title = AssetsStringHelper.getString(activity, "follow_title");
            String message = AssetsStringHelper.getString(activity, "follow_message");
            String followNow = AssetsStringHelper.getString(activity, "follow_now");
            String later = AssetsStringHelper.getString(activity, "follow_later");

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            // Not cancelable, so the user has to choose one of the two buttons.
            builder.setCancelable(false);

            builder.setPositiveButton(followNow, (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"));
                activity.startActivity(intent);
                // The flag is set only by this button; choosing "later" leaves it false, so the
                // prompt comes back on the next call.
                prefs.edit().putBoolean(KEY_FOLLOWED, true).apply();
            });

            builder.setNegativeButton(later, (dialog, which) -> dialog.dismiss());

            builder.show();
        }
    }
}
