package com.kd.projectrack.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kd.projectrack.AppTestBase;
import com.kd.projectrack.R;
import com.kd.projectrack.mine.example.WriteActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Before;

import java.util.ArrayList;

/** Lists, pages and dialogs of the study screens, as a user reaches them. */
abstract class StudyTestBase extends AppTestBase {

    /**
     * Butterknife ignores clicks until a runnable it posted after the last click has run; a test that ended
     * before that leaves clicks off for the next one (the main looper is new per test, the class is not).
     */
    @Before
    public void clicksOn() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Lays the list out and returns the row at a position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits until no request is in flight and its answer has reached the screen. */
    static void settle() {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getOkHttpClient().dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the dialog action with that text. */
    static void clickAction(QMUIDialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Follows the activity a screen starts once a server answer has arrived. */
    <A extends Activity> A followLater(Activity from, Class<A> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    /** Waits for the question pages of a quiz screen. */
    static WriteActivity pages(WriteActivity write) {
        ViewPager pager = write.findViewById(R.id.pager_write);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return write;
    }

    /** The question page showing now. */
    static View page(WriteActivity write) {
        ViewPager pager = write.findViewById(R.id.pager_write);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
