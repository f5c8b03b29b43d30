package com.kd.projectrack.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kd.current.util.SharedUtil;
import com.kd.projectrack.AppTestBase;
import com.kd.projectrack.R;
import com.kd.projectrack.mine.example.WriteActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;


import java.util.ArrayList;

/** Lists, pages and dialogs of the study screens, as a user reaches them. */
abstract class StudyTestBase extends AppTestBase {

    /**
     * Returns 0 while no adapter is set, so waits can poll before the list is bound.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the dialog action with that text. */
    static void clickAction(QMUIDialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws if no view shows that text.
        found.get(0).performClick();
    }

    /** Follows the activity a screen starts once a server answer has arrived. */
    <A extends Activity> A followLater(Activity from, Class<A> type) {
        // The start happens only after a server answer, so following at once would find nothing.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    /** Taps the view while the session has expired, so its request fails, then once more signed in again. */
    static void tapFailingThenAgain(View view) {
        // Keeps the token so it can be put back; the failing tap must end with the login toast.
        String token = SharedUtil.userInfo(view.getContext()).getString("token", "");
        SharedUtil.userInfo(view.getContext()).edit().putString("token", "Bearer expired").commit();
        click(view);
        waitUntil(() -> "请先登录".equals(latestToast()));
        SharedUtil.userInfo(view.getContext()).edit().putString("token", token).commit();
        click(view);
    }

    /** Waits for the question pages of a quiz screen. */
    static WriteActivity pages(WriteActivity write) {
        ViewPager pager = write.findViewById(R.id.pager_write);
        // Waits for at least one page, because page() fails on an empty pager.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return write;
    }

    /** The question page showing now. */
    static View page(WriteActivity write) {
        ViewPager pager = write.findViewById(R.id.pager_write);
        // Idles so the current page's fragment has created its view.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
