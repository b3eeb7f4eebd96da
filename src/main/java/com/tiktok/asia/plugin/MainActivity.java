package com.tiktok.asia.plugin;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnonor.tiktok.GoldUpdateHelper;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

/**
 * Settings screen listing the plugin options. On creation it also starts the update check and
 * shows the follow prompt.
 */
public class MainActivity extends ThemedActivity {

    // Number of entries in the settings list.
    public static int itemCount = 0;
    public ActivityViews views;
    public MenuAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * The list order here is the display order. The call also refreshes the static itemCount as a
     * side effect.
     */
    public final ArrayList<MenuItem> createMenuItems() {
        ArrayList<MenuItem> menuItems = new ArrayList<>();


        menuItems.add(new MenuItem(getString(2131755079), ScreenSettings.getDarkUiSummary(), getString(2131755078)));

        // Every on/off feature picks one of the same two shared summary strings, based on its
        // flag.
        String screenRecorderSummary = ScreenSettings.isScreenRecordingBlocked() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755058), screenRecorderSummary, getString(2131755059)));
        String screenshotBlokerSummary = ContentBlocker.isScreenshotBlocked() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755092), screenshotBlokerSummary, getString(2131755091)));


        String doubleTapGooglePornSummary = VideoSettings.isDoubleTapDialogEnabled() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755259), doubleTapGooglePornSummary, getString(2131755260)));
        String discoverRemoveAdsSummary = ContentBlocker.isDiscoverAdsRemoved() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755064), discoverRemoveAdsSummary, getString(2131755063)));


        String topBarReplacerSummary = TopBarReplacer.isEnabled() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755050), topBarReplacerSummary, getString(2131755049)));

        String UiHideFollowingSummary = UiHider.isFollowingHidden() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755085), UiHideFollowingSummary, getString(2131755084)));

        String uiHideCommentSummary = UiHider.isCommentHidden() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755046), uiHideCommentSummary, getString(2131755045)));

        String uiHideShareSummary = UiHider.isShareHidden() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755048), uiHideShareSummary, getString(2131755047)));

        String videoFilenameReplacerSummary = FilenameReplacer.isEnabled() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755052), videoFilenameReplacerSummary, getString(2131755051)));
        String messageTemplateSummary = MessageTemplates.isEnabled() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755083), messageTemplateSummary, getString(2131755082)));
        String saveMessageToFolderSummary = MessageSaver.isEnabled() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755081), saveMessageToFolderSummary, getString(2131755080)));

        menuItems.add(new MenuItem(getString(2131755074), SharingSettings.getSummary(), getString(2131755073)));
        String SplashActivitySummary = SplashSettings.isEnabled() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755072), SplashActivitySummary, getString(2131755071)));
        String hook_self_launchSummary = SelfLaunchHook.isEnabled() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755076), hook_self_launchSummary, getString(2131755075)));
        String setVideoBitrateSummary = VideoSettings.isBitrateOverrideEnabled() ? getString(2131755233) : getString(2131755231);
        menuItems.add(new MenuItem(getString(2131755069), setVideoBitrateSummary, getString(2131755068)));
        // A bitrate of "0" reuses the disabled-style summary. Any other value is shown between two
        // fixed strings.
        String setVideoBitSettingSummary = BitrateSetting.getValue().equals("0") ? getString(2131755231) : getString(2131755066) + " " + BitrateSetting.getValue() + " " + getString(2131755242);
        menuItems.add(new MenuItem(getString(2131755067), setVideoBitSettingSummary, getString(2131755070)));
        menuItems.add(new MenuItem(getString(2131755044), DownloadFolders.getCount() + " " + getString(2131755042), getString(2131755043)));
        menuItems.add(new MenuItem(getString(2131755055), DownloadFilename.getSummary(), getString(2131755054)));



        menuItems.add(new MenuItem(getString(2131755087), DeveloperOptions.getPrimarySummary() + ", " + DeveloperOptions.getSecondarySummary(), getString(2131755086)));
        menuItems.add(new MenuItem(getString(2131755090), ToolSettings.getLoggerSummary(), getString(2131755088)));
        menuItems.add(new MenuItem(getString(2131755062), ToolSettings.getPlaybackSpeedSummary(), getString(2131755060)));
        menuItems.add(new MenuItem(getString(2131755255), ToolSettings.getScreenshotSummary(), getString(2131755256)));

        // Static, so it holds the size of the most recently built list, whichever activity built
        // it.
        itemCount = menuItems.size();

        return menuItems;
    }

    @Override
    public void onBackPressed() {
        // On Android 10 (API 29), a task-root activity finishes itself directly instead of going
        // through the navigation helper.
        if (Build.VERSION.SDK_INT == 29 && isTaskRoot()) {
            finishAfterTransition();
        } else {
            NavigationHelper.handleBackPressed();
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The night mode is applied before super.onCreate so the first inflation already uses it.
        // Theme modes other than 0, 1 and 2 leave the current mode unchanged.
        switch (ThemeSettings.instance.getThemeMode()) {
            case 0:
                ThemeManager.applyNightMode(2);
                break;
            case 1:
                ThemeManager.applyNightMode(1);
                break;
            case 2:
                ThemeManager.applyNightMode(-1);
                break;
        }
        super.onCreate(savedInstanceState);
        // Both prompts start before the layout is set. The update dialog arrives later from the
        // network callback, so it can stack over the follow dialog.
        GoldUpdateHelper.checkForUpdate(MainActivity.this);
        GoldUpdateHelper.DeveloperFollowHelper.showFollowDialog(MainActivity.this);
        View root = getLayoutInflater().inflate(2131492892, null, false);
        int missingId;
        // Required views are checked in order: list, then FAB, then toolbar. The first missing one
        // is named in the exception thrown at the end.
        RecyclerView list = (RecyclerView) ViewFinder.findById(root, 2131296344);
        if (list != null) {
            ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findById(root, 2131296447);
            if (fab != null) {
                // The root is cast without a check, so a layout with a different root type throws
                // ClassCastException. The root is passed twice to the holder.
                CoordinatorLayout layout = (CoordinatorLayout) root;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findById(root, 2131296728);
                if (toolbar != null) {
                    this.views = new ActivityViews(layout, list, fab, layout, toolbar);
                    setContentView(layout);
                    // Defaults when nothing is stored: FAB enabled, position 3, mode 1.
                    if (AppSettings.getPrefs().getBoolean("fabEnabled", true)) {
                        int fabPosition = AppSettings.getPrefs().getInt("fabPosition", 3);
                        int fabMode = AppSettings.getPrefs().getInt("fabMode", 1);
                        applyFabSettings(fabPosition, fabMode);
                    } else {
                        this.views.fab.hide();
                    }

                    this.recyclerView = this.views.recyclerView;

                    adapter = new MenuAdapter(this, createMenuItems());
                    MenuLayoutManager linearLayoutManager = new MenuLayoutManager(this, MainActivity.this, RecyclerView.VERTICAL, false);
                    this.recyclerView.setLayoutManager(linearLayoutManager);
                    this.recyclerView.setAdapter(adapter);

                    views.toolbar.setOnClickListener(new MainClickListener(this, 0));
                    views.toolbar.setOnMenuItemClickListener(new MainMenuListener(this));
                    views.fab.setOnClickListener(new MainClickListener(this, 1));
                    return;
                }
                missingId = 2131296728;
            } else {
                missingId = 2131296447;
            }
        } else {
            missingId = 2131296344;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    @Override
    public void onDestroy() {
        // Clearing the adapter before destruction drops the RecyclerView's link to it.
        if (this.recyclerView != null) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
            }
        }
        super.onDestroy();
    }


    /*
     * Updates the toolbar subtitle that tells the user which TikTok packages are installed.
     */
    @Override
    public void onResume() {

        // Any failure here is logged and does not stop super.onResume from running.
        try {
            ActivityViews views = this.views;
            Toolbar toolbar = views.toolbar;
            String primaryName = getString(2131755254);
            String noneName = getString(2131755229);
            String extraName = getString(2131755230);
            String primaryText = getString(2131755065) + " " + primaryName;
            String noneText = getString(2131755065) + " " + noneName;
            String multipleText = getString(2131755065) + " " + primaryName + " " + extraName;
            CharSequence subtitle = toolbar.getSubtitle();
            boolean anyInstalled = false;
            // Stops at the first installed package. getPackageInfo throws when a package is
            // absent.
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
                    // The first entry of tiktokPackages is treated as the primary package.
                    App.context.getPackageManager().getPackageInfo(AppSettings.tiktokPackages[0], 0);
                } catch (Exception notInstalled) {
                    primaryInstalled = false;
                }
                // The primary-only text needs the primary package installed and a single version.
                // Every other installed case gets the multiple-packages text, including when only
                // a non-primary package is present.
                if (primaryInstalled && AppSettings.isSingleVersionInstalled()) {
                    // A subtitle is replaced only if one is already set, so a null subtitle stays
                    // null. An equal text is not set again.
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
     * Positions 1, 2 and 3 place the FAB at bottom start, centre and end. Any other position
     * leaves gravity and the stored position unchanged. A position is stored only when layout
     * params exist.
     */
    public final void applyFabSettings(int position, int displayMode) {
        CoordinatorLayout.LayoutParams params;
        if (position == 1) {
            params = (CoordinatorLayout.LayoutParams) this.views.fab.getLayoutParams();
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
