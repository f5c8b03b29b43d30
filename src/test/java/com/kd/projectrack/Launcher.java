package com.kd.projectrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (README): the host's part only. Starts the backend stand-in, points the app at it, builds StartActivity
 * as the launcher does, lets the splash pass, follows each activity that gets started and prints what its screen shows.
 * Not a test: surefire runs it only when asked for by name (mvn -B test -Dtest=Launcher).
 */
public class Launcher extends AppTestBase {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + backend.baseUrl());
        Activity screen = launch(StartActivity.class);
        show(screen);
        // 2.5 seconds of looper time, which StartTest also allows for the splash to start the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        while (true) {
            // Follows one started activity at a time; the loop ends when the current screen starts
            // nothing.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            try {
                // Going through launch() registers the screen, so tear-down destroys it.
                screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // 1.5 seconds of real time while the looper runs, so backend answers are shown before
            // printing.
            long until = System.currentTimeMillis() + 1500;
            waitUntil(() -> System.currentTimeMillis() > until);
            show(screen);
            if (screen instanceof NavActivity) {
                // a user swipes to the last guide page and taps enter
                ViewPager pager = screen.findViewById(R.id.mViewPager);
                // The last page is at count - 1.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                show(screen);
                screen.findViewById(R.id.mTvEnter).performClick();
            }
        }
        // Only the latest dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog\n" + texts(dialog.getWindow().getDecorView()));
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + "\n" + texts(screen.getWindow().getDecorView()));
    }
}
