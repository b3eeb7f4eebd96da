/*
 * Drives the main screen's start-up update check against a local HTTP host under Robolectric. Each
 * test writes a manifest into a temporary folder, points UpdateHost at it, starts MainActivity and
 * waits for the response before flushing the main looper. It then finds the shown AlertDialogs by
 * the start of their localized titles and checks their text, buttons, cancelability and the view
 * intents their buttons start. UpdateHost keeps one server for the whole JVM, so each start only
 * swaps the folder it serves.
 */
package com.talnonor.tiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.volley.NetworkDispatcher;
import com.tiktok.asia.plugin.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import updates.UpdateHost;

@RunWith(RobolectricTestRunner.class)
public class GoldUpdateHelperTest {

    /**
     * The whatsNew field carries an English and a German text, so a test can tell which language
     * the dialog picked.
     */
    private static final String WHATS_NEW = "\"whatsNew\": {\"en\": \"Fixes\", \"de\": \"Korrekturen\"}";

    @Rule
    public TemporaryFolder hostFiles = new TemporaryFolder();

    private MainActivity activity;

    // Starts the app with the update host serving this manifest, and waits for the check's answer.
    private void startWithManifest(String manifest) throws Exception {
        // Written under the name the tests expect the update check to fetch; the host answers 404
        // for any file it cannot find.
        Files.writeString(hostFiles.getRoot().toPath().resolve("updateplugin.json"), manifest);
        UpdateHost.serve(hostFiles.getRoot().toPath());
        // Recorded before the start, so the wait below ends on this start's response and not on an
        // earlier one.
        int served = UpdateHost.served;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 100 rounds of 100 ms, about 10 s; if no response comes, the loop just
        // ends and the assertions run on whatever is shown.
        for (int wait = 0; wait < 100 && UpdateHost.served == served; wait++) {
            Thread.sleep(100);
        }
        // Volley delivers its result through the main looper, which Robolectric runs only when
        // idled, so five rounds of sleeping and idling give that delivery time to arrive and run.
        for (int wait = 0; wait < 5; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds a manifest whose version name is the code plus ".0", e.g. 5 gives latestVersionName
     * "5.0" and latestVersionCode 5, with a fixed download address and the given force flag.
     */
    private static String manifest(int versionCode, boolean force) {
        return "{\"latestVersionName\": \"" + versionCode + ".0\", \"latestVersionCode\": " + versionCode
                + ", \"downloadUrl\": \"https://updates.example/plugin.apk\", \"forceUpdate\": " + force + ", "
                + WHATS_NEW + "}";
    }

    private AlertDialog dialogTitled(String key) {
        // The title text may hold a %s for the version, so only the part before the first %s is
        // matched; e.g. a template "A %s B" is matched by "A ".
        String title = AssetsStringHelper.getString(activity, key).split("%s")[0];
        AlertDialog found = null;
        // Keeps the last still-showing dialog whose title starts with that prefix, so dismissed
        // dialogs from an earlier start are skipped; returns null when none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            CharSequence shown = shadowOf((AlertDialog) dialog).getTitle();
            if (dialog.isShowing() && shown.toString().startsWith(title)) {
                found = (AlertDialog) dialog;
            }
        }
        return found;
    }

    /**
     * Clicks the button, then idles the main looper so work the click posted, such as starting an
     * activity, has run before the caller checks.
     */
    private static void tap(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The de qualifier sets the device language, so the title comes from the German asset and the
     * message should carry the German whatsNew text.
     */
    @Test
    @Config(qualifiers = "de")
    public void newerVersionShowsTheUpdateInTheDeviceLanguage() throws Exception {
        // The tests treat codes 5 and 6 as newer than the running app and 4 as not newer.
        startWithManifest(manifest(5, false));
        AlertDialog update = dialogTitled("update_title");
        assertNotNull(update);
        assertTrue(shadowOf(update).getTitle().toString().contains("5.0"));
        assertTrue(shadowOf(update).getMessage().toString().contains("Korrekturen"));
        // A non-forced update keeps its negative button visible and the dialog cancelable.
        assertEquals(View.VISIBLE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertTrue(shadowOf(update).isCancelable());

        // The positive button should open the manifest's download address in an ACTION_VIEW
        // intent.
        tap(update, AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://updates.example/plugin.apk", view.getDataString());
    }

    @Test
    public void forcedUpdateHasNoLaterAndCannotBeCancelled() throws Exception {
        startWithManifest(manifest(6, true));
        AlertDialog update = dialogTitled("update_title");
        assertNotNull(update);
        assertTrue(shadowOf(update).getMessage().toString().contains("Fixes"));
        // A forced update hides its negative button and cannot be cancelled; with no qualifier,
        // the English whatsNew text is shown.
        assertNotEquals(View.VISIBLE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(update).isCancelable());
    }

    @Test
    public void sameVersionOrBrokenManifestShowsNothing() throws Exception {
        startWithManifest(manifest(4, false));
        assertNull(dialogTitled("update_title"));

        // Same fields as a newer manifest but without downloadUrl; the check is expected to show
        // no update dialog for it.
        startWithManifest("{\"latestVersionName\": \"5.0\", \"latestVersionCode\": 5, \"forceUpdate\": false, " + WHATS_NEW + "}");
        assertNull(dialogTitled("update_title"));
    }

    /**
     * Counts the live Volley network dispatcher threads in this JVM.
     */
    private static long volleyWorkers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void repeatedChecksStartNoMoreWorkerThreads() throws Exception {
        startWithManifest(manifest(4, false));
        long workers = volleyWorkers();
        // A second check must leave the dispatcher count as the first one left it.
        startWithManifest(manifest(4, false));
        assertEquals(workers, volleyWorkers());
    }

    @Test
    public void followPromptShowsUntilFollowIsTapped() throws Exception {
        startWithManifest(manifest(4, false));
        // With no update, the follow prompt shows; its negative button should start no activity
        // and leave the prompt to return on the next start.
        tap(dialogTitled("follow_title"), AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        startWithManifest(manifest(4, false));
        // The positive button should open the channel address in an ACTION_VIEW intent.
        tap(dialogTitled("follow_title"), AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://t.me/example_channel", view.getDataString());

        // Clears the shown-dialog list so the earlier prompt can't match; after a tap on follow,
        // the next start should show no follow prompt.
        ShadowDialog.reset();
        startWithManifest(manifest(4, false));
        assertNull(dialogTitled("follow_title"));
    }
}
