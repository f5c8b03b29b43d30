/*
 * Robolectric tests of the mine area's lists: coupons over three pager tabs, collections over
 * five, notifications over two, and the help-centre list. Each test checks which fixture rows land
 * on which tab and where a row tap leads. Tabs are read through tab(), which switches the pager
 * and waits for rows, and then list(). list() looks the tab's RecyclerView up by fragment index,
 * taking the fragment manager's order as the pager order.
 */
package com.kd.projectrack.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.kd.projectrack.R;
import com.kd.projectrack.mine.helpcenter.HelpCenterActivity;
import com.kd.projectrack.mine.inotice.MyNoticeActivity;
import com.kd.projectrack.mine.inotice.NoticeDetailActivity;
import com.kd.projectrack.mine.mycollection.ArticleFragment;
import com.kd.projectrack.mine.mycollection.MyCollectionActivity;
import com.kd.projectrack.mine.mycoupon.MyCouponActivity;
import com.kd.projectrack.shop.shopdetails.ShopDetailsActivity;
import com.kd.projectrack.study.CourseDataActivity;
import com.kd.projectrack.type.typedetails.TypeDetailsActivity;
import com.kd.projectrack.util.MessageDataActivity;

import org.junit.Test;

import java.util.List;

/** J69 coupons, J70 collections, J71 notifications, J74 help centre. */
public class ListsTest extends MineTestBase {

    /**
     * Each coupon belongs to exactly one tab, so every tab is checked both for its own coupons and
     * for the absence of another tab's.
     */
    @Test
    public void couponsShowOnTheirThreeTabs() throws Exception {
        signIn();
        MyCouponActivity coupons = launch(MyCouponActivity.class);
        String unused = tab(coupons, 0), used = tab(coupons, 1), expired = tab(coupons, 2);
        assertTrue(unused, unused.contains("满100减10元") && unused.contains("无门槛3元券") && unused.contains("2099-12-31 23:59:59  前有效"));
        assertTrue(unused, !unused.contains("满50减5元") && !unused.contains("无门槛5元券"));
        assertTrue(used, used.contains("满50减5元") && !used.contains("满100减10元"));
        assertTrue(expired, expired.contains("无门槛5元券") && !expired.contains("满50减5元"));
    }

    /**
     * The five collections are made through the API before the screen opens, giving every tab at
     * least one row.
     */
    @Test
    public void collectionsOnFiveTabsOpenTheirItems() throws Exception {
        signIn();
        call("POST", "recruit_student/specialty/collection/1");
        call("POST", "user/course/collection/1002", "specialty_id", "99");
        call("POST", "user/course/collection/1001", "specialty_id", "1");
        call("POST", "user/question_bank/collection/1");
        call("POST", "shop/goods/collection/1");
        MyCollectionActivity collections = launch(MyCollectionActivity.class);
        String[] names = {"2024年专升本招生政策解读", "计算机科学与技术", "第一章 函数与极限", "函数 f(x)=x² 的导数是？", "高等数学（第七版）"};
        // Tab i must contain names[i], which fixes the tab order as articles, specialties,
        // courses, questions, goods.
        for (int i = 0; i < names.length; i++) assertTrue(names[i], tab(collections, i).contains(names[i]));

        Intent specialty = assertOpens(collections, row(list(collections, 1), 0), TypeDetailsActivity.class);
        assertEquals(1, specialty.getIntExtra("type", 0));
        Intent course = assertOpens(collections, row(list(collections, 2), 0), CourseDataActivity.class);
        assertEquals("1001", course.getStringExtra("id"));
        assertEquals("1", course.getStringExtra("specialty_id"));
        // Course 1002 was collected with specialty 99, yet its row opens with no specialty_id,
        // while course 1001, collected with specialty 1, passes its specialty on.
        Intent noSpecialty = assertOpens(collections, row(list(collections, 2), 1), CourseDataActivity.class);
        assertEquals("1002", noSpecialty.getStringExtra("id"));
        assertNull(noSpecialty.getStringExtra("specialty_id"));
        assertEquals("1", assertOpens(collections, row(list(collections, 3), 0),
                com.kd.projectrack.mine.example.collect.WriteCollectActivity.class).getStringExtra("id"));
        assertEquals("1", assertOpens(collections, row(list(collections, 4), 0), ShopDetailsActivity.class).getStringExtra("id"));

        // The article row is followed into the started screen so that its WebView's loaded address
        // can be read.
        click(row(list(collections, 0), 0));
        MessageDataActivity article = follow(collections, MessageDataActivity.class);
        WebView web = article.findViewById(R.id.web_message);
        assertEquals("https://web.example/article/1", shadowOf(web).getLastLoadedUrl());

        // Posting the same goods collection a second time removes it, as the empty tab after the
        // refresh shows; the refresh is invoked on the fifth fragment directly.
        call("POST", "shop/goods/collection/1");
        ((ArticleFragment) collections.getSupportFragmentManager().getFragments().get(4)).onRefresh();
        settle();
        assertEquals(0, list(collections, 4).getAdapter().getItemCount());
    }

    @Test
    public void noticesShowOnTwoTabsOpenTheirDetailAndAreAllMarkedRead() throws Exception {
        signIn();
        MyNoticeActivity notices = launch(MyNoticeActivity.class);
        String system = tab(notices, 0);
        assertTrue(system, system.contains("系统升级通知") && system.contains("五一放假通知") && system.contains("未读"));
        assertTrue(system, !system.contains("已读"));
        String students = tab(notices, 1);
        assertTrue(students, students.contains("高等数学面授课调整") && students.contains("第五次面授课调整到周日上午9点。"));

        RecyclerView rows = list(notices, 0);
        // Row order is not assumed, so the upgrade notice is located by its title.
        int first = texts(row(rows, 0)).contains("系统升级通知") ? 0 : 1;
        click(row(rows, first));
        NoticeDetailActivity detail = follow(notices, NoticeDetailActivity.class);
        waitUntil(() -> "系统升级通知".equals(text(detail, R.id.mTvMsgTitle)));
        assertEquals("本周六 22:00-24:00 系统升级，期间暂停服务。", text(detail, R.id.mTvMsgContent));
        assertEquals("2024-03-05 09:00:00", text(detail, R.id.mTvMsgTime));
        // Opening the detail marks that notice read in the list behind it, with no reload by the
        // test.
        assertTrue(texts(row(rows, first)).contains("已读"));

        // The toolbar's right action marks every notice read, both on screen and in the server's
        // notify_count.
        click(notices.findViewById(R.id.tv_bar_right));
        waitUntil(() -> !texts(laidOut(list(notices, 0))).contains("未读"));
        assertEquals("0", serverUser().get("notify_count").getAsString());
    }

    @Test
    public void helpCentreListsHelpArticlesAndOpensThem() throws Exception {
        signIn();
        HelpCenterActivity help = launch(HelpCenterActivity.class);
        RecyclerView rows = help.findViewById(R.id.tool_recycler);
        waitUntil(() -> texts(laidOut(rows)).contains("忘记密码怎么办？"));
        String shown = texts(rows);
        // Only help articles are listed; an article that belongs to the collections fixtures must
        // be absent.
        assertTrue(shown, shown.contains("如何报名专业？") && !shown.contains("2024年专升本招生政策解读"));
        // Unbounded scan; the wait above guarantees that the title is in some row.
        int row = 0;
        while (!texts(row(rows, row)).contains("忘记密码怎么办？")) row++;
        click(row(rows, row));
        MessageDataActivity article = follow(help, MessageDataActivity.class);
        assertEquals("忘记密码怎么办？", text(article, R.id.tv_bar_title));
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web_message)).getLastLoadedUrl().startsWith("https://"));
    }

    /** The list of a pager tab, once that tab has been shown and its rows have arrived. */
    private static RecyclerView list(android.support.v4.app.FragmentActivity host, int index) {
        List<Fragment> pages = host.getSupportFragmentManager().getFragments();
        // getView() is null until the fragment's view has been created, which is why callers show
        // the tab through tab() before using this.
        return pages.get(index).getView().findViewById(R.id.tool_recycler);
    }

    /** Shows a pager tab and returns the texts of its rows once they have arrived. */
    private static String tab(android.support.v4.app.FragmentActivity host, int index) {
        ((ViewPager) host.findViewById(R.id.tool_pager)).setCurrentItem(index);
        // The wait needs at least one row, so tab() never returns for a tab that stays empty.
        waitUntil(() -> list(host, index).getAdapter().getItemCount() > 0);
        return texts(laidOut(list(host, index)));
    }
}
