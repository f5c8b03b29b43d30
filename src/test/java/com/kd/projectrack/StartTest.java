/*
 * Robolectric tests of the app's start path. They cover the splash's timed handoff to the guide or
 * the main screen depending on the first-run flag, the three-page guide and its back handling, the
 * tab shell's login guard and tab styling, and the home screen waiting on runtime permissions.
 * Each test builds activities through AppTestBase and advances the main looper by hand, because
 * the splash delay and the permission callbacks run only when it is idled.
 */
package com.kd.projectrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.kd.projectrack.home.HomeFragment;
import com.kd.projectrack.land.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J01 splash, J02 first-run guide, J03 five-tab shell, J84 runtime permissions. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensGuideOnFirstRunAndMainScreenAfterConsent() {
        StartActivity splash = launch(StartActivity.class);
        // Idling 2.5 s of looper time passes the splash delay without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(splash.isFinishing());
        follow(splash, NavActivity.class);

        // After the app is marked as already run, the second splash skips the guide and opens the
        // main screen.
        StartActivity.setFirstApp(RuntimeEnvironment.getApplication());
        StartActivity again = launch(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        follow(again, MainActivity.class);
    }

    @Test
    public void guideShowsEnterOnlyOnLastPageAndSwallowsBack() {
        NavActivity guide = launch(NavActivity.class);
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        View enter = guide.findViewById(R.id.mTvEnter);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, enter.getVisibility());
        // Back on the guide is consumed: onKeyDown returns true and the activity does not finish.
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(guide.isFinishing());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        follow(guide, MainActivity.class);
    }

    @Test
    public void mainScreenShowsHomeAndSendsGuardedTabsToLogin() {
        MainActivity main = launch(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFragment") instanceof HomeFragment);
        // While signed out, tapping a guarded tab opens login instead of switching fragments.
        main.findViewById(R.id.radio_main_shop).performClick();
        follow(main, LoginActivity.class);
        // Exactly one activity was started, so the queue is empty now and the shop fragment was
        // never added.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("shopFragment"));
        android.widget.RadioButton home = main.findViewById(R.id.radio_main_home), shop = main.findViewById(R.id.radio_main_shop);
        assertTrue(home.isChecked());
        // the checked tab shows its blue icon and text, the others grey
        assertEquals(R.drawable.main_img_home_up, shadowOf(home.getCompoundDrawables()[1].getCurrent()).getCreatedFromResId());
        assertEquals(R.drawable.main_img_shop, shadowOf(shop.getCompoundDrawables()[1].getCurrent()).getCreatedFromResId());
        assertEquals(main.getResources().getColor(R.color.colorPrimary), home.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.fontGrey), shop.getCurrentTextColor());
    }

    @Test
    public void homeWaitsForPermissionsAndRetryAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Denying a single permission is enough to keep the home fragment from being added at
        // launch.
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        MainActivity main = launch(MainActivity.class);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("homeFragment"));

        Fragment asking = main.getFragmentManager().findFragmentByTag("soul_permission_request");
        assertNotNull(asking);
        // The result goes straight to the permission helper's request fragment, using the request
        // code it asked with. A denial makes the helper show a rationale dialog.
        asking.onRequestPermissionsResult(0x5350, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());

        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // The permission is granted before retry is pressed, so the second check passes. The home
        // fragment is added once the looper runs.
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFragment") instanceof HomeFragment);
    }
}
