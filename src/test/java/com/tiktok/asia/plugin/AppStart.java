/*
 * Launches the app under Robolectric the way the launcher would and prints what the first screen
 * shows: the toolbar's title and subtitle, every settings row, the floating button's state and
 * each showing alert dialog. It first serves the stubs/updates folder through UpdateHost, so the
 * start-up update check gets an answer. It then waits for that answer and its delivery before
 * reading the screen.
 */
package com.tiktok.asia.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import updates.UpdateHost;

/**
 * The start, not a test: launches the app in its host, Robolectric, as Android does (the
 * manifest's launcher activity), with the update host's stand-in serving stubs/updates, and prints
 * what the screen then shows. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory, so the run must start from the folder
        // that holds stubs.
        UpdateHost.serve(Paths.get("stubs/updates"));
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest instead of naming one; with no launcher
        // activity the intent is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, as a real launch would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The update dialog comes from the network callback: wait for the answer, then for its delivery.
        for (int wait = 0; wait < 100 && UpdateHost.served == 0; wait++) {
            Thread.sleep(100);
        }
        // Five rounds of sleeping then idling let Volley's delivery, posted to the main looper,
        // run before the screen is read.
        for (int wait = 0; wait < 5; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The printing below reads MainActivity's fields, so the launcher must be that class or
        // this cast throws.
        MainActivity main = (MainActivity) activity;
        System.out.println("Toolbar: " + main.views.toolbar.getTitle() + " | " + main.views.toolbar.getSubtitle());
        for (int row = 0; row < main.adapter.getItemCount(); row++) {
            // Creates and binds a fresh holder per row instead of laying out the list, so rows off
            // screen print too.
            MenuAdapter.RowHolder holder = main.adapter.createViewHolder(main.recyclerView, 0);
            main.adapter.bindViewHolder(holder, row);
            System.out.println((row + 1) + ". " + holder.title.getText() + " [" + holder.summary.getText() + "] "
                    + holder.description.getText());
        }
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) main.views.fab.getLayoutParams();
        // Resolves START or END for a left-to-right layout and keeps only the horizontal bits;
        // e.g. END | BOTTOM gives RIGHT and prints "end", while CENTER leaves CENTER_HORIZONTAL
        // and prints "centre".
        int side = Gravity.getAbsoluteGravity(params.gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
        System.out.println("FAB: " + (main.views.fab.getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + ", at the bottom " + (side == Gravity.LEFT ? "start" : side == Gravity.RIGHT ? "end" : "centre")
                + (main.views.fab.isExtended() ? ", extended: " + main.views.fab.getText() : ", shrunk to its icon"));
        // Only dialogs still showing are printed, so ones dismissed during the start are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                ShadowAlertDialog shown = shadowOf((AlertDialog) dialog);
                // Indents each message line by two spaces under the title; String.valueOf prints
                // "null" for a dialog with no message.
                System.out.println("Dialog: " + shown.getTitle() + "\n  " + String.valueOf(shown.getMessage()).replace("\n", "\n  ") + "\n  buttons:"
                        + button((AlertDialog) dialog, AlertDialog.BUTTON_POSITIVE)
                        + button((AlertDialog) dialog, AlertDialog.BUTTON_NEGATIVE)
                        + (shadowOf(dialog).isCancelable() ? ", cancelable" : ", not cancelable"));
            }
        }
    }

    /**
     * A button that is absent or not visible prints nothing, so a hidden negative button drops out
     * of the line.
     */
    private static String button(AlertDialog dialog, int which) {
        Button button = dialog.getButton(which);
        return button != null && button.getVisibility() == View.VISIBLE ? " [" + button.getText() + "]" : "";
    }
}
