/*
 * Robolectric tests that drive the home tab of MainActivity as a user would. Each test opens the
 * main screen, after signIn where a user is needed, and waits for the home lists, the notice
 * flipper and the loading dialog to settle. It then taps banners, rows, drawer entries or notices
 * and checks the screen or Intent that results. The fields main and home are set by openHome and
 * read by every view helper, so openHome must run first. Started intents are taken one at a time
 * from the shadow queue of main, so each tap is checked before the next one.
 */
package com.kd.projectrack.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.kd.projectrack.AppTestBase;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.land.LoginActivity;
import com.kd.projectrack.mine.PersonalActivity;
import com.kd.projectrack.mine.aboutus.AboutUsActivity;
import com.kd.projectrack.mine.authentication.AuthenticationActviity;
import com.kd.projectrack.mine.card.StudentExamListActivity;
import com.kd.projectrack.mine.card.StudentInfoListActivity;
import com.kd.projectrack.mine.contactus.ContactListActivity;
import com.kd.projectrack.mine.mycollection.MyCollectionActivity;
import com.kd.projectrack.mine.mycoupon.MyCouponActivity;
import com.kd.projectrack.mine.myorder.EnrollOrderActivity;
import com.kd.projectrack.mine.myorder.WebHomeActivity;
import com.kd.projectrack.mine.notice.OpeningNoticeActivity;
import com.kd.projectrack.shop.ShopActivity;
import com.kd.projectrack.type.TypeActivity;
import com.kd.projectrack.type.typedetails.TypeDetailsActivity;
import com.kd.projectrack.util.MessageDataActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J14-J22, J81: home dashboard, banner links, menu and corps, article lists, notices, drawer, app share, web page. */
public class HomeTest extends AppTestBase {

    /**
     * Set by openHome; its shadow holds the queue of started intents that started and
     * assertStarted read from.
     */
    private MainActivity main;
    /**
     * Root view of the fragment tagged homeFragment. Every id lookup in the helpers searches only
     * under it, so views of other tabs are not found.
     */
    private View home;

    /** Opens the main screen and waits until the home chain has ended (its loading dialog closed). */
    private void openHome() {
        main = launch(MainActivity.class);
        // findFragmentByTag returns null when no fragment carries this tag, and the chained
        // getView would then throw before any assertion runs.
        home = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        // All three conditions are awaited together: trend rows, a closed tip dialog and at least
        // one notice view. A test that waited on one alone could start tapping while the others
        // are still empty.
        waitUntil(() -> rows(R.id.recycler_home_trends) > 0 && !loading()
                && ((ViewFlipper) home.findViewById(R.id.mViewFlipper)).getChildCount() > 0);
    }

    /**
     * True while any QMUITipDialog recorded by Robolectric is still showing. Dismissed dialogs
     * stay in the shown list, so isShowing is checked as well.
     */
    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof QMUITipDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    private int rows(int recyclerId) {
        // Counts adapter items, not laid-out children, so the count is right before the list is
        // measured; it throws if the list has no adapter yet.
        return ((RecyclerView) home.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps row {@code position} of a list as a user would. */
    static void tapRow(RecyclerView list, int position) {
        // performClick runs the row's click listener directly, so no touch events or scrolling are
        // needed.
        row(list, position).performClick();
    }

    private void tapBanner(int position) {
        // The first child of the banner is taken as its inner ViewPager. Each page is built fresh
        // through instantiateItem into a throwaway FrameLayout, so any position below the adapter
        // count can be tapped without scrolling the banner to it.
        ViewPager pager = (ViewPager) ((BannerViewPager<?, ?>) home.findViewById(R.id.banner_view)).getChildAt(0);
        ((View) pager.getAdapter().instantiateItem(new FrameLayout(main), position)).performClick();
    }

    /** Lays a screen out as the window would and returns the texts it shows. */
    static String shown(View root) {
        // Exact specs force the tree to 1080 by 1920 pixels whatever the content asks for, giving
        // the same frame on every call.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }


    private Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call uses up one start.
        // Null means nothing was started since the last read.
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertStarted(Class<?> screen) {
        Intent next = started();
        // Class names are compared so that a missing start fails as an expected-versus-null
        // mismatch instead of a NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /**
     * Signed out, the home still shows all public content. Logging in from the drawer head fills
     * in the user fields and unlocks the drawer, and a recreated main screen still holds a single
     * HomeFragment.
     */
    @Test
    public void signedOutHomeStillLoadsAndLoginReloadsTheUser() {
        openHome();
        ViewPager banner = (ViewPager) ((BannerViewPager<?, ?>) home.findViewById(R.id.banner_view)).getChildAt(0);
        // Nine banner pages are expected here. The same count is checked after login to show that
        // the reload did not add a second set.
        assertEquals(9, banner.getAdapter().getCount());
        String shown = shown(home);
        assertTrue(shown, shown.contains("学历提升") && shown.contains("兵团系统"));
        assertTrue(shown.contains("2024年专升本招生政策解读") && shown.contains("学苑新校区正式启用"));
        assertTrue(shown.contains("2024年春季开班公告"));
        // An empty name and a drawer locked closed mark the signed-out state.
        assertEquals("", text(home, R.id.tv_left_name));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, ((DrawerLayout) home.findViewById(R.id.layout_home)).getDrawerLockMode(Gravity.LEFT));

        // While signed out, tapping the head is expected to start LoginActivity rather than open
        // the drawer.
        click(home.findViewById(R.id.ly_home_head));
        LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_register_pwd)).setText("123456");
        click(login.findViewById(R.id.bt_login_submit));
        // The name is polled rather than read once, because it only appears after the login
        // request has finished.
        waitUntil(() -> text(home, R.id.tv_left_name).equals("小明同学"));
        assertEquals("13800138000", text(home, R.id.tv_left_phone));
        // The unread badge shows the signed-in user's count; pullRefreshReloadsTheDashboard
        // expects it to hide once everything is read.
        assertEquals("3", text(home, R.id.tv_home_new_message));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerLayout) home.findViewById(R.id.layout_home)).getDrawerLockMode(Gravity.LEFT));
        settle();
        assertEquals(9, banners());

        // recreated, as on rotation, the main screen keeps one copy of its tab
        MainActivity turned = recreate(launch(MainActivity.class));
        // recreate goes through the save and restore path. Counting HomeFragment instances catches
        // a second copy added on top of the restored one.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
    }

    /**
     * Page count of the inner ViewPager, read after a reload to show the banners were replaced and
     * not appended.
     */
    private int banners() {
        return ((ViewPager) ((BannerViewPager<?, ?>) home.findViewById(R.id.banner_view)).getChildAt(0)).getAdapter().getCount();
    }

    /**
     * Marks every notification read on the backend, then calls onRefresh directly as a swipe
     * would. The badge must hide while the nine banners stay.
     */
    @Test
    public void pullRefreshReloadsTheDashboard() throws Exception {
        signIn();
        openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_home_new_message).getVisibility());
        // Changes server state behind the screen, so only a real reload can hide the badge.
        call("POST", "notification/notification/allread");
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment")).onRefresh();
        // Both the hidden badge and the closed tip dialog are awaited, so the banner count is read
        // after the refresh chain has ended.
        waitUntil(() -> home.findViewById(R.id.tv_home_new_message).getVisibility() == View.GONE && !loading());
        assertEquals(9, ((ViewPager) ((BannerViewPager<?, ?>) home.findViewById(R.id.banner_view)).getChildAt(0))
                .getAdapter().getCount());
    }

    /**
     * Each banner position carries its own route, checked by what it starts or shows. Position 0
     * starts nothing, 1 opens a web page, 2 to 5 open category screens with a type or corps id, 7
     * and 8 open account screens, and 6 switches tabs.
     */
    @Test
    public void bannerRoutesOpenTheirScreens() throws Exception {
        signIn();
        openHome();
        tapBanner(0);
        assertNull(started());
        tapBanner(1);
        WebHomeActivity web = follow(main, WebHomeActivity.class);
        assertTrue(texts(web.getWindow().getDecorView()).contains("春季招生火热进行中"));
        tapBanner(2);
        // Only the extra is checked, but the read still takes the intent off the queue so it does
        // not leak into the next tap.
        assertEquals(1, started().getIntExtra("type", 0));
        tapBanner(3);
        assertEquals("1", started().getStringExtra("corpsSystemId"));
        tapBanner(4);
        TypeActivity categories = follow(main, TypeActivity.class);
        waitUntil(() -> shown(categories.getWindow().getDecorView()).contains("汉语言文学"));
        tapBanner(5);
        // Position 5 is expected to combine type 4 with corps id 1 in one intent.
        Intent legion = started();
        assertEquals(TypeDetailsActivity.class.getName(), legion.getComponent().getClassName());
        assertEquals(4, legion.getIntExtra("type", 0));
        assertEquals("1", legion.getStringExtra("corpsSystemId"));
        tapBanner(7);
        assertStarted(AuthenticationActviity.class);
        tapBanner(8);
        assertStarted(EnrollOrderActivity.class);
        // Position 6 starts no activity. Idling the main looper lets the pending fragment switch
        // run before the mine tab is checked.
        tapBanner(6);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mineFragment").isVisible());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radio_main_mine)).isChecked());
    }

    /**
     * The menu grid has four entries. The first opens TypeActivity with id 1, the last opens the
     * corps system list.
     */
    @Test
    public void menuGridOpensCategoriesAndCorpsSystem() throws Exception {
        signIn();
        openHome();
        RecyclerView menu = home.findViewById(R.id.recycler_menu);
        assertEquals(4, menu.getAdapter().getItemCount());
        tapRow(menu, 0);
        Intent category = started();
        assertEquals(TypeActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(1, category.getIntExtra("id", 0));
        // From the general menu the corps id is expected as an empty string, not as a missing
        // extra.
        assertEquals("", category.getStringExtra("corpsSystemId"));
        tapRow(menu, 3);
        assertStarted(CorpsSystemActivity.class);
    }

    /**
     * Each row of the corps list passes its own system id, so row 1 yields id 2.
     */
    @Test
    public void corpsListOpensCategoriesOfTheLegion() throws Exception {
        signIn();
        openHome();
        tapRow(home.findViewById(R.id.recycler_menu), 3);
        CorpsSystemActivity corps = follow(main, CorpsSystemActivity.class);
        RecyclerView legions = corps.findViewById(R.id.corps_system_recyclerView);
        waitUntil(() -> legions.getAdapter().getItemCount() == 2);
        assertTrue(texts(legions).contains("第二兵团"));
        tapRow(legions, 1);
        // The intent is read from the corps screen's shadow because that screen, not main, started
        // it.
        Intent next = shadowOf(corps).getNextStartedActivity();
        assertEquals(TypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("corpsSystemId"));
    }

    /**
     * The first policy row opens MessageDataActivity with the article's content link and id.
     */
    @Test
    public void policyTabsListArticlesAndMoreOpensPolicyScreen() throws Exception {
        signIn();
        openHome();
        tapRow(home.findViewById(R.id.recycler_home_policy), 0);
        Intent article = started();
        assertEquals(MessageDataActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://web.example/article/1", article.getStringExtra("content"));
        assertEquals("1", article.getStringExtra("id"));

        // Switching the tab replaces the list, so the new tab's article must appear and the first
        // tab's article must be gone.
        click(home.findViewById(R.id.tv_home_square));
        waitUntil(() -> shown(home).contains("春季运动会圆满落幕"));
        assertFalse(shown(home).contains("成人高考报名流程说明"));
        click(home.findViewById(R.id.tv_home_policy_more));
        PolicyActivity more = follow(main, PolicyActivity.class);
        waitUntil(() -> shown(more.getWindow().getDecorView()).contains("优秀学员经验分享会"));
        tapRow(more.findViewById(R.id.tool_recycler), 1);
        // Row 1 of the policy screen is expected to carry the content link of article 5.
        assertEquals("https://web.example/article/5",
                shadowOf(more).getNextStartedActivity().getStringExtra("content"));
    }

    @Test
    public void newsTabsListArticlesAndMoreOpensNewsScreen() throws Exception {
        signIn();
        openHome();
        click(home.findViewById(R.id.tv_home_fen));
        waitUntil(() -> shown(home).contains("考试违纪处理规定"));
        tapRow(home.findViewById(R.id.recycler_home_trends), 1);
        // The second row of the news tab carries id 9.
        assertEquals("9", started().getStringExtra("id"));
        click(home.findViewById(R.id.tv_home_trends_more));
        NewsActivity more = follow(main, NewsActivity.class);
        waitUntil(() -> shown(more.getWindow().getDecorView()).contains("严禁携带电子设备进入考场"));
        // An article from the home's first news tab must be absent from the news screen opened
        // after the second tab was chosen.
        assertFalse(shown(more.getWindow().getDecorView()).contains("学苑新校区正式启用"));
        tapRow(more.findViewById(R.id.tool_recycler), 0);
        assertEquals(MessageDataActivity.class.getName(),
                shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signed out, every guarded entry starts LoginActivity instead of its own screen.
     */
    @Test
    public void signedOutTapsOnGuardedEntriesOpenLogin() {
        openHome();
        tapRow(home.findViewById(R.id.recycler_menu), 0);
        assertStarted(LoginActivity.class);
        tapRow(home.findViewById(R.id.recycler_home_policy), 0);
        assertStarted(LoginActivity.class);
        click(home.findViewById(R.id.tv_home_trends_more));
        assertStarted(LoginActivity.class);
        click(home.findViewById(R.id.ly_left_user));
        assertStarted(LoginActivity.class);
        // coming back signed out reloads the public content without repeating the banners
        settle();
        // onResume is called directly to rerun the fragment's resume path without a new activity.
        // The count of nine shows that the reload replaced the banners.
        main.getSupportFragmentManager().findFragmentByTag("homeFragment").onResume();
        settle();
        assertEquals(9, banners());
    }

    @Test
    public void openingNoticesOpenTheirWebPages() {
        openHome();
        ((ViewFlipper) home.findViewById(R.id.mViewFlipper)).getChildAt(1).performClick();
        Intent page = started();
        assertEquals(WebHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://web.example/plan/2", page.getStringExtra("url"));

        click(home.findViewById(R.id.mTvOpeningNotice));
        OpeningNoticeActivity notices = follow(main, OpeningNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.mRecyclerView);
        // Two notices are expected in the list before row 0 is tapped.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tapRow(list, 0);
        WebHomeActivity web = follow(notices, WebHomeActivity.class);
        assertTrue(texts(web.getWindow().getDecorView()).contains("开班公告详情"));
        // Row 0 is expected to load the plan 1 page in the web view.
        assertEquals("https://web.example/plan/1", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_home)).getLastLoadedUrl());
    }

    @Test
    public void drawerShortcutsOpenTheirScreens() throws Exception {
        signIn();
        openHome();
        click(home.findViewById(R.id.ly_home_head));
        RecyclerView drawer = home.findViewById(R.id.recycler_home_left);
        // A count of 2 in the drawer marks the user data as loaded, so rows are only tapped after
        // it appears.
        waitUntil(() -> texts(drawer).contains("2"));
        // Each index matches a drawer row. The null at index 5 skips the share row, which opens a
        // popup instead of a screen and is tested separately.
        Class<?>[] screens = {MyCouponActivity.class, StudentInfoListActivity.class, StudentExamListActivity.class,
                ShopActivity.class, MyCollectionActivity.class, null, ContactListActivity.class, AboutUsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) continue;
            tapRow(drawer, i);
            assertStarted(screens[i]);
        }
        click(home.findViewById(R.id.ly_left_user));
        Intent personal = started();
        assertEquals(PersonalActivity.class.getName(), personal.getComponent().getClassName());
        // Only the presence of status is checked, not its value.
        assertTrue(personal.hasExtra("status"));
    }

    @Test
    public void shareTheAppSendsItsImageThroughWeChat() throws Exception {
        signIn();
        openHome();
        click(home.findViewById(R.id.ly_home_head));
        // Row 5 of the drawer is the share entry that the drawer test skips.
        tapRow(home.findViewById(R.id.recycler_home_left), 5);
        Application app = RuntimeEnvironment.getApplication();
        // The popup only exists after the tap has been handled, and getLatestPopupWindow is null
        // until one is shown, so it is polled.
        waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The drawer is expected to close when the share popup opens.
        assertFalse(((DrawerLayout) home.findViewById(R.id.layout_home)).isDrawerOpen(Gravity.LEFT));
        popup.getContentView().findViewById(R.id.mTvWeChatFriend).performClick();
        waitUntil(() -> !popup.isShowing());
        // WeChat is not installed here: the SDK sends nothing on, no screen opens
        assertNull(started());
    }

    @Test
    public void webPageShowsItsTitleAndUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebHomeActivity.class)
                .putExtra("name", "用户协议").putExtra("url", "https://web.example/agreement/service");
        // The activity is built directly from the name and url extras, with no home screen
        // involved.
        Activity web = launch(WebHomeActivity.class, intent);
        assertTrue(texts(web.getWindow().getDecorView()).contains("用户协议"));
        assertEquals("https://web.example/agreement/service",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_home)).getLastLoadedUrl());
    }
}
