/*
 * Tests the study tab and the course screens: the specialty and subject list in MainActivity's
 * study fragment, CourseActivity's course rows and their learned, in-progress, apply and locked
 * states, CourseDataActivity with its video, handout, exercises and collection, and the Mine lists
 * in CourseListActivity. studyList(), courses(), course() and play() open these screens and wait
 * until their data has arrived. Every test but one signs in first; the expired-token test plants a
 * token that the backend rejects.
 */
package com.kd.projectrack.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.kd.current.util.SharedUtil;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.land.LoginActivity;
import com.kd.projectrack.mine.course.CourseListActivity;
import com.kd.projectrack.mine.questiontypes.QuestionTypesActivity;
import com.kd.projectrack.mine.simulationtest.SimulationTestActivity;
import com.kd.projectrack.study.fragment.ExaminationPaperYearActivity;
import com.kd.projectrack.study.fragment.StudyListFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J45 study tab, J46 course list, J47 course video / handout / exercises / collect, J48 the Mine study lists. */
public class StudyTest extends StudyTestBase {

    /**
     * The fragment is added through a transaction, so the looper is idled before it is looked up
     * by its "studyFragment" tag.
     */
    private RecyclerView studyList(MainActivity main) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment study = main.getSupportFragmentManager().findFragmentByTag("studyFragment");
        return study.getView().findViewById(R.id.tool_recycler);
    }

    /**
     * Opens the course list for subject "101" and waits for its four course rows to arrive.
     */
    private CourseActivity courses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("id", "101").putExtra("title", "高等数学").putExtra("titleContent", "专科").putExtra("specialty_id", "1");
        CourseActivity courses = launch(CourseActivity.class, intent);
        RecyclerView list = courses.findViewById(R.id.tool_recycler);
        waitUntil(() -> count(list) == 4);
        return courses;
    }

    private CourseDataActivity course(String id, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDataActivity.class)
                .putExtra("id", id).putExtra("specialty_id", "1").putExtra("title", "第二章 导数与微分")
                .putExtra("titleContent", "专科").putExtra("status", status);
        CourseDataActivity course = launch(CourseDataActivity.class, intent);
        // The pages of the detail screen are set only once the screen has its data, so the wait
        // keeps tests from reading an empty pager.
        waitUntil(() -> ((ViewPager) course.findViewById(R.id.pager_course)).getAdapter() != null);
        return course;
    }

    @Test
    public void studyTabShowsSpecialtiesAndASubjectOpensItsCourses() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.radio_main_study).performClick();
        RecyclerView list = studyList(main);
        waitUntil(() -> count(list) == 1);
        assertTrue(texts(list).contains("计算机科学与技术"));

        // The test reaches the fragment's nested list fragment to call onLoadMore() as a scroll to
        // the end would.
        StudyListFragment specialties = ((StudyFragment) main.getSupportFragmentManager().findFragmentByTag("studyFragment")).studyFragment;
        specialties.onLoadMore();
        settle();
        // The single specialty was the whole list, so loading more leaves the refresh layout in
        // its no-more-data state.
        assertTrue(noMoreData(specialties.toolSmart));
        // Tapping a specialty expands it: one row becomes three, the specialty and its two
        // subjects, with subject "计算机基础" last.
        row(list, 0).performClick();
        assertEquals(3, count(list));
        assertTrue(texts(row(list, 2)).contains("计算机基础"));
        row(list, 1).performClick();
        CourseActivity courses = follow(main, CourseActivity.class);
        assertTrue(texts(courses.findViewById(R.id.tv_course_title)).contains("高等数学"));
        RecyclerView rows = courses.findViewById(R.id.tool_recycler);
        waitUntil(() -> count(rows) == 4);
        String shown = texts(rows);
        // The four course rows show one of each state, and the first one reads its title, a
        // newline, then its state.
        assertTrue(shown.contains("第一章 函数与极限\n已学习") && shown.contains("学习中") && shown.contains("需申请") && shown.contains("未解锁"));
    }

    @Test
    public void aSubjectOfASpecialtyInItsExamPeriodOnlyToasts() {
        signIn();
        // enrolled, paid and placed in a class of 通信技术, whose exams are running
        int order = call("POST", "recruit_student/sign_up/create_order", "specialty_id", "5", "type", "0")
                .getAsJsonObject("data").get("id").getAsInt();
        backend.confirmPayment(String.valueOf(order));
        call("POST", "squad/join", "specialty_order_id", "" + order, "study_address_id", "1", "exam_address_id", "3");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.radio_main_study).performClick();
        RecyclerView list = studyList(main);
        waitUntil(() -> count(list) == 2);
        // Row 1 expands the new specialty, and row 2 is then its first subject.
        row(list, 1).performClick();
        row(list, 2).performClick();
        assertEquals("科目考试中，暂不能观看视频", latestToast());
        // In the exam period the tap shows only a toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void studyTabLogsOutOnAnExpiredToken() {
        // Storing an expired token before launch makes the study tab's first request fail.
        SharedUtil.userInfo(RuntimeEnvironment.getApplication()).edit().putString("token", "Bearer expired").commit();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.radio_main_study).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        follow(main, LoginActivity.class);
        // The failed request clears the stored token and sends the user to the login screen.
        assertTrue(SharedUtil.userInfo(RuntimeEnvironment.getApplication()).getString("token", "").isEmpty());
        // The list stays empty, because no data came back.
        assertEquals(0, count(studyList(main)));
    }

    @Test
    public void courseListAppliesForAFinishedCourseAndOpensTheOthers() throws Exception {
        signIn();
        CourseActivity courses = courses();
        RecyclerView list = courses.findViewById(R.id.tool_recycler);

        // Row 3 is a locked course: a toast and no screen.
        row(list, 3).performClick();
        assertEquals("课程暂未解锁", latestToast());
        assertNull(shadowOf(courses).getNextStartedActivity());

        // Row 2 is a course already learned, and tapping it asks in a dialog whether to apply to
        // study it again.
        row(list, 2).performClick();
        QMUIDialog ask = (QMUIDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("该视频已学习，是否申请再次学习"));
        clickAction(ask, "确定");
        waitUntil(() -> "已成功提交申请,请等待系统审核".equals(latestToast()));
        // After the application is accepted, a refresh shows that course as in progress.
        courses.onRefresh();
        waitUntil(() -> texts(list).contains("第三章 中值定理\n学习中"));

        row(list, 1).performClick();
        CourseDataActivity course = follow(courses, CourseDataActivity.class);
        // Row 1 opens the course detail with its id and status as string extras.
        assertEquals("1002", course.getIntent().getStringExtra("id"));
        assertEquals("1", course.getIntent().getStringExtra("status"));
        // a refresh that finds no courses shows none of the old ones
        courses.getIntent().putExtra("id", "201");
        courses.onRefresh();
        waitUntil(() -> count(list) == 0);
    }

    @Test
    public void courseVideoResumesFromTheSavedTimeWhichPauseAndBackSave() throws Exception {
        signIn();
        CourseDataActivity course = course("1002", "1");
        // The saved position starts at 0 for this course's video.
        SuperPlayerView player = play(course);
        assertEquals("5285890799710671002", player.getModel().fileId);
        assertEquals(0, player.getCurrentPosition());
        // progressForTest() moves the playback position to 120 seconds.
        player.progressForTest(120);
        // onPause saves the position, and settle() lets the save request reach the backend.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(course);
        settle();

        CourseDataActivity again = course("1002", "1");
        SuperPlayerView player2 = play(again);
        assertEquals(120, player2.getCurrentPosition());
        player2.progressForTest(300);
        // The back key also saves the position, here 300, and finishes the screen.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        settle();
        assertEquals(300, play(course("1002", "1")).getCurrentPosition());
    }

    /**
     * Taps the play icon, which sets up the player, and then returns the player view.
     */
    private static SuperPlayerView play(CourseDataActivity course) {
        course.findViewById(R.id.iv_course_data_play).performClick();
        return course.findViewById(R.id.tool_player);
    }

    @Test
    public void courseDetailShowsHandoutAndExercisesAndCollects() throws Exception {
        signIn();
        CourseDataActivity course = course("1002", "1");
        ViewPager pager = course.findViewById(R.id.pager_course);
        // The first pager page is the handout, loaded as a URL built from the course id 1002.
        WebView handout = pager.getChildAt(0).findViewById(R.id.web_info);
        assertEquals("https://web.example/handout/1002", shadowOf(handout).getLastLoadedUrl());

        RecyclerView exercises = course.findViewById(R.id.recycler_practice);
        View first = row(exercises, 0);
        // The parsing block stays hidden until an option is answered.
        assertEquals(View.GONE, first.findViewById(R.id.mLayoutParsing).getVisibility());
        RecyclerView options = first.findViewById(R.id.mRecyclerViewOptions);
        // Option 1 is a wrong answer, giving the wrong-answer toast.
        row(options, 1).performClick();
        assertEquals("回答错误", latestToast());
        // Row 0 is fetched again to read it as now bound, and it shows the explanation.
        first = row(exercises, 0);
        assertTrue(texts(first).contains("正弦的导数是余弦。"));

        course.findViewById(R.id.ly_course_collect).performClick();
        waitUntil(() -> "收藏成功".equals(latestToast()));
        // A second tap on the collect button removes the collection made by the first tap.
        course.findViewById(R.id.ly_course_collect).performClick();
        waitUntil(() -> "取消收藏成功".equals(latestToast()));

        // a multiple-choice exercise with both right keys picked is right
        RecyclerView multi = course("1011", "1").findViewById(R.id.recycler_practice);
        // Options 0 and 1 are the two right keys of course 1011's multiple-choice exercise;
        // picking them submits nothing until bt_submit is tapped.
        row(row(multi, 0).findViewById(R.id.mRecyclerViewOptions), 0).performClick();
        row(row(multi, 0).findViewById(R.id.mRecyclerViewOptions), 1).performClick();
        row(multi, 0).findViewById(R.id.bt_submit).performClick();
        assertEquals("回答正确", latestToast());
    }

    @Test
    public void mineListsOpenTheScreenOfTheirKind() throws Exception {
        signIn();
        // The two arrays run in parallel: the Mine list titled titles[i] must lead to the screen
        // next[i].
        Class<?>[] next = {CourseActivity.class, QuestionTypesActivity.class, SimulationTestActivity.class, ExaminationPaperYearActivity.class};
        String[] titles = {"我的课程", "我的题库", "模拟考试", "历年真题"};
        for (int i = 0; i < titles.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class).putExtra("title", titles[i]);
            CourseListActivity screen = launch(CourseListActivity.class, intent);
            RecyclerView list = screen.findViewById(R.id.tool_recycler);
            waitUntil(() -> count(list) == 1);
            // Tapping row 0 expands it, and row 1 is the child row whose tv_son_study text must
            // not be empty.
            row(list, 0).performClick();
            assertFalse(((TextView) row(list, 1).findViewById(R.id.tv_son_study)).getText().toString().isEmpty());
            row(list, 1).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(next[i].getName(), started.getComponent().getClassName());
            // Each kind of screen receives the subject id "101" as a string extra.
            assertEquals("101", started.getStringExtra("id"));
        }
    }
}
