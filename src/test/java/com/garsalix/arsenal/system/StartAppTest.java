/*
 * Starts the app from its package's launch intent, as the launcher does, with the BackendTest
 * backend behind it, and prints each screen it reaches. The splash is built and printed, and the
 * main looper is moved on so the splash can start its next screen. That screen is then built from
 * the intent the splash started and printed too.
 */
package com.garsalix.arsenal.system;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: opens the launcher screen as the system does, against the backend replacement,
 * and prints what it shows and where it leads.
 */
public class StartAppTest extends BackendTest {

    @Test
    public void launcherShowsTheSplashAndLeadsANewUserToLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        print(splash);
        // Runs the main looper's tasks due within the next 1.5 seconds; if the splash started
        // nothing in that time, next would be null.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        print(Robolectric.buildActivity(LoginActivity.class, next).setup().get());
    }

    /** Prints the screen's name and the text of its visible views, top to bottom. */
    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (backend " + server.baseUrl() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is tested before TextView because it is one; its hint goes in brackets before
        // the typed text, so an empty field still prints.
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
