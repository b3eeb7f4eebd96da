/*
 * Hosts the plugin's settings screen. onCreate applies the saved night mode before super.onCreate,
 * starts the update check and follow prompt, then inflates the layout and checks that its three
 * required views exist before building ActivityViews. It then sets up the FAB from saved
 * preferences and fills the RecyclerView with the entries from createMenuItems. onResume rewrites
 * the toolbar subtitle to match which of the listed TikTok packages are installed.
 * applyFabSettings moves and resizes the FAB and stores each applied choice, so the next onCreate
 * restores it.
 */
package com.tiktok.asia.plugin;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnonor.tiktok.GoldUpdateHelper;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

public class MainActivity extends ThemedActivity {

    // Number of entries in the settings list.
    public static int itemCount = 0;
    public ActivityViews views;
    public MenuAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Builds a fresh list on each call; every entry holds a title, a summary reflecting the
     * current state of its setting and a description, and the list order is the order shown on
     * screen.
     */
    public final ArrayList<MenuItem> createMenuItems() {
        ArrayList<MenuItem> menuItems = new ArrayList<>();


        menuItems.add(new MenuItem(getString(R.string.dark_ui_title), ScreenSettings.getDarkUiSummary(), getString(R.string.dark_ui_description)));

        String screenRecorderSummary = ScreenSettings.isScreenRecordingBlocked() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.screen_recording_title), screenRecorderSummary, getString(R.string.screen_recording_description)));
        String screenshotBlockerSummary = ContentBlocker.isScreenshotBlocked() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.screenshot_blocker_title), screenshotBlockerSummary, getString(R.string.screenshot_blocker_description)));


        String doubleTapDialogSummary = VideoSettings.isDoubleTapDialogEnabled() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.double_tap_dialog_title), doubleTapDialogSummary, getString(R.string.double_tap_dialog_description)));
        String discoverRemoveAdsSummary = ContentBlocker.isDiscoverAdsRemoved() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.discover_ads_title), discoverRemoveAdsSummary, getString(R.string.discover_ads_description)));


        String topBarReplacerSummary = TopBarReplacer.isEnabled() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.top_bar_replacer_title), topBarReplacerSummary, getString(R.string.top_bar_replacer_description)));

        String uiHideFollowingSummary = UiHider.isFollowingHidden() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.hide_following_title), uiHideFollowingSummary, getString(R.string.hide_following_description)));

        String uiHideCommentSummary = UiHider.isCommentHidden() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.hide_comment_title), uiHideCommentSummary, getString(R.string.hide_comment_description)));

        String uiHideShareSummary = UiHider.isShareHidden() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.hide_share_title), uiHideShareSummary, getString(R.string.hide_share_description)));

        String videoFilenameReplacerSummary = FilenameReplacer.isEnabled() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.filename_replacer_title), videoFilenameReplacerSummary, getString(R.string.filename_replacer_description)));
        String messageTemplateSummary = MessageTemplates.isEnabled() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.message_templates_title), messageTemplateSummary, getString(R.string.message_templates_description)));
        String saveMessageToFolderSummary = MessageSaver.isEnabled() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.save_messages_title), saveMessageToFolderSummary, getString(R.string.save_messages_description)));

        menuItems.add(new MenuItem(getString(R.string.sharing_title), SharingSettings.getSummary(), getString(R.string.sharing_description)));
        String splashActivitySummary = SplashSettings.isEnabled() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.splash_title), splashActivitySummary, getString(R.string.splash_description)));
        String selfLaunchHookSummary = SelfLaunchHook.isEnabled() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.self_launch_title), selfLaunchHookSummary, getString(R.string.self_launch_description)));
        String setVideoBitrateSummary = VideoSettings.isBitrateOverrideEnabled() ? getString(R.string.enabled) : getString(R.string.disabled);
        menuItems.add(new MenuItem(getString(R.string.bitrate_override_title), setVideoBitrateSummary, getString(R.string.bitrate_override_description)));
        // A stored value of "0" reads as disabled; any other value is wrapped in prefix and
        // suffix, so "8" becomes the prefix, " 8 " and the suffix.
        String setVideoBitSettingSummary = BitrateSetting.getValue().equals("0") ? getString(R.string.disabled) : getString(R.string.bitrate_prefix) + " " + BitrateSetting.getValue() + " " + getString(R.string.bitrate_suffix);
        menuItems.add(new MenuItem(getString(R.string.bitrate_value_title), setVideoBitSettingSummary, getString(R.string.bitrate_value_description)));
        // The summary is the folder count followed by a label, such as "3 " plus the count string.
        menuItems.add(new MenuItem(getString(R.string.download_folders_title), DownloadFolders.getCount() + " " + getString(R.string.download_folders_count), getString(R.string.download_folders_description)));
        menuItems.add(new MenuItem(getString(R.string.download_filename_title), DownloadFilename.getSummary(), getString(R.string.download_filename_description)));



        // The two developer-option summaries are joined with a comma and a space.
        menuItems.add(new MenuItem(getString(R.string.developer_options_title), DeveloperOptions.getPrimarySummary() + ", " + DeveloperOptions.getSecondarySummary(), getString(R.string.developer_options_description)));
        menuItems.add(new MenuItem(getString(R.string.logger_title), ToolSettings.getLoggerSummary(), getString(R.string.logger_description)));
        menuItems.add(new MenuItem(getString(R.string.playback_speed_title), ToolSettings.getPlaybackSpeedSummary(), getString(R.string.playback_speed_description)));
        menuItems.add(new MenuItem(getString(R.string.screenshot_tool_title), ToolSettings.getScreenshotSummary(), getString(R.string.screenshot_tool_description)));

        // Updated on every build so the static always matches the most recent list; it stays 0
        // until this method first runs.
        itemCount = menuItems.size();

        return menuItems;
    }

    @Override
    public void onBackPressed() {
        // On Android 10 only, when this activity is the task root, back finishes it with its exit
        // transition; every other case goes to NavigationHelper.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && isTaskRoot()) {
            finishAfterTransition();
        } else {
            NavigationHelper.handleBackPressed();
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Mode 0 forces dark, 1 forces light and 2 follows the system; any other value applies
        // nothing. It runs before super.onCreate so the mode is in place before the activity's own
        // setup.
        switch (ThemeSettings.instance.getThemeMode()) {
            case 0:
                ThemeManager.applyNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 1:
                ThemeManager.applyNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                ThemeManager.applyNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
        super.onCreate(savedInstanceState);
        // The update check only queues a request and returns at once, and the follow prompt
        // returns immediately if the user already followed, so neither delays the layout setup
        // below.
        GoldUpdateHelper.checkForUpdate(this);
        GoldUpdateHelper.DeveloperFollowHelper.showFollowDialog(this);
        // Inflated without a parent and only attached by setContentView once all required views
        // are found.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Records which required view was missing; each lookup is nested in the previous one, so
        // the first null one is reported by the throw at the end.
        int missingId;
        RecyclerView list = (RecyclerView) ViewFinder.findById(root, R.id.settings_list);
        if (list != null) {
            ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findById(root, R.id.fab);
            if (fab != null) {
                // The inflated root itself must be a CoordinatorLayout, and it is passed to
                // ActivityViews in two positions.
                CoordinatorLayout layout = (CoordinatorLayout) root;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findById(root, R.id.toolbar);
                if (toolbar != null) {
                    this.views = new ActivityViews(layout, list, fab, layout, toolbar);
                    setContentView(layout);
                    // With no saved values, the FAB is shown at position 3, bottom end, in mode 1,
                    // extended; applyFabSettings writes the values it applies back to the same
                    // preferences.
                    if (AppSettings.getPrefs().getBoolean("fabEnabled", true)) {
                        int fabPosition = AppSettings.getPrefs().getInt("fabPosition", 3);
                        int fabMode = AppSettings.getPrefs().getInt("fabMode", 1);
                        applyFabSettings(fabPosition, fabMode);
                    } else {
                        // A disabled FAB is still kept in views and gets its click listener below.
                        this.views.fab.hide();
                    }

                    this.recyclerView = this.views.recyclerView;

                    adapter = new MenuAdapter(this, createMenuItems());
                    // Vertical and not reversed, so the first menu item is at the top.
                    MenuLayoutManager linearLayoutManager = new MenuLayoutManager(this, this, RecyclerView.VERTICAL, false);
                    this.recyclerView.setLayoutManager(linearLayoutManager);
                    this.recyclerView.setAdapter(adapter);

                    views.toolbar.setOnClickListener(new MainClickListener(this, 0));
                    views.toolbar.setOnMenuItemClickListener(new MainMenuListener(this));
                    views.fab.setOnClickListener(new MainClickListener(this, 1));
                    // Returning here is the only way to skip the exception below.
                    return;
                }
                missingId = R.id.toolbar;
            } else {
                missingId = R.id.fab;
            }
        } else {
            missingId = R.id.settings_list;
        }
        // getResourceName returns the full resource name, so a missing toolbar gives a message
        // ending in the package, type and entry of R.id.toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    @Override
    public void onDestroy() {
        // Null when onCreate threw before the list was assigned; clearing the adapter detaches it
        // from the RecyclerView before the activity goes away.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
        }
        super.onDestroy();
    }


    /*
     * Updates the toolbar subtitle that tells the user which TikTok packages are installed.
     */
    @Override
    public void onResume() {

        // Any exception while updating the subtitle is logged and swallowed, so super.onResume
        // still runs.
        try {
            Toolbar toolbar = this.views.toolbar;
            String primaryName = getString(R.string.installed_primary);
            String noneName = getString(R.string.installed_none);
            String extraName = getString(R.string.installed_extra);
            String primaryText = getString(R.string.installed) + " " + primaryName;
            String noneText = getString(R.string.installed) + " " + noneName;
            String multipleText = getString(R.string.installed) + " " + primaryName + " " + extraName;
            CharSequence subtitle = toolbar.getSubtitle();
            boolean anyInstalled = false;
            // getPackageInfo throws when a package is absent, so the loop stops at the first
            // package that is found.
            for (String packageName : AppSettings.tiktokPackages) {
                try {
                    App.context.getPackageManager().getPackageInfo(packageName, 0);
                    anyInstalled = true;
                    break;
                } catch (Exception notInstalled) {
                    // Not installed, try the next package.
                }
            }
            if (anyInstalled) {
                boolean primaryInstalled = true;
                try {
                    // The first entry of the package list is treated as the primary package.
                    App.context.getPackageManager().getPackageInfo(AppSettings.tiktokPackages[0], 0);
                } catch (Exception notInstalled) {
                    primaryInstalled = false;
                }
                // The primary text is used only when the primary package is installed and
                // AppSettings reports a single version; for example, if only a non-primary package
                // is installed, the multiple-package text is shown.
                if (primaryInstalled && AppSettings.isSingleVersionInstalled()) {
                    // A null subtitle is left unchanged, and the text is replaced only when it
                    // differs from the current one.
                    if (subtitle != null && !subtitle.equals(primaryText)) {
                        toolbar.setSubtitle(primaryText);
                    }
                } else if (subtitle != null && !subtitle.equals(multipleText)) {
                    toolbar.setSubtitle(multipleText);
                }
            } else if (subtitle != null && !subtitle.equals(noneText)) {
                toolbar.setSubtitle(noneText);
            }
        } catch (Exception e) {
            ErrorLogger.log("1", "MainActivity: updateTiktokInstallationStatus", e, null);
        }
        super.onResume();
    }

    /**
     * Positions 1, 2 and 3 place the FAB at the bottom start, center and end; any other position
     * leaves both the layout and the stored value as they are.
     */
    public final void applyFabSettings(int position, int displayMode) {
        CoordinatorLayout.LayoutParams params;
        if (position == 1) {
            params = (CoordinatorLayout.LayoutParams) this.views.fab.getLayoutParams();
            // The position is applied and saved only when the FAB has layout params to change.
            if (params != null) {
                params.gravity = Gravity.START | Gravity.BOTTOM;
                this.views.fab.setLayoutParams(params);
                AppSettings.getPrefs().edit().putInt("fabPosition", 1).apply();
            }
        } else if (position == 2) {
            params = (CoordinatorLayout.LayoutParams) this.views.fab.getLayoutParams();
            if (params != null) {
                params.gravity = Gravity.CENTER | Gravity.BOTTOM;
                this.views.fab.setLayoutParams(params);
                AppSettings.getPrefs().edit().putInt("fabPosition", 2).apply();
            }
        } else if (position == 3) {
            params = (CoordinatorLayout.LayoutParams) this.views.fab.getLayoutParams();
            if (params != null) {
                params.gravity = Gravity.END | Gravity.BOTTOM;
                this.views.fab.setLayoutParams(params);
                AppSettings.getPrefs().edit().putInt("fabPosition", 3).apply();
            }
        }

        // Mode 1 extends the FAB and mode 2 shrinks it to its icon; both are persisted. Other modes
        // change nothing.
        if (displayMode == 1) {
            this.views.fab.extend();
            AppSettings.getPrefs().edit().putInt("fabMode", displayMode).apply();
        } else if (displayMode == 2) {
            this.views.fab.shrink();
            AppSettings.getPrefs().edit().putInt("fabMode", displayMode).apply();
        }

    }
}
