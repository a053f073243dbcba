/*
 * Walks the app from its launcher intent, screen by screen, against servers that are already
 * running, and prints each screen, its visible texts, any open dialog and the latest toast. Each
 * activity is built from the intent the previous one started. The walk ends at a screen that
 * starts nothing within the wait.
 */
package com.welletro.smartmuster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as its host does here: Robolectric creates FaceMusterApplication and launches the
 * manifest's launcher activity, against the stand-in servers already running (see README). Prints
 * each screen the app reaches and what it shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, so the walk starts from whatever
        // activity the manifest names as launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
            // Cleared before polling so the loop ends when this screen starts nothing.
            intent = null;
            // Polls up to 100 times, each time idling the main looper for 100 ms and sleeping 30
            // ms of real time. Network calls run on other threads, so each screen gets about 13 s
            // to move on.
            for (int i = 0; i < 100 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
                intent = shadowOf(screen).getNextStartedActivity();
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            // The latest dialog may belong to an earlier screen, so it is printed only while it is
            // still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog:");
                print(dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /**
     * Prints visible TextViews, including buttons and edit fields, as "id: text", or the hint in
     * brackets when the text is empty. It recurses into visible groups and skips any hidden view
     * together with its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views without an ID print no prefix, since NO_ID has no resource entry name to look
            // up.
            String id = view.getId() == View.NO_ID ? ""
                    : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + (text.getText().length() > 0 ? text.getText()
                    : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
