/*
 * Robolectric tests that drive the search screen, an article page, the quick-access list and a
 * share screen through their real views, then check toasts, started intents, loaded web URLs and
 * what the server holds. Each test relies on fixed server data (four hot tags, three articles,
 * three quick links), and waits until it has loaded before tapping. The search test reaches each
 * pager tab through page, and the article test reads server state back through collected.
 */
package com.kd.projectrack.home;

import static com.kd.projectrack.home.HomeTest.shown;
import static com.kd.projectrack.home.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.kd.projectrack.AppTestBase;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ShareActivity;
import com.kd.projectrack.mine.QuickActivity;
import com.kd.projectrack.shop.shopdetails.ShopDetailsActivity;
import com.kd.projectrack.type.typedetails.TypeDetailsActivity;
import com.kd.projectrack.util.MessageDataActivity;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J23 search, J24 article page with collect and share, J25 quick access, J82/J83 share plumbing. */
public class ArticleSearchTest extends AppTestBase {

    /**
     * Asks the pager's adapter for the fragment at that position and returns its view, which is
     * null until that fragment has been laid out, so callers wait for a non-null result before
     * using it.
     */
    private static View page(SearchActivity search, int position) {
        ViewPager pager = search.findViewById(R.id.pager_search);
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void eachSearchTabSearchesItsOwnKind() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ly_home_search));
        SearchActivity search = follow(main, SearchActivity.class);
        // Tapping before the adapter, the first tab's view and all four hot tags exist would hit
        // nulls or an empty tag row.
        waitUntil(() -> ((ViewPager) search.findViewById(R.id.pager_search)).getAdapter() != null
                && page(search, 0) != null
                && ((TagFlowLayout) page(search, 0).findViewById(R.id.mTagFlowLayout)).getChildCount() == 4);
        // The keyword field is still empty here, so the search is refused with a toast and nothing
        // is requested.
        click(search.findViewById(R.id.tv_type_search));
        assertEquals("请先输入关键词", latestToast());

        TagFlowLayout hot = page(search, 0).findViewById(R.id.mTagFlowLayout);
        assertTrue(texts(hot).startsWith("计算机\n高等数学"));
        // The fourth hot tag runs its own search, and the first tab then lists the matching policy
        // article.
        hot.getChildAt(3).performClick();
        waitUntil(() -> shown(page(search, 0)).contains("2024年专升本招生政策解读"));

        ((EditText) search.findViewById(R.id.et_search_content)).setText("计算机");
        click(search.findViewById(R.id.tv_type_search));
        // A typed keyword replaces the tag's results: the first tab shows its empty view and the
        // earlier article is gone.
        waitUntil(() -> page(search, 0).findViewById(R.id.ry_null).getVisibility() == View.VISIBLE);
        assertFalse(shown(page(search, 0)).contains("2024年专升本招生政策解读"));
        ((ViewPager) search.findViewById(R.id.pager_search)).setCurrentItem(1);
        // Each tab shows its own kind of result for the same keyword, so goods never appear on the
        // specialty tab.
        waitUntil(() -> shown(page(search, 1)).contains("计算机科学与技术"));
        ((ViewPager) search.findViewById(R.id.pager_search)).setCurrentItem(2);
        waitUntil(() -> shown(page(search, 2)).contains("计算机基础教程"));
        assertFalse(shown(page(search, 1)).contains("计算机基础教程"));

        // The first specialty row opens its detail screen with type 1, and the first goods row
        // passes the goods id as the string "2".
        tapRow(page(search, 1).findViewById(R.id.tool_recycler), 0);
        Intent specialty = shadowOf(search).getNextStartedActivity();
        assertEquals(TypeDetailsActivity.class.getName(), specialty.getComponent().getClassName());
        assertEquals(1, specialty.getIntExtra("type", 0));
        tapRow(page(search, 2).findViewById(R.id.tool_recycler), 0);
        Intent goods = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("id"));

        // a search that finds nothing leaves no old rows to tap
        ((EditText) search.findViewById(R.id.et_search_content)).setText("无此内容");
        click(search.findViewById(R.id.tv_type_search));
        // Both remaining tabs must drop to zero rows; the specialty tab is checked only after
        // switching to it.
        waitUntil(() -> ((RecyclerView) page(search, 2).findViewById(R.id.tool_recycler)).getAdapter().getItemCount() == 0);
        ((ViewPager) search.findViewById(R.id.pager_search)).setCurrentItem(1);
        waitUntil(() -> ((RecyclerView) page(search, 1).findViewById(R.id.tool_recycler)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void articleIsCollectedUncollectedAndSharedAsWebPage() throws Exception {
        signIn();
        // The extra isPolicy set to true makes the screen list the three policy articles used
        // below.
        PolicyActivity policy = launch(PolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class).putExtra("isPolicy", true));
        RecyclerView list = policy.findViewById(R.id.tool_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Row 1 is the article with id 2, so its page loads that article's web address and shows
        // its title.
        tapRow(list, 1);
        MessageDataActivity article = follow(policy, MessageDataActivity.class);
        assertEquals("https://web.example/article/2",
                shadowOf((android.webkit.WebView) article.findViewById(R.id.web_message)).getLastLoadedUrl());
        assertTrue(texts(article.getWindow().getDecorView()).contains("成人高考报名流程说明"));

        // The collect button toggles: the first tap collects and the second uncollects, each
        // confirmed by a toast and then by the server.
        click(article.findViewById(R.id.iv_message_collect));
        waitUntil(() -> "收藏成功".equals(latestToast()));
        assertTrue(collected(2));
        click(article.findViewById(R.id.iv_message_collect));
        waitUntil(() -> "取消收藏成功".equals(latestToast()));
        assertFalse(collected(2));

        // Sharing opens a popup of platforms, and picking WeChat closes it.
        click(article.findViewById(R.id.iv_message_share));
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.mTvWeChat).performClick();
        waitUntil(() -> !popup.isShowing());
        // the WeChat SDK finds no WeChat here: nothing is started
        assertNull(shadowOf(article).getNextStartedActivity());
    }

    /** Whether the server holds the article as collected by the user, as the article list shows it. */
    private boolean collected(int id) throws Exception {
        // Scans the signed-in user's article list and treats a non-null collection field as
        // collected. An absent id throws, so a missing article fails the test rather than reading
        // as uncollected.
        for (com.google.gson.JsonElement a : call("GET", "article/list?code=my_news").getAsJsonArray("data")) {
            if (a.getAsJsonObject().get("id").getAsInt() == id) return !a.getAsJsonObject().get("collection").isJsonNull();
        }
        throw new AssertionError("no article " + id);
    }

    @Test
    public void quickAccessLinksOpenTheirPages() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.radio_main_mine));
        // Running the main looper's pending work attaches the mine fragment, so the lookup by tag
        // below finds its view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Row 8 of the mine list is the quick-access entry.
        tapRow(main.getSupportFragmentManager().findFragmentByTag("mineFragment").getView().findViewById(R.id.ry_content), 8);
        QuickActivity quick = follow(main, QuickActivity.class);
        RecyclerView links = quick.findViewById(R.id.recycler_quick);
        waitUntil(() -> links.getAdapter().getItemCount() == 3);
        assertTrue(texts(links).contains("成绩查询"));
        // Row 1 is the score query link, which opens in the same web page screen as an article.
        tapRow(links, 1);
        MessageDataActivity page = follow(quick, MessageDataActivity.class);
        assertEquals("https://web.example/quick/score",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.web_message)).getLastLoadedUrl());
        // a link has no article id: nothing to collect or share
        assertEquals(View.GONE, page.findViewById(R.id.iv_message_collect).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_message_share).getVisibility());
    }

    /** The smallest share screen: ShareActivity is abstract and has no screen of its own in the app. */
    public static class SharingScreen extends ShareActivity {
        /**
         * Borrows an existing layout so the screen has views to inflate.
         */
        @Override
        protected int provideContentViewId() {
            return R.layout.activity_web_home;
        }

        /**
         * Nothing to bind: the test uses only the result handling inherited from ShareActivity.
         */
        @Override
        protected void initView() {
        }

        /**
         * Makes the protected result callback reachable from the test, always reporting RESULT_OK.
         */
        void deliver(int requestCode, Intent data) {
            onActivityResult(requestCode, RESULT_OK, data);
        }
    }

    @Test
    public void shareScreenForwardsResultsToTheShareSdk() {
        SharingScreen screen = launch(SharingScreen.class);
        Intent result = new Intent().putExtra("platform", "WEIXIN");
        screen.deliver(10103, result);
        // Intent does not override equals, so this passes only if the very same intent object
        // reached the share API for this screen.
        assertEquals(result, UMShareAPI.get(screen).lastResultForTest());
    }
}
