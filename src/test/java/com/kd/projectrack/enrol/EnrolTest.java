/*
 * Robolectric tests of the enrolment journey against the test backend. They cover browsing
 * categories, the specialty and audition detail screens, the enrolment form's pricing and referral
 * code, the agreement list, WeChat and Alipay payment results, the web and native profile forms,
 * and choosing study and exam places. Where a screen needs a token, tests sign in through the
 * backend first. Each screen is built from an intent carrying the extras its caller would set, and
 * tests poll the main looper for server answers. The helpers at the end build those intents, wait
 * with a toast-aware timeout and click list rows by their text.
 */
package com.kd.projectrack.enrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alipay.sdk.app.PayTask;
import com.kd.projectrack.AppTestBase;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.home.SearchActivity;
import com.kd.projectrack.land.LoginActivity;
import com.kd.projectrack.mine.myorder.WebHomeActivity;
import com.kd.projectrack.study.StudyFragment;
import com.kd.projectrack.type.PerfectInfoActivity;
import com.kd.projectrack.type.TypeActivity;
import com.kd.projectrack.type.agreement.AgreementListActivity;
import com.kd.projectrack.type.apply.ApplyActivity;
import com.kd.projectrack.type.informationsharing.InformationSharingActivity;
import com.kd.projectrack.type.listendetails.ListenDetailsAvtivity;
import com.kd.projectrack.type.paymentmethod.PaymentMethod;
import com.kd.projectrack.type.paysuccess.CourseAddressActivity;
import com.kd.projectrack.type.paysuccess.ExamAddressActivity;
import com.kd.projectrack.type.paysuccess.PaySuccessActivity;
import com.kd.projectrack.type.typedetails.TypeDetailsActivity;
import com.kd.projectrack.util.X5WebView;
import com.kd.projectrack.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.smtt.sdk.ValueCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** J26-J36: categories, specialty detail, audition, enrolment, its payment, profile and class placement. */
public class EnrolTest extends AppTestBase {

    /** ButterKnife lets one click through until the main looper runs again; an earlier test may have left it shut. */
    @Before
    public void clicksOpen() throws Exception {
        // The debounce flag is static: if an earlier test ended on a click, it may still be false.
        // The first click of this test would then be dropped, so it is reset before every test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void unpaid() {
        // Alipay's answer is switched by a static test hook. Resetting it to unpaid after every
        // test keeps a paid answer from carrying into the next one.
        PayTask.answerPaidForTest(false);
    }

    @Test
    public void categoryTabShowsSectionsSwitchesCategoryAndOpensSpecialtyAndSearch() throws Exception {
        // The category tab loads its lists over the network. await polls until the right list
        // shows the default category's sections, such as 成人高考.
        signIn();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.radio_main_type));
        await(() -> main.findViewById(R.id.ry_type_right) != null
                && texts(main.findViewById(R.id.ry_type_right)).contains("成人高考"));
        assertTrue(texts(main.findViewById(R.id.ry_type_left)).contains("职业技能"));
        assertTrue(texts(main.findViewById(R.id.ry_type_right)).contains("会计学"));

        // Clicking a left row switches category: the right list reloads with that category's
        // sections, and the previous category's 会计学 disappears.
        clickRow(main.findViewById(R.id.ry_type_left), "职业技能", 0);
        await(() -> texts(main.findViewById(R.id.ry_type_right)).contains("计算机类"));
        assertFalse(texts(main.findViewById(R.id.ry_type_right)).contains("会计学"));
        clickRow(main.findViewById(R.id.ry_type_right), "Java", R.id.tv_content);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TypeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The type extra carries the tapped specialty's id, the same way the detail helper below
        // passes its id.
        assertEquals(4, detail.getIntExtra("type", 0));

        click(main.findViewById(R.id.ly_type_search));
        follow(main, SearchActivity.class);

        // TypeActivity opens on the given category and forwards corpsSystemId to the detail
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeActivity.class)
                .putExtra("id", 3).putExtra("corpsSystemId", "7");
        // With id 3, TypeActivity opens directly on that category without any left-row click.
        TypeActivity type = launch(TypeActivity.class, intent);
        await(() -> type.findViewById(R.id.ry_type_right) != null
                && texts(type.findViewById(R.id.ry_type_right)).contains("士官招生"));
        clickRow(type.findViewById(R.id.ry_type_right), "通信技术", R.id.tv_content);
        TypeDetailsActivity opened = follow(type, TypeDetailsActivity.class);
        // corpsSystemId reaches the detail unchanged, next to the tapped specialty's id.
        assertEquals("7", opened.getIntent().getStringExtra("corpsSystemId"));
        assertEquals(5, opened.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void specialtyDetailShowsHeaderCollectsOffersAuditionAndApplyAsStudent() throws Exception {
        signIn();
        // detail(1) returns only once the collect count is shown, so the header texts below have
        // been filled from the server.
        TypeDetailsActivity detail = detail(1);
        String header = texts(detail.getWindow().getDecorView());
        assertTrue(header, header.contains("学历提升·计算机科学与技术"));
        assertTrue(header, header.contains("2课时  12人收藏"));
        assertTrue(header, header.contains("¥ 1900.00"));
        assertTrue(header, header.contains("课程详情") && header.contains("学习流程"));

        // Collecting changes the label and shows a toast. A fresh detail screen then reads the new
        // state back from the server: 12 becomes 13 and the label reads 已收藏.
        click(detail.findViewById(R.id.ll_collect));
        await(() -> "收藏成功".equals(latestToast()));
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.tv_collect)).getText().toString());
        TypeDetailsActivity again = detail(1);
        assertTrue(texts(again.getWindow().getDecorView()).contains("13人收藏"));
        assertEquals("已收藏", ((TextView) again.findViewById(R.id.tv_collect)).getText().toString());
        // Uncollecting from the second screen flips the state back to 收藏.
        click(again.findViewById(R.id.ll_collect));
        await(() -> "取消收藏成功".equals(latestToast()));
        assertEquals("收藏", ((TextView) again.findViewById(R.id.tv_collect)).getText().toString());

        // the audition dialog lists only subjects with an audition
        click(detail.findViewById(R.id.tv_audition));
        // The dialog's list has no rows until it is laid out. A subject without an audition shows
        // no text in it.
        Dialog audition = ShadowDialog.getLatestDialog();
        RecyclerView subjects = audition.findViewById(R.id.rv_dialog);
        assertTrue(texts(laidOut(subjects)).contains("高等数学"));
        assertFalse(texts(subjects).contains("计算机基础"));
        clickRow(subjects, "高等数学", 0);
        ListenDetailsAvtivity listen = follow(detail, ListenDetailsAvtivity.class);
        // The tapped subject's id is passed on as the string extra subject_id.
        assertEquals("101", listen.getIntent().getStringExtra("subject_id"));

        // the seed user is an in-school student: apply offers the identity choice
        click(detail.findViewById(R.id.tv_apply));
        // Apply first asks the server about the user, so the identity dialog appears only after
        // that answer arrives. await polls for the dialog's student option.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_student) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_student));
        ApplyActivity apply = follow(detail, ApplyActivity.class);
        // Choosing student opens the form with type 1 and isStudent true, and passes the specialty
        // id as a string.
        assertEquals(1, apply.getIntent().getIntExtra("type", -1));
        assertTrue(apply.getIntent().getBooleanExtra("isStudent", false));
        assertEquals("1", apply.getIntent().getStringExtra("specialty_id"));
    }

    @Test
    public void signedOutCollectAndApplyGoToLogin() {
        // Without signIn no token is stored, so both collect and apply send the user to login
        // instead of calling the server.
        TypeDetailsActivity detail = detail(1);
        click(detail.findViewById(R.id.ll_collect));
        follow(detail, LoginActivity.class);
        click(detail.findViewById(R.id.tv_apply));
        follow(detail, LoginActivity.class);
    }

    @Test
    public void auditionShowsSubjectCollectsAndLeadsToApply() throws Exception {
        signIn();
        // These are the extras the audition screen reads from its caller, including the specialty
        // and corpsSystemId it forwards to the form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListenDetailsAvtivity.class)
                .putExtra("subject_id", "101").putExtra("specialty_id", "1").putExtra("corpsSystemId", "7")
                .putExtra("mDescribeUrl", "https://web.example/specialty/1/describe")
                .putExtra("mStudyProcessUrl", "https://web.example/specialty/1/process");
        ListenDetailsAvtivity listen = launch(ListenDetailsAvtivity.class, intent);
        // The title joins the specialty and subject names with a middle dot.
        await(() -> texts(listen.findViewById(R.id.tv_name)).contains("计算机科学与技术·高等数学"));
        assertEquals("64课时  12人收藏", ((TextView) listen.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("¥ 1000.00", ((TextView) listen.findViewById(R.id.tv_money)).getText().toString());

        click(listen.findViewById(R.id.ll_collect));
        await(() -> "收藏成功".equals(latestToast()));
        assertEquals("已收藏", ((TextView) listen.findViewById(R.id.tv_collect)).getText().toString());

        // Choosing non-student opens the form with type 0, and corpsSystemId is carried through.
        click(listen.findViewById(R.id.tv_listening));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_student) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_student));
        ApplyActivity apply = follow(listen, ApplyActivity.class);
        assertEquals(0, apply.getIntent().getIntExtra("type", -1));
        assertEquals("7", apply.getIntent().getStringExtra("corpsSystemId"));
    }

    @Test
    public void applyPricesChosenSubjectsWithReferralCodeAndCreatesOrder() throws Exception {
        signIn();
        // the seed user enrolled in specialty 1 before, so the subjects are chosen one by one
        ApplyActivity apply = apply(1, "1");
        TextView submit = apply.findViewById(R.id.tv_submit);
        click(submit);
        // Submitting with no subject chosen only shows a toast and starts nothing.
        await(() -> "请选择科目".equals(latestToast()));
        assertNull(shadowOf(apply).getNextStartedActivity());
        clickRow(apply.findViewById(R.id.ry_content), "高等数学", R.id.iv_one);
        // Selecting one subject updates the total at once, to 850.00.
        assertEquals("¥850.00确认报名", submit.getText().toString());

        EditText code = apply.findViewById(R.id.et_recommended_code);
        // The referral code is checked as it changes. An unknown code shows a toast and leaves the
        // price as it was.
        code.setText("XX");
        await(() -> "推荐码不存在".equals(latestToast()));
        code.setText("TJ2024");
        // A valid code lowers the total: 850.00 minus the 100.00 saving gives 750.00, and the
        // saving line appears.
        await(() -> submit.getText().toString().equals("¥750.00确认报名"));
        assertEquals("（将为您节省100.00元）", ((TextView) apply.findViewById(R.id.tv_discounts)).getText().toString());
        // another subject, then the code checked again: the discount is taken once
        clickRow(apply.findViewById(R.id.ry_content), "计算机基础", R.id.iv_one);
        // Adding 计算机基础 gives 1400.00, a total that still includes the single 100.00 saving.
        assertEquals("¥1400.00确认报名", submit.getText().toString());
        code.setText("TJ2024");
        // settle waits for the recheck request and its handling, so the assertion sees the final
        // price.
        settle();
        assertEquals("¥1400.00确认报名", submit.getText().toString());

        click(submit);
        await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        AgreementListActivity agreements = follow(apply, AgreementListActivity.class);
        // The discounted total, 1400.00, is handed on to the agreement list as specialty_money.
        assertEquals("1400.00", agreements.getIntent().getStringExtra("specialty_money"));
        assertEquals(1, agreements.getIntent().getIntExtra("type", -1));
        // a cleared code takes no discount, on screen or in the order, after another tick too
        code.setText("");
        // settle lets any check triggered by clearing the code finish before the next selection.
        settle();
        clickRow(apply.findViewById(R.id.ry_content), "计算机基础", R.id.iv_one);
        // Deselecting 计算机基础 leaves only 高等数学, at its full 850.00.
        assertEquals("¥850.00确认报名", submit.getText().toString());
        click(submit);
        await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // The second order also carries the undiscounted total.
        assertEquals("850.00", follow(apply, AgreementListActivity.class).getIntent().getStringExtra("specialty_money"));
    }

    @Test
    public void firstEnrolmentPricesAllSubjectsAndWrongCodeFailsTheOrder() throws Exception {
        signIn();
        // With type 0 and specialty 2, all subjects are priced together at 950.00, and no choice
        // is needed.
        ApplyActivity apply = apply(0, "2");
        TextView submit = apply.findViewById(R.id.tv_submit);
        assertEquals("¥950.00确认报名", submit.getText().toString());
        ((EditText) apply.findViewById(R.id.et_recommended_code)).setText("NOPE");
        await(() -> "推荐码不存在".equals(latestToast()));
        // A rejected code shows no saving line.
        assertEquals(View.GONE, apply.findViewById(R.id.tv_discounts).getVisibility());
        // The toast is reset so the await below needs a new toast from submit, not the one already
        // shown.
        ShadowToast.reset();
        click(submit);
        await(() -> "推荐码不存在".equals(latestToast()));
        // The order fails with the same message, and no screen opens.
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    @Test
    public void agreementsOpenTheirPagesAgreeLeadsToPaymentAndDisagreeCloses() {
        // The agreement list opens for order 3 at 950.00 and needs no sign-in.
        AgreementListActivity agreements = agreements();
        await(() -> texts(agreements.findViewById(R.id.mRecyclerView)).contains("退费说明"));
        clickRow(agreements.findViewById(R.id.mRecyclerView), "退费说明", 0);
        // A row opens its page in WebHomeActivity with the agreement's url and a fixed title.
        WebHomeActivity page = follow(agreements, WebHomeActivity.class);
        assertEquals("https://web.example/enrol/agreement/2", page.getIntent().getStringExtra("url"));
        assertEquals("协议详情", ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());

        click(agreements.findViewById(R.id.mTvYes));
        PaymentMethod pay = follow(agreements, PaymentMethod.class);
        // Agreeing opens payment with the same amount and closes the list. Disagreeing only closes
        // it.
        assertTrue(agreements.isFinishing());
        assertEquals("¥950.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        AgreementListActivity declined = agreements();
        click(declined.findViewById(R.id.mTvNo));
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());
    }

    @Test
    public void paymentByWechatNeedsTheAppAndAlipayPaidLeadsToProfile() throws Exception {
        signIn();
        ApplyActivity apply = apply(0, "2");
        click(apply.findViewById(R.id.tv_submit));
        await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        AgreementListActivity agreements = follow(apply, AgreementListActivity.class);
        click(agreements.findViewById(R.id.mTvYes));
        PaymentMethod pay = follow(agreements, PaymentMethod.class);
        // The order comes from a real submit, so the backend knows its id. The id is read here to
        // check the profile link later.
        String orderId = pay.getIntent().getStringExtra("order_id");

        click(pay.findViewById(R.id.ll_wechat));
        // With no WeChat client installed on the test device, the WeChat option stops at a toast.
        assertEquals("请先安装微信客户端", latestToast());

        click(pay.findViewById(R.id.ll_alipay));
        // Alipay answers unpaid by default: a toast appears and the enrolment form stays open.
        await(() -> "支付未完成".equals(latestToast()));
        assertFalse(apply.isFinishing());

        PayTask.answerPaidForTest(true);
        click(pay.findViewById(R.id.ll_alipay));
        // The paid answer arrives asynchronously, so await waits for the success dialog to show.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(apply.isFinishing()); // 1031 closes the enrolment form
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the dialog opens the profile page and closes payment.
        PerfectInfoActivity profile = follow(pay, PerfectInfoActivity.class);
        assertTrue(pay.isFinishing());
        String html = profile.getIntent().getStringExtra("html");
        // The profile link carries type, specialty id and this order's id at the end, and it holds
        // no empty api_token.
        assertTrue(html, html.contains("&type=0&specialty_id=2&") && html.endsWith("&specialty_order_id=" + orderId));
        assertFalse(html, html.contains("api_token=&"));
    }

    @Test
    public void wechatPaidResultLeadsToStudyPlaceAndUnpaidOnlyTells() {
        // The payment screen is opened with type 1 and order 9. For that type, a paid result leads
        // to the study place.
        PaymentMethod pay = payment(1, "9");
        // The WeChat entry is launched without a WeChat intent, so it finishes itself. Results are
        // then given to it directly through onResp.
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class);
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        // A PayResp already has the pay command type, so errCode alone decides the outcome: -2
        // gives only a toast and no dialog.
        entry.onResp(cancelled);
        assertEquals("支付未完成", latestToast());
        assertNull(ShadowDialog.getLatestDialog());

        PayResp paid = new PayResp();
        paid.errCode = 0;
        // errCode 0 posts the paid event, and the open PaymentMethod answers it with its success
        // dialog.
        entry.onResp(paid);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        CourseAddressActivity place = follow(pay, CourseAddressActivity.class);
        assertEquals("9", place.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void paidRetakeOnlyCloses() {
        // With type 1012, the test expects confirming the paid dialog to finish payment and start
        // nothing.
        PaymentMethod retake = payment(1012, "10");
        PayResp paid = new PayResp();
        paid.errCode = 0;
        launch(WXPayEntryActivity.class).onResp(paid);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(retake.isFinishing());
        assertNull(shadowOf(retake).getNextStartedActivity());
    }

    @Test
    public void paySuccessPageLeadsToProfileOrStudyPlace() throws Exception {
        signIn();
        // The link's type follows isStudent. Here, true gives type=1, while the Alipay test above,
        // with isStudent false, got type=0. corpsSystemId becomes legion_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra("isStudent", true).putExtra("specialty_id", "1").putExtra("corpsSystemId", "7")
                .putExtra("specialty_money", "950.00").putExtra("type", 0).putExtra("order_id", "12");
        PaySuccessActivity success = launch(PaySuccessActivity.class, intent);
        String shown = texts(success.getWindow().getDecorView());
        assertTrue(shown, shown.contains("您已成功报名缴费  ¥950.00") && shown.contains("完善学员资料"));
        click(success.findViewById(R.id.tv_submit));
        PerfectInfoActivity profile = follow(success, PerfectInfoActivity.class);
        String html = profile.getIntent().getStringExtra("html");
        assertTrue(html, html.startsWith("https://") && html.contains("&type=1&specialty_id=1&legion_id=7&specialty_order_id=12"));

        // With type 1 the button offers the study place instead and passes on the order id.
        PaySuccessActivity other = launch(PaySuccessActivity.class, new Intent(intent).putExtra("type", 1));
        assertEquals("选择面授课程地点", ((TextView) other.findViewById(R.id.tv_submit)).getText().toString());
        click(other.findViewById(R.id.tv_submit));
        assertEquals("12", follow(other, CourseAddressActivity.class).getIntent().getStringExtra("order_id"));
    }

    @Test
    public void profilePageHandsPickedImageToThePageAndDoneLeadsToStudyPlace() {
        // Opened after payment (isSuccessBack false), so finishing the web form leads on to the
        // study place.
        PerfectInfoActivity page = profilePage(false);
        X5WebView web = page.findViewById(R.id.web_home);
        Uri[] given = new Uri[1];
        boolean[] answered = new boolean[1];
        // The single-callback file chooser is called, and the page must answer by starting a
        // GET_CONTENT pick.
        web.getWebChromeClient().openFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri uri) {
                given[0] = uri;
                answered[0] = true;
            }
        }, "image/*", "");
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file's uri is handed back unchanged to the waiting callback.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/id.jpg")));
        assertTrue(answered[0]);
        assertEquals("file:///sdcard/DCIM/id.jpg", given[0].toString());
        // a result with no file input waiting is passed over
        shadowOf(page).receiveResult(pick, Activity.RESULT_CANCELED, null);

        // Loading the url is intercepted (returns true): the study place opens with order 5 and
        // the page closes.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "http://web.example/"));
        assertEquals("5", follow(page, CourseAddressActivity.class).getIntent().getStringExtra("order_id"));
        assertTrue(page.isFinishing());

        // opened from the profile list to edit, the done page only tells
        PerfectInfoActivity edit = profilePage(true);
        // When opened for editing (isSuccessBack true), the same load only shows a toast and
        // starts nothing.
        X5WebView editWeb = edit.findViewById(R.id.web_home);
        editWeb.getWebViewClient().shouldOverrideUrlLoading(editWeb, "http://web.example/");
        assertEquals("资料编辑成功，请等待审核", latestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void nativeProfileFillsPickersFromServerAndSubmits() throws Exception {
        signIn();
        // a student's past profile fills the form
        InformationSharingActivity student = information(1);
        // The stored student profile fills the fields, and an empty stored WeChat id stays empty.
        await(() -> "张明".equals(((EditText) student.findViewById(R.id.et_read_name)).getText().toString()));
        assertEquals("新疆大学", ((TextView) student.findViewById(R.id.tv_university)).getText().toString());
        assertEquals("", ((EditText) student.findViewById(R.id.et_wechat)).getText().toString());
        click(student.findViewById(R.id.ll_ethnic));
        AlertDialog ethnic = (AlertDialog) ShadowDialog.getLatestDialog();
        // The ethnic picker lists four options. Clicking item 1 writes its text into the field.
        assertEquals(4, ethnic.getListView().getAdapter().getCount());
        ListView choices = ethnic.getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertEquals("维吾尔族", ((TextView) student.findViewById(R.id.tv_ethnic)).getText().toString());
        click(student.findViewById(R.id.ll_graduation_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 5 is June and the field shows 2025-06-30.
        date.updateDate(2025, 5, 30);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2025-06-30", ((TextView) student.findViewById(R.id.tv_graduation_time)).getText().toString());
        click(student.findViewById(R.id.tv_submit));
        await(() -> "资料提交成功".equals(latestToast()));
        // A successful student submit only closes the form.
        assertTrue(student.isFinishing());

        // the server now holds it: the next student form is filled with the new choices
        InformationSharingActivity again = information(1);
        // A fresh form reads the new choices back from the server.
        await(() -> "维吾尔族".equals(((TextView) again.findViewById(R.id.tv_ethnic)).getText().toString()));
        assertEquals("2025-06-30", ((TextView) again.findViewById(R.id.tv_graduation_time)).getText().toString());

        // a worker without a past profile gives a name and ID number, then goes on to the study place
        InformationSharingActivity worker = information(0);
        // Type 0 shows the work section and hides the student photos section.
        await(() -> worker.findViewById(R.id.ll_work).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, worker.findViewById(R.id.ll_students_photos).getVisibility());
        ((EditText) worker.findViewById(R.id.et_read_name)).setText("李华");
        ((EditText) worker.findViewById(R.id.et_id_card)).setText("12345");
        click(worker.findViewById(R.id.tv_submit));
        // A 5-digit ID number is refused with a format toast, and the form stays open.
        await(() -> "身份证号格式不正确".equals(latestToast()));
        ((EditText) worker.findViewById(R.id.et_id_card)).setText("650102199505051234");
        click(worker.findViewById(R.id.tv_submit));
        await(() -> "资料提交成功".equals(latestToast()));
        // Unlike the student's submit, the worker's goes on to the study place with order 5.
        assertEquals("5", follow(worker, CourseAddressActivity.class).getIntent().getStringExtra("order_id"));
    }

    @Test
    public void studyAndExamPlacesJoinAClassAndOpenTheStudyTab() throws Exception {
        signIn();
        // paidOrder places an order and confirms its payment on the backend, so the order can be
        // placed in a class.
        String orderId = paidOrder();
        CourseAddressActivity course = launch(CourseAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseAddressActivity.class).putExtra("order_id", orderId));
        await(() -> texts(course.findViewById(R.id.recycler_course)).contains("石河子面授点"));
        // The study screen lists only study places; the exam place appears on the next screen.
        assertFalse(texts(course.findViewById(R.id.recycler_course)).contains("昌吉考点"));
        click(course.findViewById(R.id.tv_course_sure));
        // Confirming with nothing picked shows the toast immediately.
        assertEquals("请选择面授地点", latestToast());
        clickRow(course.findViewById(R.id.recycler_course), "石河子面授点", 0);
        click(course.findViewById(R.id.tv_course_sure));
        ExamAddressActivity exam = follow(course, ExamAddressActivity.class);
        // The chosen study place's id goes on as study_address_id.
        assertEquals("2", exam.getIntent().getStringExtra("study_address_id"));

        await(() -> texts(exam.findViewById(R.id.recycler_course)).contains("昌吉考点"));
        click(exam.findViewById(R.id.tv_course_sure));
        assertEquals("请选择考试地点", latestToast());
        clickRow(exam.findViewById(R.id.recycler_course), "昌吉考点", 0);
        click(exam.findViewById(R.id.tv_course_sure));
        await(() -> "分班成功".equals(latestToast()));
        // Joining a class closes both screens and starts the main screen with tab 4.
        assertTrue(course.isFinishing());
        assertTrue(exam.isFinishing());
        Intent home = shadowOf(exam).getNextStartedActivity();
        assertEquals(4, home.getIntExtra("tab", -1));

        // MainActivity (single task), already open below, receives it and shows the study tab
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(home.getComponent(), 0).launchMode);
        // This MainActivity is built outside launch and so is not tracked for teardown; the
        // finally block destroys it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // newIntent delivers the tab extra the way a single-task activity receives it. Idling
            // then runs the switch to the study fragment.
            main.newIntent(home);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("studyFragment") instanceof StudyFragment);
            assertTrue(((android.widget.RadioButton) main.get().findViewById(R.id.radio_main_study)).isChecked());
        } finally {
            main.pause().stop().destroy();
        }

        // the server placed the order: joining again is refused
        ExamAddressActivity twice = launch(ExamAddressActivity.class, new Intent(exam.getIntent()));
        await(() -> texts(twice.findViewById(R.id.recycler_course)).contains("昌吉考点"));
        clickRow(twice.findViewById(R.id.recycler_course), "昌吉考点", 0);
        click(twice.findViewById(R.id.tv_course_sure));
        await(() -> "已分班".equals(latestToast()));
        assertFalse(twice.isFinishing());
    }

    // ---- helpers ----

    private TypeDetailsActivity detail(int specialtyId) {
        // The specialty id goes into the type extra, with an empty corpsSystemId. The wait ends
        // when the collect count shows, meaning the detail answer has been applied.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeDetailsActivity.class)
                .putExtra("type", specialtyId).putExtra("corpsSystemId", "");
        TypeDetailsActivity detail = launch(TypeDetailsActivity.class, intent);
        await(() -> texts(detail.findViewById(R.id.tv_time)).contains("人收藏"));
        return detail;
    }

    /** The enrolment form as the specialty detail opens it, once its subjects have arrived. */
    private ApplyActivity apply(int type, String specialtyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class)
                .putExtra("type", type).putExtra("isStudent", false).putExtra("corpsSystemId", "")
                .putExtra("specialty_id", specialtyId);
        ApplyActivity apply = launch(ApplyActivity.class, intent);
        // Once subjects have arrived, the form's list can be clicked.
        await(() -> ((RecyclerView) apply.findViewById(R.id.ry_content)).getAdapter().getItemCount() > 0);
        return apply;
    }

    private AgreementListActivity agreements() {
        // Order 3, 950.00, type 0, non-student: these are the values the agreement list forwards
        // to payment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementListActivity.class)
                .putExtra("order_id", "3").putExtra("specialty_money", "950.00").putExtra("type", 0)
                .putExtra("isStudent", false).putExtra("specialty_id", "2").putExtra("corpsSystemId", "");
        return launch(AgreementListActivity.class, intent);
    }

    private PaymentMethod payment(int type, String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethod.class)
                .putExtra("order_id", orderId).putExtra("specialty_money", "950.00").putExtra("type", type)
                .putExtra("specialty_id", "2").putExtra("corpsSystemId", "");
        return launch(PaymentMethod.class, intent);
    }

    private PerfectInfoActivity profilePage(boolean isSuccessBack) {
        // isSuccessBack decides whether finishing the web form leads on to the study place or only
        // shows a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectInfoActivity.class)
                .putExtra("name", "完善资料").putExtra("html", "https://info.school.example/specialty/info_view?type=0")
                .putExtra("type", 0).putExtra("order_id", "5").putExtra("isSuccessBack", isSuccessBack);
        return launch(PerfectInfoActivity.class, intent);
    }

    private InformationSharingActivity information(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationSharingActivity.class)
                .putExtra("type", type).putExtra("specialty_id", "1").putExtra("order_id", "5");
        // The form loads behind a dialog. The wait below ends when the latest dialog is no longer
        // showing.
        InformationSharingActivity form = launch(InformationSharingActivity.class, intent);
        // loaded once its loading dialog is gone
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return form;
    }

    /** A new enrolment order placed through the form and paid (the payment provider's notice). */
    private String paidOrder() {
        ApplyActivity apply = apply(0, "2");
        click(apply.findViewById(R.id.tv_submit));
        await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // The order id is read from the agreement list's intent. getNextStartedActivity consumes
        // that intent, so the agreement screen is never launched.
        String orderId = shadowOf(apply).getNextStartedActivity().getStringExtra("order_id");
        // confirmPayment marks the order paid on the backend.
        backend.confirmPayment(orderId);
        return orderId;
    }

    /** waitUntil, telling the last toast when it times out. */
    private static void await(BooleanSupplier condition) {
        try {
            waitUntil(condition);
        } catch (AssertionError e) {
            // The timeout is replaced by an error that names the last toast, so a screen's error
            // message shows in the failure.
            throw new AssertionError("timed out; last toast: " + latestToast());
        }
    }

    /** Lays the list out and clicks the row showing text, or the view childId in it. */
    private static void clickRow(RecyclerView list, String text, int childId) {
        // Rows exist only after layout. A 20000 px tall layout keeps all rows of these lists
        // attached as children.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // With childId 0 the row itself is clicked. Otherwise the view with that id inside
                // the first matching row is clicked.
                click(childId == 0 ? row : row.findViewById(childId));
                return;
            }
        }
        // When no row matches, the failure lists the texts the list does show.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }
}
