/*
 * Robolectric tests drive the address screens against a backend whose state persists between
 * screens within a test. They cover the list in its plain and picking modes, the add, edit and
 * delete form with its validation toasts, and the three-level region picker. Every test signs in
 * first. Tests that expect an EventBus reply register this instance only after the screen under
 * test has launched, so the events list gathers just the posts that follow. The After hook removes
 * the registration again.
 */
package com.kd.projectrack.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kd.current.util.EventData;
import com.kd.projectrack.R;
import com.kd.projectrack.mine.address.AddressDataActivity;
import com.kd.projectrack.mine.address.AddressListActivity;
import com.kd.projectrack.mine.address.AddressSelectActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J66 address list and checkout picker, J67 add / edit / delete an address, J68 region picker. */
public class AddressTest extends MineTestBase {

    /**
     * Every EventData delivered to on() while this instance is registered, in posting order; tests
     * read index 0 as the first reply after registering.
     */
    public final List<EventData> events = new ArrayList<>();

    /**
     * EventBus finds this subscriber by the annotation and, by default, calls it on the posting
     * thread, so the list is filled by the time the triggering click returns.
     */
    @Subscribe
    public void on(EventData data) {
        events.add(data);
    }

    @After
    public void unregister() {
        // The check skips tests that never registered. The default bus is process-wide, so an
        // instance left registered would keep receiving posts from later tests.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Type 1016 makes a row open the editor and the add button open an empty one. Type 1015 makes
     * a row tap close the list and post the chosen address instead of opening anything.
     */
    @Test
    public void listShowsAddressesOpensEditorAndPicksForCheckout() throws Exception {
        signIn();
        AddressListActivity list = addressList(1016);
        String shown = texts(laidOut(list.findViewById(R.id.tool_recycler)));
        assertTrue(shown, shown.contains("张明") && shown.contains("新疆维吾尔自治区乌鲁木齐市天山区人民路1号"));
        // The first row opens the editor as type 1014, with that row's region code and default
        // flag carried as extras.
        Intent edit = assertOpens(list, row(list.findViewById(R.id.tool_recycler), 0), AddressDataActivity.class);
        assertEquals(1014, edit.getIntExtra("type", 0));
        assertEquals("650102", edit.getStringExtra("region_id"));
        assertEquals(1, edit.getIntExtra("is_default", 0));
        Intent add = assertOpens(list, list.findViewById(R.id.tv_address_add), AddressDataActivity.class);
        assertEquals("添加地址", add.getStringExtra("title"));

        AddressListActivity picker = addressList(1015);
        // Registering after the picker has launched keeps anything posted during its load out of
        // events, so index 0 is the pick.
        EventBus.getDefault().register(this);
        click(row(picker.findViewById(R.id.tool_recycler), 0));
        assertTrue(picker.isFinishing());
        EventData picked = events.get(0);
        assertEquals(1017, picked.getEventCode());
        assertEquals("1", picked.getAddressId());
        assertEquals("张明", picked.getAddressName());
        // The event splits the address that the list row showed joined: the area holds the region
        // names run together, and the data field holds only the street part.
        assertEquals("新疆维吾尔自治区乌鲁木齐市天山区", picked.getAddressArea());
        assertEquals("人民路1号", picked.getAddressData());
    }

    /**
     * Counts on the seed holding exactly one address, so the list goes from one row to two after
     * the add and back to one after the delete.
     */
    @Test
    public void addressIsAddedEditedAndDeleted() throws Exception {
        signIn();
        AddressListActivity list = addressList(1016);
        click(list.findViewById(R.id.tv_address_add));
        AddressDataActivity form = follow(list, AddressDataActivity.class);
        View save = form.findViewById(R.id.tv_address_add);
        // Each save with a missing or bad field stops at the first failing check and toasts it, in
        // the order receiver, phone, region, detail; a seven-digit phone is rejected where eleven
        // digits pass.
        click(save);
        assertEquals("请输入收货人姓名!", latestToast());
        type(form, R.id.et_address_data_receiver, "李华");
        type(form, R.id.et_address_data_phone, "1380013");
        click(save);
        assertEquals("请输入正确的电话号码!", latestToast());
        type(form, R.id.et_address_data_phone, "13900139000");
        click(save);
        assertEquals("请选择所在地区!", latestToast());

        // The region is set only through the picker: choosing province, city and district in turn
        // closes it and writes the joined names into the area field.
        click(form.findViewById(R.id.tv_address_data_area));
        AddressSelectActivity select = follow(form, AddressSelectActivity.class);
        pick(select, "新疆维吾尔自治区");
        pick(select, "乌鲁木齐市");
        pick(select, "沙依巴克区");
        assertTrue(select.isFinishing());
        assertEquals("新疆维吾尔自治区乌鲁木齐市沙依巴克区", text(form, R.id.tv_address_data_area));
        click(save);
        assertEquals("请输入详细地址!", latestToast());
        type(form, R.id.et_address_data, "友好路8号");
        click(save);
        // Saving goes through the server, so the toast is read only once the form has finished.
        waitUntil(form::isFinishing);
        assertEquals("添加成功", latestToast());

        list = addressList(1016);
        RecyclerView rows = list.findViewById(R.id.tool_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The test does not fix the order of rows, so the new address's index is found by its
        // receiver name and reused for both the edit and the delete.
        int added = texts(row(rows, 0)).contains("李华") ? 0 : 1;
        click(row(rows, added));
        AddressDataActivity edit = follow(list, AddressDataActivity.class);
        // An editor opened from a row labels its save button for changing rather than adding,
        // which is how the two modes are told apart.
        assertEquals("确认修改", text(edit, R.id.tv_address_add));
        type(edit, R.id.et_address_data, "友好路9号");
        click(edit.findViewById(R.id.tv_address_add));
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", latestToast());

        list = addressList(1016);
        rows = list.findViewById(R.id.tool_recycler);
        String shown = texts(laidOut(rows));
        assertTrue(shown, shown.contains("新疆维吾尔自治区乌鲁木齐市沙依巴克区友好路9号"));
        click(row(rows, added));
        AddressDataActivity delete = follow(list, AddressDataActivity.class);
        // Deleting is on the toolbar's right action and asks for confirmation in a dialog;
        // clickLabel finds the confirm button by its text in the dialog's view tree.
        click(delete.findViewById(R.id.tv_tool_right));
        clickLabel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(delete::isFinishing);
        assertEquals("删除成功", latestToast());
        list = addressList(1016);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.tool_recycler)).getAdapter().getItemCount());
        assertFalse(texts(laidOut(list.findViewById(R.id.tool_recycler))).contains("李华"));
        // the last address gone, the list shows none on its return
        call("DELETE", "user/address/1");
        // The list is refreshed in place because addressList waits for at least one row and would
        // never return once the list is empty.
        list.onRefresh();
        settle();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.tool_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void regionPickerGoesProvinceCityDistrictAndAnswersWithTheDistrict() throws Exception {
        signIn();
        // Launched directly with type 1, the picker has no calling form, so its answer can only be
        // seen as the EventBus post checked at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressSelectActivity.class).putExtra("type", 1);
        AddressSelectActivity select = launch(AddressSelectActivity.class, intent);
        EventBus.getDefault().register(this);
        waitUntil(() -> texts(laidOut(select.findViewById(R.id.recycler_address_select))).contains("北京市"));
        pick(select, "北京市");
        waitUntil(() -> texts(laidOut(select.findViewById(R.id.recycler_address_select))).contains("北京市市辖区"));
        String cities = texts(laidOut(select.findViewById(R.id.recycler_address_select)));
        // Each level lists only the children of the chosen parent, so after the first pick, names
        // from another province must be gone.
        assertTrue(cities, !cities.contains("新疆维吾尔自治区") && !cities.contains("乌鲁木齐市"));
        pick(select, "北京市市辖区");
        waitUntil(() -> texts(laidOut(select.findViewById(R.id.recycler_address_select))).contains("朝阳区"));
        String districts = texts(laidOut(select.findViewById(R.id.recycler_address_select)));
        assertTrue(districts, districts.contains("朝阳区") && districts.contains("东城区"));
        pick(select, "朝阳区");
        assertTrue(select.isFinishing());
        assertEquals(1032, events.get(0).getEventCode());
        // The event carries only the district's own name and its region code, not the joined path
        // that the form displays.
        assertEquals("朝阳区", events.get(0).getAddressArea());
        assertEquals("110105", events.get(0).getAddressId());
    }

    /**
     * Returns once the first load has produced a row, so it can only be used while the user has at
     * least one address.
     */
    private AddressListActivity addressList(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("type", type);
        AddressListActivity list = launch(AddressListActivity.class, intent);
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.tool_recycler)).getAdapter().getItemCount() > 0);
        return list;
    }

    /** Waits for the region level that holds the name and taps it. */
    private static void pick(AddressSelectActivity select, String name) {
        RecyclerView list = select.findViewById(R.id.recycler_address_select);
        // The name is matched together with the trailing newline that texts gives it, so a name
        // that is a prefix of another does not match. For example, the province 北京市 is not found
        // inside the city row 北京市市辖区.
        waitUntil(() -> texts(laidOut(list)).contains(name + "\n"));
        // The loop is unbounded; the wait above ensures that some row matches, so the loop ends at
        // its click.
        for (int i = 0; ; i++) {
            View row = row(list, i);
            if (texts(row).equals(name + "\n")) {
                click(row);
                return;
            }
        }
    }

    /**
     * The text is set directly, without key events.
     */
    private static void type(AddressDataActivity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /**
     * Depth-first search that clicks every TextView whose whole text equals the label, not only
     * the first, and keeps searching after each click.
     */
    private static void clickLabel(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickLabel(((ViewGroup) root).getChildAt(i), label);
        }
    }
}
