/*
 * Drives the question-bank screens through Robolectric: a bank page of cards, a list of question
 * kinds, a list of knowledge points, the quiz screen WriteActivity, and the worked-answer screens
 * for subjective questions. bank(), pick() and practice() build the common paths. bank() opens
 * bank "101" and waits for its cards. pick() clicks through a kind and a point to the screen they
 * open. practice() launches WriteActivity directly with the extras that the point screen sends.
 * Every test calls signIn() first, and the backend keeps answers, wrong-book entries and
 * collections between launches, so later steps of a test depend on answers given earlier in it.
 */
package com.kd.projectrack.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.kd.projectrack.R;
import com.kd.projectrack.mine.example.KnowledgeActivity;
import com.kd.projectrack.mine.example.ProblemActivity;
import com.kd.projectrack.mine.example.ProblemDataActivity;
import com.kd.projectrack.mine.example.QuestionActivity;
import com.kd.projectrack.mine.example.WriteActivity;
import com.kd.projectrack.mine.questiontypes.QuestionTypesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J49 bank types, J50 question kinds, J51 knowledge points, J52 practice, J53 wrong-question book, J54 subjective questions. */
public class QuestionBankTest extends StudyTestBase {

    /**
     * Opens the bank page for id "101" and waits until its list has three cards; callers then
     * index rows 0 and 2, which exist only after the server answer has filled the adapter.
     */
    private QuestionTypesActivity bank() {
        QuestionTypesActivity bank = launch(QuestionTypesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionTypesActivity.class).putExtra("id", "101"));
        RecyclerView cards = bank.findViewById(R.id.rv_questiontypes);
        waitUntil(() -> count(cards) == 3);
        return bank;
    }

    /** From the bank page through the kind and the knowledge point (both rows of the lists) to the screen they open. */
    private KnowledgeActivity pick(int kind, int point) {
        QuestionTypesActivity bank = bank();
        // Row 0 is the must-know bank card, and its tv_item_into link opens the kind list.
        row(bank.findViewById(R.id.rv_questiontypes), 0).findViewById(R.id.tv_item_into).performClick();
        QuestionActivity kinds = follow(bank, QuestionActivity.class);
        RecyclerView kindList = kinds.findViewById(R.id.ry_question);
        // The kind list fills from the server, so its four rows must be there before a row index
        // is used.
        waitUntil(() -> count(kindList) == 4);
        // The row index chooses the kind; in the first test, kind row 1 and point row 0 give
        // questionCode 1 and studyCode 1 in the started intent.
        row(kindList, kind).performClick();
        kinds.findViewById(R.id.tv_course_sure).performClick();
        KnowledgeActivity points = follow(kinds, KnowledgeActivity.class);
        row(points.findViewById(R.id.ry_question), point).performClick();
        // Confirming on the point screen starts the next screen and closes both selection screens,
        // so the caller reads the next started activity from the returned point screen.
        points.findViewById(R.id.tv_course_sure).performClick();
        assertTrue(points.isFinishing() && kinds.isFinishing());
        return points;
    }

    /** Practice of the must-know bank, single choice, knowledge point 1 (one question, answer B). */
    private WriteActivity practice(int studyCode) {
        // Kind 0 is single choice; the two-argument overload supplies the same bank extras.
        return practice(0, studyCode);
    }

    /** Practice of the must-know bank: a kind of question (1 multiple choice) and a knowledge point. */
    private WriteActivity practice(int questionCode, int studyCode) {
        // The extras match those the first test finds on the intent sent by the point screen: id
        // "101", state "0", type 1008.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteActivity.class).putExtra("id", "101")
                .putExtra("title", "必会题库").putExtra("state", "0").putExtra("type", 1008)
                .putExtra("questionCode", questionCode).putExtra("studyCode", studyCode);
        // pages() waits until the pager has at least one question page, so choose() and page()
        // have a fragment to read.
        return pages(launch(WriteActivity.class, intent));
    }

    private static void choose(WriteActivity write, int option) {
        // The option index is the row in the current page's option list; for point 1, index 1 is
        // the right answer B and index 0 is wrong.
        row(page(write).findViewById(R.id.recycler_write), option).performClick();
    }

    @Test
    public void bankCardsLeadThroughKindAndKnowledgePointToPractice() throws Exception {
        signIn();
        KnowledgeActivity points = pick(1, 0);
        // getNextStartedActivity() returns the intent that the point screen sent after confirm.
        Intent started = shadowOf(points).getNextStartedActivity();
        assertEquals(WriteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("questionCode", -1));
        assertEquals(1, started.getIntExtra("studyCode", -1));
        assertEquals(1008, started.getIntExtra("type", -1));
        assertEquals("0", started.getStringExtra("state"));
    }

    @Test
    public void bankCardsCountAnsweredAndRightQuestions() throws Exception {
        signIn();
        // Option 1 is B, the right answer to point 1's single question, so one answer is given and
        // it is right.
        choose(practice(1), 1);
        // settle() lets the answer's request finish before the bank is reopened and its counts are
        // read.
        settle();
        View mustKnow = row(bank().findViewById(R.id.rv_questiontypes), 0);
        assertTrue(texts(mustKnow).contains("共 5 题"));
        assertEquals("1 题", ((TextView) mustKnow.findViewById(R.id.tv_item_practice_question)).getText().toString());
        // One right out of one answered gives 100.00%, printed with two decimals.
        assertEquals("100.00%", ((TextView) mustKnow.findViewById(R.id.tv_item_correct_question)).getText().toString());
    }

    @Test
    public void practiseShowsAnswerAndParsingWhenWrongAndTheSheetAfterTheLastRight() throws Exception {
        signIn();
        WriteActivity write = practice(1);
        assertTrue(texts(page(write)).contains("函数 f(x)=x² 的导数是？"));
        // Option 0 is wrong, so the screen shows the analysis block and the wrong-answer toast
        // instead of moving on.
        choose(write, 0);
        waitUntil(() -> page(write).findViewById(R.id.ly_write_analyse).getVisibility() == View.VISIBLE);
        assertEquals("试题已答错啦", latestToast());
        String shown = texts(page(write));
        // The shown analysis includes the explanation text and the right key B; the message
        // argument prints the whole page text if this fails.
        assertTrue(shown, shown.contains("幂函数求导") && shown.contains("B"));

        write.findViewById(R.id.iv_write_answer).performClick();
        waitUntil(() -> write.findViewById(R.id.ly_answer_all).getVisibility() == View.VISIBLE);
        // Point 1 holds one question, so the answer sheet lists one row.
        assertEquals(1, count(write.findViewById(R.id.recycler_write_answer)));

        WriteActivity second = practice(2);
        // Point 2's only question is answered right on its last page, so the sheet opens at once
        // and the analysis block stays hidden.
        choose(second, 1);
        waitUntil(() -> second.findViewById(R.id.ly_answer_all).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(second).findViewById(R.id.ly_write_analyse).getVisibility());

        // a multiple choice (A, C, D) whose first submit fails is judged right when sent again
        WriteActivity multi = practice(1, 2);
        // Picking several options does not submit a multiple-choice question; the bt_write_last
        // tap below sends it.
        for (int option : new int[]{0, 2, 3}) choose(multi, option);
        // The first tap goes out with an expired token and fails with the login toast. The token
        // is then restored and the tap is repeated, so the check shows that a failed submit still
        // lets the same answer be sent and judged again.
        tapFailingThenAgain(page(multi).findViewById(R.id.bt_write_last));
        waitUntil(() -> multi.findViewById(R.id.ly_answer_all).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(multi).findViewById(R.id.ly_write_analyse).getVisibility());
    }

    @Test
    public void practiceCollectsAndUncollectsTheQuestion() throws Exception {
        signIn();
        WriteActivity write = practice(1);
        // ly_write_right toggles collection of the shown question; the first tap collects it.
        write.findViewById(R.id.ly_write_right).performClick();
        waitUntil(() -> "收藏成功".equals(latestToast()));
        // The screen reloads after collecting, and settle() waits for that reload before the sheet
        // is opened.
        settle();
        // the answer sheet after the reload holds the practised question only
        write.findViewById(R.id.iv_write_answer).performClick();
        waitUntil(() -> write.findViewById(R.id.ly_answer_all).getVisibility() == View.VISIBLE);
        assertEquals(1, count(write.findViewById(R.id.recycler_write_answer)));
        // A fresh launch of the same practice finds the question already collected, so the same
        // tap now removes it.
        WriteActivity again = practice(1);
        again.findViewById(R.id.ly_write_right).performClick();
        waitUntil(() -> "取消收藏成功".equals(latestToast()));
    }

    @Test
    public void wrongBookHoldsWrongAnswersAndARightOneMovesOn() throws Exception {
        signIn();
        // Wrong answers to point 1 and point 2 put two questions into the wrong-question book.
        choose(practice(1), 0);
        choose(practice(2), 0);
        settle();
        QuestionTypesActivity bank = bank();
        // Card index 2 opens the wrong-question book straight into a quiz screen.
        row(bank.findViewById(R.id.rv_questiontypes), 2).findViewById(R.id.tv_item_into).performClick();
        WriteActivity wrong = pages(follow(bank, WriteActivity.class));
        ViewPager pager = wrong.findViewById(R.id.pager_write);
        assertEquals(2, pager.getAdapter().getCount());
        // Option 1 answers the first wrong question right, and the pager advances to page 1.
        choose(wrong, 1);
        waitUntil(() -> pager.getCurrentItem() == 1);
        // a question answered right stays in the book, and collecting follows the page shown
        click(wrong.findViewById(R.id.iv_write_answer));
        waitUntil(() -> wrong.findViewById(R.id.ly_answer_all).getVisibility() == View.VISIBLE);
        // The right answer does not remove the question from the book, so the sheet still lists
        // two.
        assertEquals(2, count(wrong.findViewById(R.id.recycler_write_answer)));
        click(wrong.findViewById(R.id.ly_write_right));
        waitUntil(() -> "收藏成功".equals(latestToast()));
        settle();
        // The second tap on the same page removes the collection made by the first one.
        click(wrong.findViewById(R.id.ly_write_right));
        waitUntil(() -> "取消收藏成功".equals(latestToast()));
        settle();
        // The server's exercise collection list is empty afterwards, which shows that both taps
        // acted on the same question, the one on the page shown.
        assertEquals(0, call("GET", "user/collection/index/exercises").getAsJsonArray("data").size());
    }

    @Test
    public void subjectiveQuestionOpensTheWorkedAnswerOfAPoint() throws Exception {
        signIn();
        // Kind row 3 is the subjective kind; point row 0 opens ProblemActivity instead of the quiz
        // screen.
        KnowledgeActivity points = pick(3, 0);
        ProblemActivity problems = follow(points, ProblemActivity.class);
        // The index label "1/1" appears once the point's single question has loaded.
        waitUntil(() -> "1/1".equals(((android.widget.TextView) problems.findViewById(R.id.tv_index)).getText().toString()));
        ViewPager pager = problems.findViewById(R.id.mViewPager);
        // Idling the main looper lets the pager attach its first page before getChildAt(0) reads
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = pager.getChildAt(0);
        assertTrue(texts(page).contains("求函数 f(x)=x³-3x 的极值。"));
        // Row 1 of the problem page's list opens the worked answer of the question.
        row(page.findViewById(R.id.recycler_problem), 1).performClick();
        ProblemDataActivity answer = follow(problems, ProblemDataActivity.class);
        WebView web = answer.findViewById(R.id.web_problem);
        // The answer screen fills its WebView through loadDataWithBaseURL, so the test waits until
        // the shadow has recorded such a call.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("极大值 2"));
        // rotated, the recreated page still shows its question
        ProblemActivity turned = recreate(problems);
        settle();
        View again = ((ViewPager) turned.findViewById(R.id.mViewPager)).getChildAt(0);
        assertTrue(texts(again).contains("求函数 f(x)=x³-3x 的极值。"));
    }
}
