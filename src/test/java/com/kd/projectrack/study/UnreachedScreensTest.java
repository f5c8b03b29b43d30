/*
 * Starts screens that are launched directly with only the extras they read, and checks what each
 * shows or starts. The exam details screen is checked for exam 1, which is in progress, and exam
 * 3, which is finished with a retake. Further checks cover a second details screen, two screens
 * with no extras, the practice tree and two dialogs.
 */
package com.kd.projectrack.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.kd.projectrack.R;
import com.kd.projectrack.dialog.ApplyPaySuccessDialog;
import com.kd.projectrack.mine.example.AnswerCardActivity;
import com.kd.projectrack.mine.example.WriteActivity;
import com.kd.projectrack.mine.example.WriteDialog;
import com.kd.projectrack.mine.mytest.RetestExamActivity;
import com.kd.projectrack.mine.simulationtest.SimulationTestActivity;
import com.kd.projectrack.mine.testdetails.TestDetails1Activity;
import com.kd.projectrack.mine.testdetails.TestDetails2Activity;
import com.kd.projectrack.mine.testdetails.TestDetailsActivity;
import com.kd.projectrack.practice.PracticeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J62: the screens nothing opens work when started with the extras they read. */
public class UnreachedScreensTest extends StudyTestBase {

    @Test
    public void examDetailsScreenStartsTheExamInProgress() throws Exception {
        signIn();
        // Exam 1 is in progress: once its data arrives, the button turns into the start-exam
        // button, and tapping it starts WriteActivity with type 1011.
        TestDetailsActivity details = launch(TestDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TestDetailsActivity.class).putExtra("id", "1").putExtra("type", 0));
        TextView start = details.findViewById(R.id.bt_test_start);
        waitUntil(() -> "立即考试".contentEquals(start.getText()));
        start.performClick();
        Intent exam = shadowOf(details).getNextStartedActivity();
        assertEquals(WriteActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(1011, exam.getIntExtra("type", 0));

        // a finished exam with a retake allowed: the retake button leads to its sign-up
        TestDetailsActivity finished = launch(TestDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TestDetailsActivity.class).putExtra("id", "3").putExtra("type", 0));
        TextView retake = finished.findViewById(R.id.bt_test_start);
        waitUntil(() -> "立即补考".contentEquals(retake.getText()));
        click(retake);
        Intent signUp = shadowOf(finished).getNextStartedActivity();
        // The null check makes a missing start fail as a failed assertion instead of a
        // NullPointerException.
        assertEquals(RetestExamActivity.class.getName(), signUp == null ? null : signUp.getComponent().getClassName());
        // The retake sign-up receives id "1" as a string extra, and it is not exam 3's id.
        assertEquals("1", signUp.getStringExtra("id"));

        TestDetails2Activity other = launch(TestDetails2Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                TestDetails2Activity.class).putExtra("id", "1"));
        // After the data requests settle, the second details screen must still be open.
        settle();
        assertTrue(!other.isFinishing());
    }

    @Test
    public void staticScreensAndDialogsShow() {
        launch(TestDetails1Activity.class);
        launch(AnswerCardActivity.class);
        PracticeActivity practice = launch(PracticeActivity.class);
        RecyclerView tree = practice.findViewById(R.id.ry_practice);
        // The practice tree shows sixteen rows, and row 1 opens the mock-exam screen.
        assertEquals(16, count(tree));
        row(tree, 1).performClick();
        assertEquals(SimulationTestActivity.class.getName(),
                shadowOf(practice).getNextStartedActivity().getComponent().getClassName());

        // The image dialog takes an image URL and must show its image view.
        WriteDialog image = new WriteDialog(practice, "https://media.example/q.png");
        image.show();
        assertTrue(image.isShowing() && image.findViewById(R.id.iv_dlg_img) != null);
        ApplyPaySuccessDialog paid = new ApplyPaySuccessDialog(practice);
        paid.show();
        assertTrue(paid.isShowing() && paid.findViewById(R.id.mTvOk) != null);
    }
}
