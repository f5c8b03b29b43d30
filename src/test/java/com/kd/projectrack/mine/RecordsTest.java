/*
 * Robolectric tests of the record screens under the mine area. They cover enrolment orders and
 * where each leads, profile review, admission tickets, registration cards, QR check-in and
 * check-out, and the about and contact lists. Most tests sign in and rely on server fixtures. The
 * enrolment test also creates an order through call and pays it with backend.confirmPayment before
 * opening the list, so the list holds the seeded orders plus this new one.
 */
package com.kd.projectrack.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.kd.current.util.EventData;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.mine.aboutus.AboutUsActivity;
import com.kd.projectrack.mine.card.QRCodeActivity;
import com.kd.projectrack.mine.card.StudentExamListActivity;
import com.kd.projectrack.mine.card.StudentInfoActivity;
import com.kd.projectrack.mine.card.StudentInfoListActivity;
import com.kd.projectrack.mine.contactus.ContactListActivity;
import com.kd.projectrack.mine.example.WriteImgActivity;
import com.kd.projectrack.mine.myorder.EnrollOrderActivity;
import com.kd.projectrack.type.PerfectInfoActivity;
import com.kd.projectrack.type.paysuccess.CourseAddressActivity;
import com.kd.projectrack.util.MessageDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** J72 enrolment records, J73 profile review, J75 admission tickets, J76 registration cards, J77 QR check-in, J78 about / contact us. */
public class RecordsTest extends MineTestBase {

    @Test
    public void enrolmentRecordsShowOrdersAndAPaidOneLeadsToTheStudyPlace() throws Exception {
        signIn();
        int orderId = call("POST", "recruit_student/sign_up/create_order", "specialty_id", "2", "type", "0")
                .getAsJsonObject("data").get("id").getAsInt();
        backend.confirmPayment(String.valueOf(orderId));
        EnrollOrderActivity records = launch(EnrollOrderActivity.class);
        RecyclerView rows = records.findViewById(R.id.tool_recycler);
        // Three rows are expected: the freshly paid order in row 0 and the completed seeded order
        // in row 2.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        String paid = texts(row(rows, 0)), done = texts(row(rows, 2));
        assertTrue(paid, paid.contains("汉语言文学") && paid.contains("非在校生") && paid.contains("（资料待完善）"));
        assertTrue(done, done.contains("计算机科学与技术") && done.contains("在校生") && done.contains("（报名完成）")
                && done.contains("BM202401020001") && done.contains("1500.00"));
        // A completed enrolment's row opens nothing. The paid one leads to CourseAddressActivity
        // with its order id, and row 1 opens the profile page.
        click(row(rows, 2));
        assertNull(shadowOf(records).getNextStartedActivity());
        Intent next = assertOpens(records, row(rows, 0), CourseAddressActivity.class);
        assertEquals(String.valueOf(orderId), next.getStringExtra("order_id"));
        Intent profile = assertOpens(records, row(rows, 1), PerfectInfoActivity.class);
        String html = profile.getStringExtra("html");
        // The profile address carries the token, the order's type and its specialty; this entry
        // point sets isSuccessBack to false.
        assertTrue(html, html.startsWith("https://info.example/specialty/info_view?api_token=") && html.contains("&type=0&specialty_id=3&"));
        assertEquals("2", profile.getStringExtra("order_id"));
        assertFalse(profile.getBooleanExtra("isSuccessBack", true));

        // placed in a class after a second page was asked for: 1030 reloads the records from page 1
        records.onLoadMore();
        settle();
        // Joining a class through the API turns the new order into a completed one, which the
        // reload must show in row 0.
        call("POST", "squad/join", "specialty_order_id", String.valueOf(orderId), "study_address_id", "1", "exam_address_id", "3");
        EventBus.getDefault().post(new EventData(1030));
        settle();
        // Still three rows after the reload; a reload appended onto the second-page state would
        // have added duplicates.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(row(rows, 0)).contains("（报名完成）"));
    }

    @Test
    public void profileReviewShowsStatusAndOpensTheProfilePage() throws Exception {
        signIn();
        AuditActivity audit = launch(AuditActivity.class);
        RecyclerView rows = audit.findViewById(R.id.tool_recycler);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        String shown = texts(row(rows, 0));
        assertTrue(shown, shown.contains("张明") && shown.contains("在校生") && shown.contains("650102199901011234"));
        Intent next = assertOpens(audit, row(rows, 0), PerfectInfoActivity.class);
        String html = next.getStringExtra("html");
        // The address ends with an empty legion_id and the user profile id. Here both isToStudy
        // and isSuccessBack are set, unlike the enrolment list's profile intent.
        assertTrue(html, html.startsWith("https://web.example/specialty/info_view?api_token=") && html.endsWith("&type=1&specialty_id=1&legion_id=&user_profile_id=1"));
        assertTrue(next.getBooleanExtra("isToStudy", false));
        assertTrue(next.getBooleanExtra("isSuccessBack", false));
        assertEquals("1", next.getStringExtra("order_id"));
    }

    @Test
    public void admissionTicketsShowStudentAndSubjectsAndOpenThePhoto() throws Exception {
        signIn();
        StudentExamListActivity tickets = launch(StudentExamListActivity.class);
        RecyclerView rows = tickets.findViewById(R.id.recycler_exam);
        // The first row describes the student, the second a subject with its start and end time.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        String student = texts(row(rows, 0)), subject = texts(row(rows, 1));
        assertTrue(student, student.contains("姓名：张明") && student.contains("性别：男") && student.contains("考试地址：乌鲁木齐考点（第一中学）"));
        assertTrue(subject, subject.contains("考试科目：高等数学") && subject.contains("2099-06-01 09:00:00 — 2099-06-01 11:00:00"));
        // Only the photo view inside the first row is tapped. It opens the image viewer with the
        // ID card's front photo and the ID number as the image name.
        Intent photo = assertOpens(tickets, row(rows, 0).findViewById(R.id.iv_item_info_head), WriteImgActivity.class);
        assertEquals("https://media.example/idcard/front_1.jpg", photo.getStringExtra("imgUrl"));
        assertEquals("650102199901011234", photo.getStringExtra("imgName"));
    }

    @Test
    public void registrationCardsShowFromTheMineTab() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ly_mine_class));
        StudentInfoListActivity cards = follow(main, StudentInfoListActivity.class);
        RecyclerView rows = cards.findViewById(R.id.recycler_card);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        String shown = texts(row(rows, 0));
        assertTrue(shown, shown.contains("姓名：张明") && shown.contains("专业：计算机科学与技术") && shown.contains("班级：计算机2024春1班")
                && shown.contains("面授地址：乌鲁木齐面授点（人民路）") && shown.contains("身份证号：650102199901011234"));
    }

    @Test
    public void scanningTheClassCodeChecksInAndScanningOutEnds() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.iv_mine_scan));
        QRCodeActivity scan = follow(main, QRCodeActivity.class);
        ZXingView camera = scan.findViewById(R.id.zxingview);
        // The scanned text is handed to handleResult directly, without the camera. Status 1 checks
        // in, finishes the scanner and opens the attendance screen with the course's details.
        camera.handleResult("{\"time\":\"2024-03-10 09:01:00\",\"status\":1,\"courses_offline_id\":\"1\"}");
        assertTrue(scan.isFinishing());
        StudentInfoActivity info = follow(scan, StudentInfoActivity.class);
        waitUntil(() -> "姓名：张明".equals(text(info, R.id.tv_item_info_name)));
        assertEquals("听课信息", text(info, R.id.tv_bar_title));
        assertEquals("课程名称：高等数学 第五次面授课", text(info, R.id.tv_item_info_course_name));
        assertEquals("面授地址：乌鲁木齐面授点（人民路）", text(info, R.id.tv_item_info_address));
        assertEquals("上课时间：2024-03-10 09:00:00", text(info, R.id.tv_item_info_course_start_time));

        // A fresh scanner is used for status 2, so its queue of started activities is empty and
        // the null check below shows that checking out opens nothing.
        QRCodeActivity out = launch(QRCodeActivity.class);
        ((ZXingView) out.findViewById(R.id.zxingview)).handleResult("{\"time\":\"2024-03-10 11:30:00\",\"status\":2,\"courses_offline_id\":\"1\"}");
        assertEquals("下课成功", latestToast());
        assertTrue(out.isFinishing());
        assertNull(shadowOf(out).getNextStartedActivity());
    }

    @Test
    public void aboutUsOpensEntriesAndContactUsDials() throws Exception {
        AboutUsActivity about = launch(AboutUsActivity.class);
        RecyclerView rows = about.findViewById(R.id.recycler_about_us);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(laidOut(rows)).contains("办学资质"));
        // Entries are found by title because row order is not assumed.
        int entry = texts(row(rows, 0)).contains("学苑简介") ? 0 : 1;
        click(row(rows, entry));
        // The page is started some time after the click, so the test waits for the started intent
        // before following it.
        waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
        MessageDataActivity page = follow(about, MessageDataActivity.class);
        assertEquals("学苑简介", text(page, R.id.tv_bar_title));
        assertEquals("https://web.example/about_us/1", shadowOf((WebView) page.findViewById(R.id.web_message)).getLastLoadedUrl());

        ContactListActivity contacts = launch(ContactListActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recycler_contact);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        int office = texts(row(list, 0)).contains("招生办公室") ? 0 : 1;
        assertTrue(texts(row(list, office)).contains("0991-1234567"));
        click(row(list, office));
        // Tapping the contact hands its number to the dialer with ACTION_DIAL, which shows the
        // number rather than placing the call.
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0991-1234567", dial.getDataString());
    }
}
