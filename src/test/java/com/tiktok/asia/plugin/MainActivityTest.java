/*
 * Checks that MainActivity turns stored settings and installed packages into its rows, night mode,
 * floating button and toolbar subtitle, and that its taps and back press act. Each test writes
 * settings with commit() and then starts a fresh activity to see them; installs are faked through
 * Robolectric's package manager. The update host is served before every test, so the start-up
 * check has something to reach.
 */
package com.tiktok.asia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Set;

import updates.UpdateHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void routeUpdateHost() throws IOException {
        UpdateHost.serve(Paths.get("stubs/updates"));
    }

    /**
     * setup() runs the activity up to resumed, so its views, adapter and listeners exist when this
     * returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Binds the row into a fresh holder instead of reading the on-screen list, so rows far down
     * can be checked without scrolling.
     */
    private static String summary(MainActivity activity, int row) {
        MenuAdapter.RowHolder holder = activity.adapter.createViewHolder(activity.recyclerView, 0);
        activity.adapter.bindViewHolder(holder, row);
        return holder.summary.getText().toString();
    }

    private static ShadowPackageManager packages() {
        return shadowOf(App.context.getPackageManager());
    }

    /**
     * Fakes an install by adding a launcher activity with a MAIN/LAUNCHER filter, which is what
     * getLaunchIntentForPackage looks for.
     */
    private static void install(String packageName) {
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        packages().addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages().addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void rowsShowStoredSettings() {
        MainActivity activity = start();
        // 23 rows are expected; row 0 is the theme, 1 the screen recording switch, 16 the bitrate
        // and 17 the download folder count.
        assertEquals(23, activity.adapter.getItemCount());
        assertEquals("Follow the system", summary(activity, 0));
        assertEquals("Disabled", summary(activity, 1));
        assertEquals("Disabled", summary(activity, 16));
        assertEquals("0 folders", summary(activity, 17));

        // commit() writes before returning, so the fresh start below reads the new values.
        AppSettings.getPrefs().edit().putBoolean("screenRecordingBlocked", true).putString("videoBitrate", "2000")
                .putStringSet("downloadFolders", Set.of("/sdcard/A", "/sdcard/B")).commit();
        activity = start();
        assertEquals("Enabled", summary(activity, 1));
        // The stored "2000" should read "Bitrate 2000 kbps" and the two-path set "2 folders".
        assertEquals("Bitrate 2000 kbps", summary(activity, 16));
        assertEquals("2 folders", summary(activity, 17));
    }

    @Test
    public void storedThemeModeReachesNightMode() {
        // Each stored mode, 0 to 2, must set AppCompat's default night mode to YES, NO or
        // FOLLOW_SYSTEM and name itself in row 0.
        int[][] modeToNight = {
                {0, AppCompatDelegate.MODE_NIGHT_YES},
                {1, AppCompatDelegate.MODE_NIGHT_NO},
                {2, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        String[] summaries = {"Dark", "Light", "Follow the system"};
        for (int[] mode : modeToNight) {
            AppSettings.getPrefs().edit().putInt("themeMode", mode[0]).commit();
            MainActivity activity = start();
            // Night mode is process-wide state, so it is read right after each start.
            assertEquals(mode[1], AppCompatDelegate.getDefaultNightMode());
            assertEquals(summaries[mode[0]], summary(activity, 0));
        }
    }

    @Test
    public void storedFabSettingsReachTheFab() {
        MainActivity activity = start();
        // With nothing stored, the button sits at the bottom end and is extended.
        assertEquals(Gravity.END | Gravity.BOTTOM, ((CoordinatorLayout.LayoutParams) activity.views.fab.getLayoutParams()).gravity);
        assertTrue(activity.views.fab.isExtended());

        int[] gravities = {Gravity.START | Gravity.BOTTOM, Gravity.CENTER | Gravity.BOTTOM};
        // Positions 1 and 2 with fabMode 2 should give bottom start and bottom centre, shrunk to
        // the icon but still visible.
        for (int position = 1; position <= 2; position++) {
            AppSettings.getPrefs().edit().putInt("fabPosition", position).putInt("fabMode", 2).commit();
            activity = start();
            assertEquals(gravities[position - 1], ((CoordinatorLayout.LayoutParams) activity.views.fab.getLayoutParams()).gravity);
            assertFalse(activity.views.fab.isExtended());
            assertEquals(View.VISIBLE, activity.views.fab.getVisibility());
        }

        // Storing fabEnabled false should leave the button gone or invisible.
        AppSettings.getPrefs().edit().putBoolean("fabEnabled", false).commit();
        assertNotEquals(View.VISIBLE, start().views.fab.getVisibility());
    }

    @Test
    public void subtitleTellsWhichHostPackagesAreInstalled() {
        // Installs persist through the later steps of this test, so the subtitle builds up: none,
        // then the primary package, then both.
        assertEquals("Installed: none", start().views.toolbar.getSubtitle().toString());

        install("com.ss.android.ugc.trill");
        assertEquals("Installed: host app", start().views.toolbar.getSubtitle().toString());

        install("com.zhiliaoapp.musically");
        assertEquals("Installed: host app and other versions", start().views.toolbar.getSubtitle().toString());

        // With only the second package left, the test still expects the two-package text.
        packages().removePackage("com.ss.android.ugc.trill");
        assertEquals("Installed: host app and other versions", start().views.toolbar.getSubtitle().toString());
    }

    @Test
    public void backClosesTheScreen() {
        MainActivity activity = start();
        // The press is expected to finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fabTapOpensTheInstalledHostApp() {
        // Only the second package is installed, so the tap should pass over the primary, which has
        // no launch intent, and open this one.
        install("com.zhiliaoapp.musically");
        MainActivity activity = start();
        activity.views.fab.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zhiliaoapp.musically", started.getComponent().getPackageName());
    }

    @Test
    public void toolbarTapScrollsBackToTheFirstRow() {
        MainActivity activity = start();
        LinearLayoutManager rows = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        // Jumps to the last row and lets layout run, so the first visible row moves off 0.
        activity.recyclerView.scrollToPosition(22);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(rows.findFirstVisibleItemPosition() > 0);

        // A toolbar tap should bring row 0 back to the top.
        activity.views.toolbar.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, rows.findFirstVisibleItemPosition());
    }
}
