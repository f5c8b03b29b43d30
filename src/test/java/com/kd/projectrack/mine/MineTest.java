/*
 * Robolectric tests of the mine tab and the profile screens reached from it. They cover the tab's
 * user fields and entry grids, avatar upload and logout on the profile screen, nickname editing,
 * real-name verification, and the tab with a rejected token. Most tests start from mineTab(),
 * which signs in and waits for the nickname to show. They then change state through the UI and
 * confirm it against serverUser(), the server's current copy of the user.
 */
package com.kd.projectrack.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.kd.current.util.SharedUtil;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.home.HomeFragment;
import com.kd.projectrack.land.LoginActivity;
import com.kd.projectrack.land.SeekPwdActivity;
import com.kd.projectrack.mine.address.AddressListActivity;
import com.kd.projectrack.mine.authentication.AuthenticationActviity;
import com.kd.projectrack.mine.card.QRCodeActivity;
import com.kd.projectrack.mine.card.StudentInfoListActivity;
import com.kd.projectrack.mine.course.CourseListActivity;
import com.kd.projectrack.mine.helpcenter.HelpCenterActivity;
import com.kd.projectrack.mine.inotice.MyNoticeActivity;
import com.kd.projectrack.mine.mycollection.MyCollectionActivity;
import com.kd.projectrack.mine.mycoupon.MyCouponActivity;
import com.kd.projectrack.mine.myorder.EnrollOrderActivity;
import com.kd.projectrack.mine.myorder.MyOrderActivity;
import com.kd.projectrack.mine.mytest.MyTestActivity;
import com.kd.projectrack.mine.user.NameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J63 mine tab, J64 personal profile, J65 real-name authentication, J79 nickname. */
public class MineTest extends MineTestBase {

    /**
     * Both RecyclerViews map row positions to screens: four rows in ry_head and nine in
     * ry_content. In ry_content, the four CourseListActivity rows differ only by their title
     * extra.
     */
    @Test
    public void mineTabShowsUserOpensEachScreenAndReloadsOnLogin() throws Exception {
        MainActivity main = mineTab();
        assertEquals("13800138000", text(main, R.id.tv_user_phone));
        assertEquals("未实名", text(main, R.id.tv_user_sure_name));
        assertEquals("乌鲁木齐面授点（人民路）", text(main, R.id.tv_user_address_select));
        assertEquals("计算机2024春1班", text(main, R.id.tv_user_class));

        Class<?>[] head = {MyOrderActivity.class, MyCouponActivity.class, MyCollectionActivity.class, MyNoticeActivity.class};
        for (int i = 0; i < head.length; i++) assertOpens(main, row(main.findViewById(R.id.ry_head), i), head[i]);
        Class<?>[] list = {EnrollOrderActivity.class, AuditActivity.class, CourseListActivity.class, CourseListActivity.class,
                CourseListActivity.class, CourseListActivity.class, MyTestActivity.class, HelpCenterActivity.class, QuickActivity.class};
        // A null entry asserts that the row sends no title extra at all.
        String[] titles = {null, null, "我的课程", "我的题库", "模拟考试", "历年真题", null, null, null};
        for (int i = 0; i < list.length; i++) {
            Intent next = assertOpens(main, row(main.findViewById(R.id.ry_content), i), list[i]);
            assertEquals(titles[i], next.getStringExtra("title"));
        }
        assertOpens(main, main.findViewById(R.id.iv_mine_scan), QRCodeActivity.class);
        assertOpens(main, main.findViewById(R.id.ly_mine_class), StudentInfoListActivity.class);
        assertOpens(main, main.findViewById(R.id.tv_user_sure_name), AuthenticationActviity.class);
        // The profile entry passes status 0, in line with the unverified label above; the default
        // of -1 makes a missing extra fail.
        assertEquals(0, assertOpens(main, main.findViewById(R.id.ll_personal), PersonalActivity.class).getIntExtra("status", -1));

        // verified meanwhile; signing in again (1002) reloads the tab
        call("POST", "user/auth/real_name", "real_name", "张明", "id_card", "650102199901011234",
                "id_card_front", "idcard/f.jpg", "id_card_contrary", "idcard/b.jpg");
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_register_pwd)).setText("123456");
        click(login.findViewById(R.id.bt_login_submit));
        // The wait watches the MainActivity that was already open, so it passes only if the tab
        // reloads itself in place.
        waitUntil(() -> "已实名".equals(text(main, R.id.tv_user_sure_name)));
    }

    @Test
    public void personalChangesAvatarOpensItsEntriesAndLogsOut() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_personal));
        PersonalActivity personal = follow(main, PersonalActivity.class);
        waitUntil(() -> "13800138000".equals(text(personal, R.id.tv_user_phone)));
        assertEquals("未实名", text(personal, R.id.tv_person_sure));
        assertEquals("计算机科学与技术", text(personal, R.id.tv_user_grade));
        assertEquals("计算机2024春1班", text(personal, R.id.tv_user_class));

        click(personal.findViewById(R.id.ry_user_head));
        // Tapping the avatar row starts a content picker. Its result is fed back as though an
        // image had been chosen, using a temp file that begins with the PNG signature.
        Intent pick = shadowOf(personal).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        // The upload is asynchronous, so the server's stored avatar path is polled rather than the
        // screen.
        waitUntil(() -> serverUser().get("avatar").getAsString().contains("/storage/avatar/"));

        assertOpens(personal, personal.findViewById(R.id.ry_user_pwd), SeekPwdActivity.class);
        assertEquals(1016, assertOpens(personal, personal.findViewById(R.id.ry_user_address), AddressListActivity.class)
                .getIntExtra("type", 0));
        assertOpens(personal, personal.findViewById(R.id.ry_authentication), AuthenticationActviity.class);

        // An alias is set first so that logging out can be seen clearing it.
        JPushInterface.setAlias(personal, 1, "13800138000");
        click(personal.findViewById(R.id.bt_user_submit));
        assertTrue(personal.isFinishing());
        // Logging out finishes the profile screen, drops the stored token and alias, and puts main
        // back on the home tab.
        assertNull(SharedUtil.userInfo(personal).getString("token", null));
        assertNull(JPushInterface.getCurrentAlias());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFragment") instanceof HomeFragment);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radio_main_home)).isChecked());
    }

    @Test
    public void nicknameIsSavedAndShownOnProfileAndMineTab() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_personal));
        PersonalActivity personal = follow(main, PersonalActivity.class);
        waitUntil(() -> "小明同学".equals(text(personal, R.id.tv_user_name)));
        click(personal.findViewById(R.id.ry_user_name));
        NameActivity name = follow(personal, NameActivity.class);
        EditText field = name.findViewById(R.id.et_name);

        // Whitespace-only input counts as empty: it is rejected with a toast and the editor stays
        // open.
        field.setText("  ");
        click(name.findViewById(R.id.tv_name_save));
        assertEquals("请输入昵称", latestToast());
        assertTrue(!name.isFinishing());

        field.setText("阿明");
        click(name.findViewById(R.id.tv_name_save));
        waitUntil(name::isFinishing);
        assertEquals("阿明", serverUser().get("nickname").getAsString());
        // The profile screen already shows the new name when the editor closes, while the mine tab
        // is polled because it may update later.
        assertEquals("阿明", text(personal, R.id.tv_user_name));
        waitUntil(() -> "阿明".equals(text(main, R.id.tv_user_name)));
    }

    @Test
    public void realNameChecksNameIdAndBothPhotosThenVerifies() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.tv_user_sure_name));
        AuthenticationActviity auth = follow(main, AuthenticationActviity.class);
        View submit = auth.findViewById(R.id.tv_submit);
        EditText name = auth.findViewById(R.id.et_read_name), id = auth.findViewById(R.id.et_id_card);
        click(submit);
        assertEquals("请输入真实姓名", latestToast());
        name.setText("张明");
        // Validation runs name, then ID format, then photos. A 17-digit number is rejected, while
        // the 15-digit one further down passes.
        id.setText("65010219990101123");
        click(submit);
        assertEquals("请输入正确的身份证号码", latestToast());
        id.setText("650102990101123");
        click(submit);
        assertEquals("请上传身份证图片", latestToast());

        // Each side is picked and uploaded in turn; a dialog shows during the upload, and the loop
        // waits for it to close before the next pick.
        for (int side : new int[]{R.id.iv_card_front, R.id.iv_card_contrary}) {
            click(auth.findViewById(side));
            Intent pick = shadowOf(auth).getNextStartedActivity();
            shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        click(submit);
        waitUntil(auth::isFinishing);
        JsonObject user = serverUser();
        // After verification the server holds status 1 together with the entered name and ID
        // number.
        assertEquals(1, user.get("status").getAsInt());
        assertEquals("张明", user.get("truth_name").getAsString());
        assertEquals("650102990101123", user.get("id_card").getAsString());
    }

    @Test
    public void mineTabWithAnExpiredTokenShowsTheServersAnswer() throws Exception {
        // A stale token is written into the stored user info before launch, so the tab's load is
        // refused; the server's message arrives as a toast and the nickname never shows.
        SharedUtil.userInfo(RuntimeEnvironment.getApplication()).edit().putString("token", "Bearer expired").commit();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.radio_main_mine));
        waitUntil(() -> "请先登录".equals(latestToast()));
        assertNotEquals("小明同学", text(main, R.id.tv_user_name));
    }
}
