/*
 * Robolectric tests for the exam screens: a timed mock exam, a past paper and a formal exam are
 * each answered page by page and submitted to their report, a failed exam's retake leads to
 * payment, a collected question is answered and uncollected, and the image viewer saves on long
 * press. The helpers above the tests drive the answering screen: answer taps an option on the
 * shown page and waits for the pager to move on, and rebound rebinds a grid to check the numbers
 * its cells show. Two tests also cover the empty case of a screen, where only the toast "暂无试题"
 * appears.
 */
package com.kd.projectrack.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.mine.example.ExamActivity;
import com.kd.projectrack.mine.example.ReportActivity;
import com.kd.projectrack.mine.example.ReportDetailActivity;
import com.kd.projectrack.mine.example.WriteActivity;
import com.kd.projectrack.mine.example.WriteImgActivity;
import com.kd.projectrack.mine.example.collect.WriteCollectActivity;
import com.kd.projectrack.mine.mytest.MyTestActivity;
import com.kd.projectrack.mine.mytest.MyTestFragment;
import com.kd.projectrack.mine.mytest.RetestExamActivity;
import com.kd.projectrack.mine.mytest.TestDataActivity;
import com.kd.projectrack.mine.simulationtest.SimulationTestActivity;
import com.kd.projectrack.type.paymentmethod.PaymentMethod;
import com.kd.projectrack.study.fragment.ExaminationPaperYearActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J55 mock exam, J56 report, J57 past papers, J58 formal exams, J59 retake sign-up, J60 collected questions, J61 image viewer. */
public class ExamTest extends StudyTestBase {

    /** Taps an option of the question showing; a sheet question is checked at once and the next one shows. */
    private static void answer(WriteActivity write, int option) {
        ViewPager pager = write.findViewById(R.id.pager_write);
        // The position before the tap tells whether a move is expected; on the last page the pager
        // does not advance, so no wait is made there.
        int before = pager.getCurrentItem();
        row(page(write).findViewById(R.id.recycler_write), option).performClick();
        if (before < pager.getAdapter().getCount() - 1) waitUntil(() -> pager.getCurrentItem() == before + 1);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The number an answer grid shows in a cell once its cells are bound a second time (as after a scroll). */
    private static String rebound(RecyclerView grid, int position) {
        // notifyDataSetChanged makes the adapter bind its cells again, and tv_answer is read after
        // that, so a number set only on the first bind would show up as wrong here.
        laidOut(grid).getAdapter().notifyDataSetChanged();
        return ((TextView) row(grid, position).findViewById(R.id.tv_answer)).getText().toString();
    }

    @Test
    public void mockExamIsTimedCheckedAndSubmittedToTheReport() throws Exception {
        signIn();
        SimulationTestActivity intro = launch(SimulationTestActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SimulationTestActivity.class).putExtra("id", "101").putExtra("titleBig", "计算机科学与技术"));
        // The intro screen for subject 101 shows the title, a 30 minute length and a 100 point
        // total; titleBig is carried on to the report's subject line.
        waitUntil(() -> text(intro, R.id.tv_test_title).equals("高等数学"));
        assertEquals("30分钟", text(intro, R.id.tv_test_time_sum));
        assertEquals("100 分", text(intro, R.id.tv_count_score));
        intro.findViewById(R.id.bt_test_start).performClick();
        WriteActivity exam = pages(follow(intro, WriteActivity.class));
        assertEquals(6, ((ViewPager) exam.findViewById(R.id.pager_write)).getAdapter().getCount());
        // Idling 61 seconds of clock moves the countdown from 30:00 to 28:59, so the shown time
        // contains 28.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(text(exam, R.id.tv_write_time).contains("28"));

        // Question 1 is answered with option 1 and question 2 with option 0; each tap on a single
        // choice moves the pager on by itself.
        answer(exam, 1);
        answer(exam, 0);
        // a multiple choice whose first submit fails goes in again with its own keys only
        View multi = page(exam);
        // Options 0, 2 and 3 are marked on the multiple choice, which is only submitted by its
        // button; afterwards the pager stands at index 3, the fourth question.
        for (int option : new int[]{0, 2, 3}) row(multi.findViewById(R.id.recycler_write), option).performClick();
        tapFailingThenAgain(multi.findViewById(R.id.bt_write_last));
        waitUntil(() -> ((ViewPager) exam.findViewById(R.id.pager_write)).getCurrentItem() == 3);
        exam.findViewById(R.id.iv_write_answer).performClick();
        waitUntil(() -> exam.findViewById(R.id.ly_answer_all).getVisibility() == View.VISIBLE);
        // The answer sheet numbers its cells from 1, so position 5 must still show 6 after a
        // rebind.
        assertEquals("6", rebound(exam.findViewById(R.id.recycler_write_answer), 5));
        exam.findViewById(R.id.tv_write_submit).performClick();
        ReportActivity report = followLater(exam, ReportActivity.class);
        // Submitting gives a score of 40 with 2 of 6 right; the subject line is titleBig followed
        // by 考试, and report cell 1 shows 2.
        assertEquals("40", text(report, R.id.tv_report_score));
        assertTrue(text(report, R.id.tv_report_content).startsWith("共6道，答对2题"));
        assertEquals("计算机科学与技术考试", text(report, R.id.tv_report_subject));
        assertEquals("2", rebound(report.findViewById(R.id.recycler_report), 1));

        // Tapping report cell 1 opens the detail of question 2, with its text, its analysis and
        // the answer A.
        row(report.findViewById(R.id.recycler_report), 1).performClick();
        ReportDetailActivity detail = followLater(report, ReportDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("lim(x→0) sin x / x 等于？") && shown.contains("重要极限。") && shown.contains("A"));

        // a subject without questions: submit and the answer sheet only say so
        WriteActivity empty = launch(WriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), WriteActivity.class)
                .putExtra("id", "201").putExtra("type", 1009).putExtra("time", 1800000L));
        // Subject 201 has no questions, and the time extra 1800000 ms is 30 minutes;
        // ShadowToast.reset clears the toast from loading so the next check sees only the toast
        // raised by submit.
        waitUntil(() -> "暂无试题".equals(latestToast()));
        ShadowToast.reset();
        click(empty.findViewById(R.id.tv_write_submit));
        assertEquals("暂无试题", latestToast());
        // With no questions, opening the answer sheet starts no other screen.
        click(empty.findViewById(R.id.iv_write_answer));
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void pastPaperIsAnsweredAndSubmittedToTheReport() throws Exception {
        signIn();
        // Subject 101 lists two past papers; the second row is opened.
        ExaminationPaperYearActivity papers = launch(ExaminationPaperYearActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ExaminationPaperYearActivity.class).putExtra("id", "101"));
        RecyclerView list = papers.findViewById(R.id.tool_recycler);
        waitUntil(() -> count(list) == 2);
        assertTrue(texts(list).contains("2022年高等数学真题"));
        row(list, 1).performClick();
        WriteActivity paper = pages(follow(papers, WriteActivity.class));
        // A past paper is untimed, so its countdown view is gone.
        assertEquals(View.GONE, paper.findViewById(R.id.tv_write_time).getVisibility());
        answer(paper, 1);
        paper.findViewById(R.id.tv_write_submit).performClick();
        ReportActivity report = followLater(paper, ReportActivity.class);
        // One of four answers is right: a score of 25 and a rate written with one decimal, 25.0%.
        assertEquals("25", text(report, R.id.tv_report_score));
        assertEquals("共4道，答对1题，正确率25.0%", text(report, R.id.tv_report_content));
    }

    @Test
    public void formalExamFromTheOnlineTabIsSatAndItsResultShown() throws Exception {
        signIn();
        // ten more offline exams, so that the offline tab has a second page
        java.lang.reflect.Method table = backend.getClass().getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        JsonArray groups = (JsonArray) table.invoke(backend, "exam_groups");
        for (int id = 10; id < 20; id++) {
            JsonObject group = groups.get(1).getAsJsonObject().deepCopy();
            group.addProperty("id", id);
            groups.add(group);
        }
        // recreated as on rotation, the offline tab still lists offline exams, and pages on past its tenth
        MyTestActivity mine = recreate(launch(MyTestActivity.class));
        MyTestFragment offlineTab = (MyTestFragment) mine.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_test + ":0");
        RecyclerView offline = offlineTab.getView().findViewById(R.id.tool_recycler);
        // The first page holds ten exams, and one load-more brings an eleventh without reaching
        // the no-more-data state.
        waitUntil(() -> count(offline) == 10);
        assertTrue(texts(laidOut(offline)).contains("2099年统一考试（线下）"));
        offlineTab.onLoadMore();
        waitUntil(() -> count(offline) == 11);
        assertFalse(noMoreData(offlineTab.toolSmart));

        ViewPager tabs = mine.findViewById(R.id.pager_test);
        // Tab 1 is the online list; after idling, the pager's child 1 holds its view, which lists
        // two exams.
        tabs.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView online = tabs.getChildAt(1).findViewById(R.id.tool_recycler);
        waitUntil(() -> count(online) == 2);
        assertTrue(texts(online).contains("2024春季期末考试（线上）"));
        row(online, 0).performClick();
        TestDataActivity detail = follow(mine, TestDataActivity.class);
        RecyclerView subjects = detail.findViewById(R.id.recycler_subject);
        waitUntil(() -> count(subjects) == 2);
        // The exam's state reads 考试中; row 1 opens its second subject for answering.
        assertEquals("考试中", text(detail, R.id.tv_data_test_state));
        row(subjects, 1).performClick();
        WriteActivity exam = pages(follow(detail, WriteActivity.class));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tv_write_time).getVisibility());
        // the exam counts down to its own end, not to the first subject's
        long left = Helper.dateToStamp("2099-12-30 23:59:59") - System.currentTimeMillis();
        // The time extra must match the milliseconds left until the exam's end, with a 60 second
        // tolerance for the time between launch and this check.
        assertEquals(left, exam.getIntent().getLongExtra("time", 0), 60000);
        answer(exam, 0);
        exam.findViewById(R.id.tv_write_submit).performClick();
        ExamActivity result = followLater(exam, ExamActivity.class);
        // One of three right scores 30 here, and the rate reads 33% with no decimals, unlike the
        // past paper's 25.0%.
        assertEquals("30", text(result, R.id.tv_report_score));
        assertTrue(text(result, R.id.tv_report_content).startsWith("共3道，答对1题，正确率33%"));
        assertEquals("3", rebound(result.findViewById(R.id.recycler_report), 2));
        // a report that lists the exam's questions only still shows them
        JsonObject content = new JsonParser().parse(result.getIntent().getStringExtra("content")).getAsJsonObject();
        content.add("simulate_exam_exercises", new JsonArray());
        ExamActivity only = launch(ExamActivity.class, new Intent(result.getIntent()).putExtra("content", content.toString()));
        assertEquals(3, count(only.findViewById(R.id.recycler_report)));
    }

    @Test
    public void failedExamOffersARetakeThatGoesToPayment() throws Exception {
        signIn();
        TestDataActivity detail = launch(TestDataActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TestDataActivity.class).putExtra("id", "3").putExtra("type", 0));
        // Test 3 is completed and was failed, so the start button offers 立即补考 and opens the retake
        // screen.
        waitUntil(() -> text(detail, R.id.tv_data_test_state).equals("已完成"));
        assertEquals("立即补考", text(detail, R.id.bt_test_start));
        detail.findViewById(R.id.bt_test_start).performClick();
        RetestExamActivity retake = follow(detail, RetestExamActivity.class);
        // The retake button shows a price once loaded; submitting starts PaymentMethod with type
        // 1012 and a non-empty order id.
        waitUntil(() -> text(retake, R.id.bt_exam_submit).startsWith("￥"));
        assertTrue(texts(laidOut(retake.findViewById(R.id.recycler_exam))).contains("计算机基础"));
        retake.findViewById(R.id.bt_exam_submit).performClick();
        waitUntil(() -> shadowOf(retake).peekNextStartedActivity() != null);
        Intent pay = shadowOf(retake).getNextStartedActivity();
        assertEquals(PaymentMethod.class.getName(), pay.getComponent().getClassName());
        assertEquals(1012, pay.getIntExtra("type", 0));
        assertFalse(pay.getStringExtra("order_id").isEmpty());
    }

    @Test
    public void collectedQuestionIsShownAnsweredAndUncollected() throws Exception {
        signIn();
        WriteCollectActivity collected = launch(WriteCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteCollectActivity.class).putExtra("id", "1"));
        ViewPager pager = collected.findViewById(R.id.pager_write);
        // The collected question 1 is shown as a single page; tapping option 0 reveals its
        // analysis.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View page = pager.getChildAt(0);
        assertTrue(texts(page).contains("函数 f(x)=x² 的导数是？"));
        row(page.findViewById(R.id.recycler_write), 0).performClick();
        waitUntil(() -> page.findViewById(R.id.ly_write_analyse).getVisibility() == View.VISIBLE);
        collected.findViewById(R.id.ly_write_right).performClick();
        waitUntil(() -> "收藏成功".equals(latestToast()));
        // Calling onPageSelected(0) runs the page-shown logic again, after which collect switches
        // back to uncollected.
        collected.onPageSelected(0); // shown again, as after a swipe away and back
        collected.findViewById(R.id.ly_write_right).performClick();
        waitUntil(() -> "取消收藏成功".equals(latestToast()));

        // a question no longer there: the collect button only says there is none
        WriteCollectActivity gone = launch(WriteCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteCollectActivity.class).putExtra("id", "999"));
        // Question 999 does not exist; settle lets its load finish before collect is tapped.
        settle();
        click(gone.findViewById(R.id.ly_write_right));
        assertEquals("暂无试题", latestToast());
    }

    @Test
    public void imageViewerSavesOnLongPressAndClosesOnTap() throws Exception {
        // A 4 by 4 PNG is written to the cache dir and opened through its file URI.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "q.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        WriteImgActivity viewer = launch(WriteImgActivity.class, new Intent(RuntimeEnvironment.getApplication(), WriteImgActivity.class)
                .putExtra("imgUrl", png.toURI().toString()).putExtra("imgName", "准考证"));
        View image = viewer.findViewById(R.id.iv_write_img);
        waitUntil(() -> ((android.widget.ImageView) image).getDrawable() != null);
        // Only ACTION_DOWN is sent, and idling one second passes the long-press timeout, which
        // opens the save dialog; confirming it writes 11111.jpg to the app's external pictures
        // dir.
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        clickAction((QMUIDialog) ShadowDialog.getLatestDialog(), "确定");
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "11111.jpg");
        assertTrue(saved.length() > 0);
        // A plain tap on the image closes the viewer.
        image.performClick();
        assertTrue(viewer.isFinishing());
    }
}
