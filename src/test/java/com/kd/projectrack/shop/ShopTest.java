/*
 * Robolectric tests that drive the shop screens end to end against a backend the base class
 * provides: browsing goods by category, the goods detail spec dialog, the cart, checkout, payment,
 * and the order list and detail screens. Each test signs in (one after first acting as a guest),
 * launches a screen, taps views and then waits for toasts, list counts, shown text or the next
 * started activity. Two tests point the system property "backend.url" at a closed local port so
 * that one request fails, then set it back to backend.baseUrl() before the next request. The
 * private helpers at the end build intents, seed the cart through the backend and click views by
 * their shown text.
 */
package com.kd.projectrack.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.kd.current.util.SharedUtil;
import com.kd.projectrack.AppTestBase;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.home.SearchActivity;
import com.kd.projectrack.mine.address.AddressListActivity;
import com.kd.projectrack.mine.myorder.MyOrderActivity;
import com.kd.projectrack.mine.myorder.MyOrderAllFragment;
import com.kd.projectrack.mine.myorder.OrderDetailsActivity;
import com.kd.projectrack.shop.shopdetails.CarActivity;
import com.kd.projectrack.shop.shopdetails.PayActivity;
import com.kd.projectrack.shop.shopdetails.PayOrderSuccessActivity;
import com.kd.projectrack.shop.shopdetails.ShopDetailsActivity;
import com.kd.projectrack.shop.shopdetails.TallyOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** J37-J44 and J80: shop tab and screen, goods, goods detail, cart, checkout, payment, my orders, order details. */
public class ShopTest extends AppTestBase {

    @Test
    public void shopTabShowsCategoryTabsAndOpensSearchAndCart() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.radio_main_shop));
        ShopFragment shop = (ShopFragment) main.getSupportFragmentManager().findFragmentByTag("shopFragment");
        ViewPager pager = shop.getView().findViewById(R.id.pager_shop);
        // The adapter can still be null right after the tab click, so the test waits for it before
        // reading the three category titles.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("教材", pager.getAdapter().getPageTitle(1));
        assertEquals("文具", pager.getAdapter().getPageTitle(2));
        // The search bar and the search text both open SearchActivity and the cart icon opens
        // CarActivity; each click is followed before the next one, so each started screen is
        // checked in turn.
        click(shop.getView().findViewById(R.id.ly_home_search));
        follow(main, SearchActivity.class);
        click(shop.getView().findViewById(R.id.tv_shop_search));
        follow(main, SearchActivity.class);
        click(shop.getView().findViewById(R.id.iv_shop_car));
        follow(main, CarActivity.class);
    }

    @Test
    public void shopScreenListsGoodsPerCategoryAndOpensDetail() throws Exception {
        signIn();
        ShopActivity shop = launch(ShopActivity.class);
        ViewPager pager = shop.findViewById(R.id.pager_shop);
        // The screen is ready once its pager holds three category pages; getItem(0) is then cast
        // to ShopTypeFragment for the all-goods list, which starts with four rows.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        ShopTypeFragment all = (ShopTypeFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView allList = all.getView().findViewById(R.id.tool_recycler);
        waitUntil(() -> allList.getAdapter().getItemCount() == 4);
        // a failed load-more asks for the same page next time
        System.setProperty("backend.url", "http://127.0.0.1:1");
        all.onLoadMore();
        settle();
        // page still reads 1 after the failed request; only a successful answer moves it on, as
        // the retry below shows.
        assertEquals(1, all.page);
        // The real backend URL is restored before the retry; leaving the closed port in place
        // would make every later request in this test fail too.
        System.setProperty("backend.url", backend.baseUrl());
        all.onLoadMore();
        // No view change marks this answer, so the test waits half a second of wall-clock time for
        // it to arrive.
        long answered = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > answered);
        // The second page is taken (page becomes 2) but the list keeps its four rows, so the
        // backend had no more goods, and the refresh footer is in its no-more-data state.
        assertEquals(2, all.page);
        assertEquals(4, allList.getAdapter().getItemCount());
        assertTrue(noMoreData(all.toolSmart));

        // Selecting page 2 creates that category's fragment view, which the test waits for before
        // reading its list.
        pager.setCurrentItem(2);
        ShopTypeFragment stationery = (ShopTypeFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        waitUntil(() -> stationery.getView() != null);
        RecyclerView list = stationery.getView().findViewById(R.id.tool_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View first = row(list, 0);
        // The first stationery row shows the goods name and a price with two decimals; tapping it
        // opens the detail screen with the goods id "3" as a string extra.
        assertTrue(texts(first).contains("学霸笔记本套装"));
        assertTrue(texts(first).contains("¥30.00"));
        first.performClick();
        ShopDetailsActivity detail = follow(shop, ShopDetailsActivity.class);
        assertEquals("3", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void goodsDetailPicksSpecAddsToCartAndBuys() throws Exception {
        signIn();
        // detailIntent passes goods id "2" in the "id" extra, the same key a list row sets when
        // tapped.
        ShopDetailsActivity detail = launch(ShopDetailsActivity.class, detailIntent("2"));
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("计算机基础教程"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("¥39.00"));
        // Collect is a toggle: the first tap adds the goods and the second removes them, each
        // confirmed by its own toast.
        click(detail.findViewById(R.id.ly_shop_details_collect));
        waitUntil(() -> "收藏成功".equals(latestToast()));
        click(detail.findViewById(R.id.ly_shop_details_collect));
        waitUntil(() -> "取消收藏成功".equals(latestToast()));

        // Confirming before any spec is picked is refused with "商品规格信息为空", which is read without
        // waiting, so the refusal happens within the click.
        click(detail.findViewById(R.id.tv_shop_details_add));
        Dialog specs = ShadowDialog.getLatestDialog();
        click(specs.findViewById(R.id.tv_dlg_sure_buy));
        assertEquals("商品规格信息为空", latestToast());
        // Picking 第二版 and then 平装 makes the dialog load the matching item, shown by its code
        // GS-002-2P and its price 42.00, which differs from the goods price ¥39.00.
        click(specs.getWindow().getDecorView(), "第二版");
        click(specs.getWindow().getDecorView(), "平装");
        waitUntil(() -> texts(specs.getWindow().getDecorView()).contains("商品编号：GS-002-2P"));
        assertTrue(texts(specs.getWindow().getDecorView()).contains("42.00"));
        // Two taps on plus raise the quantity from 1 to 3, which the cart later shows on its first
        // row.
        click(specs.findViewById(R.id.ly_dlg_pay_car_add));
        click(specs.findViewById(R.id.ly_dlg_pay_car_add));
        click(specs.findViewById(R.id.tv_dlg_sure_buy));
        waitUntil(() -> "加入购物车成功".equals(latestToast()));

        click(detail.findViewById(R.id.tv_shop_details_buy));
        Dialog buy = ShadowDialog.getLatestDialog();
        click(buy.getWindow().getDecorView(), "第一版");
        click(buy.getWindow().getDecorView(), "平装");
        waitUntil(() -> texts(buy.getWindow().getDecorView()).contains("商品编号：GS-002-1P"));
        // 第一版 has no 精装: the item shown before is not bought in its place
        click(buy.getWindow().getDecorView(), "精装");
        // No item exists for 第一版 with 精装, so the toast "暂无数据" shows, and confirming is then
        // refused just as when no spec is picked.
        waitUntil(() -> "暂无数据".equals(latestToast()));
        click(buy.findViewById(R.id.tv_dlg_sure_buy));
        assertEquals("商品规格信息为空", latestToast());
        // Picking 平装 again brings back GS-002-1P; settle lets that item request finish before
        // confirming.
        click(buy.getWindow().getDecorView(), "平装");
        settle();
        click(buy.findViewById(R.id.tv_dlg_sure_buy));
        // Confirm starts the order screen asynchronously, so the test waits until an activity is
        // queued before following it; one copy of the 39.0 item gives the sum 39.0.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TallyOrderActivity tally = follow(detail, TallyOrderActivity.class);
        waitUntil(() -> texts(tally.getWindow().getDecorView()).contains("x1"));
        assertEquals("39.0", ((TextView) tally.findViewById(R.id.tv_order_sum_money)).getText().toString());

        // The cart now lists two rows, and row 0 carries the quantity 3 chosen in the add-to-cart
        // dialog.
        CarActivity car = launch(CarActivity.class);
        RecyclerView list = car.findViewById(R.id.recycler_shop_car);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("3", ((EditText) row(list, 0).findViewById(R.id.et_order_pay_car_num)).getText().toString());
    }

    @Test
    public void specOutOfStockOrNotLoggedInIsRefused() throws Exception {
        // A guest, with signIn not yet called, who taps add to cart is sent to LoginActivity
        // instead of the spec dialog.
        ShopDetailsActivity guest = launch(ShopDetailsActivity.class, detailIntent("2"));
        waitUntil(() -> texts(guest.getWindow().getDecorView()).contains("计算机基础教程"));
        click(guest.findViewById(R.id.tv_shop_details_add));
        follow(guest, com.kd.projectrack.land.LoginActivity.class);

        signIn();
        ShopDetailsActivity detail = launch(ShopDetailsActivity.class, detailIntent("2"));
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("计算机基础教程"));
        click(detail.findViewById(R.id.tv_shop_details_add));
        Dialog specs = ShadowDialog.getLatestDialog();
        click(specs.getWindow().getDecorView(), "第二版");
        click(specs.getWindow().getDecorView(), "精装");
        // GS-002-2J is the 第二版 精装 item; this wait proves it loaded before the failing backend is
        // set.
        waitUntil(() -> texts(specs.getWindow().getDecorView()).contains("商品编号：GS-002-2J"));
        // a failed item request does not leave its loading tip open
        System.setProperty("backend.url", "http://127.0.0.1:1");
        // Choosing 平装 while the backend is unreachable makes the item request fail; the latest
        // dialog is then the loading tip, which must be closed again.
        click(specs.getWindow().getDecorView(), "平装");
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("backend.url", backend.baseUrl());
        // With the backend back, 精装 is picked again, and confirming that item is refused with the
        // toast "库存不足".
        click(specs.getWindow().getDecorView(), "精装");
        settle();
        click(specs.findViewById(R.id.tv_dlg_sure_buy));
        waitUntil(() -> "库存不足".equals(latestToast()));
    }

    @Test
    public void cartSelectsChangesNumbersDeletesClearsAndSettles() throws Exception {
        signIn();
        // The cart is seeded through the backend with one of goods 1 (item 11) at 45 and two of
        // goods 3 (item 31) at 25 each; these prices follow from the totals checked below.
        addToCart(1, 11, 1);
        addToCart(3, 31, 2);
        CarActivity car = launch(CarActivity.class);
        RecyclerView list = car.findViewById(R.id.recycler_shop_car);
        TextView money = car.findViewById(R.id.tv_car_money);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Nothing is selected at first, so the total reads ¥ 0.0 and settling is refused with a
        // toast.
        assertEquals("¥ 0.0", money.getText().toString());
        click(car.findViewById(R.id.tv_car_settlement));
        assertEquals("请选择购物车里的商品", latestToast());

        // Selecting row 0 alone totals ¥ 45.0; select-all then adds row 1, giving 45 + 2 × 25 =
        // 95.
        click(row(list, 0).findViewById(R.id.iv_item_order_highest_select_son));
        waitUntil(() -> money.getText().toString().equals("¥ 45.0"));
        click(car.findViewById(R.id.ly_car_select));
        waitUntil(() -> money.getText().toString().equals("¥ 95.0"));
        // Plus on row 0 gives 2 × 45 + 50 = 140, and minus on row 1 gives 90 + 25 = 115; the total
        // follows each quantity change while the rows stay selected.
        click(row(list, 0).findViewById(R.id.ly_order_pay_car_add));
        waitUntil(() -> ((EditText) row(list, 0).findViewById(R.id.et_order_pay_car_num)).getText().toString().equals("2"));
        waitUntil(() -> money.getText().toString().equals("¥ 140.0"));
        click(row(list, 1).findViewById(R.id.ly_order_pay_car_reduce));
        waitUntil(() -> ((EditText) row(list, 1).findViewById(R.id.et_order_pay_car_num)).getText().toString().equals("1"));
        waitUntil(() -> money.getText().toString().equals("¥ 115.0"));
        // Select-all is a toggle: the first tap clears every selection (¥ 0.0) and the second
        // selects both rows again (¥ 115.0).
        click(car.findViewById(R.id.ly_car_select));
        waitUntil(() -> money.getText().toString().equals("¥ 0.0"));
        click(car.findViewById(R.id.ly_car_select));
        waitUntil(() -> money.getText().toString().equals("¥ 115.0"));

        click(car.findViewById(R.id.tv_car_settlement));
        TallyOrderActivity tally = follow(car, TallyOrderActivity.class);
        // Both selected rows reach checkout as the "cart_id_list" string list extra.
        assertEquals(2, tally.getIntent().getStringArrayListExtra("cart_id_list").size());

        // The right-hand action of row 1 deletes that item; the wait needs both the toast and a
        // row count of 1.
        click(row(list, 1).findViewById(R.id.tv_order_pay_car_right));
        waitUntil(() -> "删除成功".equals(latestToast()) && list.getAdapter().getItemCount() == 1);
        // the one item left still goes up to its stock, and the deleted one is no longer settled
        click(row(list, 0).findViewById(R.id.ly_order_pay_car_add));
        // Row 0 goes from 2 to 3, so the total becomes 3 × 45 = 135, and checkout now receives
        // only one cart id.
        waitUntil(() -> money.getText().toString().equals("¥ 135.0"));
        click(car.findViewById(R.id.tv_car_settlement));
        assertEquals(1, follow(car, TallyOrderActivity.class).getIntent().getStringArrayListExtra("cart_id_list").size());
        // deleting the last item empties the cart on screen
        click(row(list, 0).findViewById(R.id.tv_order_pay_car_right));
        waitUntil(() -> list.getAdapter().getItemCount() == 0 && money.getText().toString().equals("¥ 0.0"));

        // A second cart screen checks clearing: the toolbar's right action opens a confirm dialog
        // whose 清空 button empties the cart, after which the adapter holds no rows.
        addToCart(1, 11, 1);
        CarActivity again = launch(CarActivity.class);
        RecyclerView againList = again.findViewById(R.id.recycler_shop_car);
        waitUntil(() -> againList.getAdapter().getItemCount() == 1);
        click(again.findViewById(R.id.tv_tool_right));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空");
        waitUntil(() -> "购物车清空成功".equals(latestToast()));
        assertEquals(0, againList.getAdapter().getItemCount());
    }

    @Test
    public void checkoutTakesAddressCouponAndRemarkAndPlacesOrder() throws Exception {
        signIn();
        // One of goods 1 at 45 is ordered; with it selected, checkout shows the sum 45.0.
        addToCart(1, 11, 1);
        CarActivity car = launch(CarActivity.class);
        RecyclerView cart = car.findViewById(R.id.recycler_shop_car);
        waitUntil(() -> cart.getAdapter().getItemCount() == 1);
        click(row(cart, 0).findViewById(R.id.iv_item_order_highest_select_son));
        waitUntil(() -> ((TextView) car.findViewById(R.id.tv_car_money)).getText().toString().equals("¥ 45.0"));
        click(car.findViewById(R.id.tv_car_settlement));
        TallyOrderActivity tally = follow(car, TallyOrderActivity.class);
        TextView sum = tally.findViewById(R.id.tv_order_sum_money);
        waitUntil(() -> sum.getText().toString().equals("45.0"));
        // Ordering without an address is refused at once with a toast.
        click(tally.findViewById(R.id.tv_order_buy));
        assertEquals("请选择配送地址", latestToast());

        // The address list is started with the "type" extra 1015, and tapping its only row hands
        // that address back to the checkout screen, which then shows the street.
        click(tally.findViewById(R.id.ry_order_select_more));
        AddressListActivity addresses = follow(tally, AddressListActivity.class);
        assertEquals(1015, addresses.getIntent().getIntExtra("type", 0));
        RecyclerView addressList = addresses.findViewById(R.id.tool_recycler);
        waitUntil(() -> addressList.getAdapter().getItemCount() == 1);
        row(addressList, 0).performClick();
        assertTrue(texts(tally.getWindow().getDecorView()).contains("人民路1号"));

        // The coupon dialog lists one coupon; picking it drops the sum from 45.0 to 42.0, a
        // discount of 3.
        click(tally.findViewById(R.id.ry_order_coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView couponList = coupons.findViewById(R.id.dlg_coupon_recycler);
        assertEquals(1, couponList.getAdapter().getItemCount());
        row(couponList, 0).performClick();
        assertEquals("42.0", sum.getText().toString());
        ((EditText) tally.findViewById(R.id.et_order_remarks)).setText("工作日送货");

        // Placing the order closes both the checkout and the cart screens and opens payment with
        // the discounted amount 42.0 and the new order id.
        click(tally.findViewById(R.id.tv_order_buy));
        waitUntil(() -> tally.isFinishing());
        assertTrue(car.isFinishing());
        PayActivity pay = follow(tally, PayActivity.class);
        assertEquals("42.0", pay.getIntent().getStringExtra("order_money"));
        // The new order's detail screen shows it unpaid, with the goods total ¥45.00, the coupon
        // line — ¥3.00 and the amount due ¥42.00.
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("order_id", pay.getIntent().getStringExtra("order_id")));
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("待付款"));
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥45.00") && shown.contains("— ¥3.00") && shown.contains("¥42.00"));
    }

    @Test
    public void payingAskesForWeChatAndReportsAlipayUnpaidOrPaid() throws Exception {
        signIn();
        // Order 5004 is paid here; the amount extra is the string "45.00", which the success
        // screen shows as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("order_id", "5004").putExtra("order_money", "45.00");
        PayActivity pay = launch(PayActivity.class, intent);
        // WeChat is the method chosen on opening, and with no WeChat client installed the tap only
        // shows a toast.
        click(pay.findViewById(R.id.tv_pay_sure));
        assertEquals("请先安装微信客户端", latestToast());

        // After switching to Alipay, PayTask answers unpaid unless answerPaidForTest(true) was
        // called, so the screen reports 支付未完成 and stays open.
        click(pay.findViewById(R.id.ry_pay_zfb));
        click(pay.findViewById(R.id.tv_pay_sure));
        waitUntil(() -> "支付未完成".equals(latestToast()));
        assertFalse(pay.isFinishing());

        // The paid answer is switched on only around this tap and reset in finally, so a failure
        // here cannot leave later tests paying successfully.
        PayTask.answerPaidForTest(true);
        try {
            click(pay.findViewById(R.id.tv_pay_sure));
            waitUntil(() -> pay.isFinishing());
        } finally {
            PayTask.answerPaidForTest(false);
        }
        PayOrderSuccessActivity success = follow(pay, PayOrderSuccessActivity.class);
        assertTrue(texts(success.getWindow().getDecorView()).contains("支付成功 ¥45.00"));
        // The success screen's look-order button leads to the order list.
        click(success.findViewById(R.id.tv_pay_order_look));
        follow(success, MyOrderActivity.class);
    }

    @Test
    public void myOrdersCancelConfirmReceiptPayAndOpenDetails() throws Exception {
        signIn();
        // The order list has five tabs; list() reads each tab's RecyclerView through
        // instantiateItem, which returns the fragment the pager already holds for that position.
        MyOrderActivity orders = launch(MyOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.tool_pager);
        assertEquals(5, pager.getAdapter().getCount());
        RecyclerView all = list(pager, 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 4);
        MyOrderAllFragment allTab = (MyOrderAllFragment) pager.getAdapter().instantiateItem(pager, 0);
        // The all tab shows four orders; a load-more finds nothing beyond them and puts the list
        // in the no-more-data state.
        allTab.onLoadMore();
        settle();
        assertTrue(noMoreData(allTab.toolSmart));

        // Tab 1 holds the one unpaid order, 5004: its status button opens payment for it, and
        // cancel, once confirmed, removes it from the tab.
        pager.setCurrentItem(1);
        RecyclerView unpaid = list(pager, 1);
        waitUntil(() -> unpaid.getAdapter().getItemCount() == 1);
        click(row(unpaid, 0).findViewById(R.id.tv_item_order_status));
        assertEquals("5004", follow(orders, PayActivity.class).getIntent().getStringExtra("order_id"));
        click(row(unpaid, 0).findViewById(R.id.tv_item_order_cancel));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> "订单取消成功".equals(latestToast()) && unpaid.getAdapter().getItemCount() == 0);

        // Tab 3 holds one shipped order; its status button confirms receipt after the dialog, and
        // the order leaves the tab.
        pager.setCurrentItem(3);
        RecyclerView shipped = list(pager, 3);
        waitUntil(() -> shipped.getAdapter().getItemCount() == 1);
        click(row(shipped, 0).findViewById(R.id.tv_item_order_status));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> "收货成功".equals(latestToast()) && shipped.getAdapter().getItemCount() == 0);

        // Tab 4 lists two completed orders; tapping a row opens its detail screen.
        pager.setCurrentItem(4);
        RecyclerView completed = list(pager, 4);
        waitUntil(() -> completed.getAdapter().getItemCount() == 2);
        row(completed, 0).performClick();
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("已完成"));
    }

    @Test
    public void orderDetailsShowOrderAndPayOnlyWhenUnpaid() throws Exception {
        signIn();
        // Order 5001 awaits receipt, so its detail lists the order number, recipient, goods,
        // quantity, price and full address, and hides the pay bar.
        OrderDetailsActivity shipped = launch(OrderDetailsActivity.class, orderIntent("5001"));
        waitUntil(() -> texts(shipped.getWindow().getDecorView()).contains("待收货"));
        String shown = texts(shipped.getWindow().getDecorView());
        assertTrue(shown, shown.contains("订单编号：SP202402010001") && shown.contains("张明") && shown.contains("学霸笔记本套装")
                && shown.contains("x2") && shown.contains("¥50.00") && shown.contains("新疆维吾尔自治区乌鲁木齐市天山区人民路1号"));
        assertEquals(View.GONE, shipped.findViewById(R.id.ly_order_details_pay).getVisibility());

        // Order 5004 is unpaid, so its pay button is shown and opens payment for the same order
        // id.
        OrderDetailsActivity unpaid = launch(OrderDetailsActivity.class, orderIntent("5004"));
        waitUntil(() -> texts(unpaid.getWindow().getDecorView()).contains("待付款"));
        click(unpaid.findViewById(R.id.tv_order_details_pay));
        PayActivity pay = follow(unpaid, PayActivity.class);
        assertEquals("5004", pay.getIntent().getStringExtra("order_id"));
    }

    private static Intent detailIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("id", id);
    }

    private static Intent orderIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("order_id", id);
    }

    /** Puts goods into the signed-in user's cart as the goods screen does; returns the cart id. */
    private String addToCart(int goods, int item, int number) {
        // Posts goods, item and number as form pairs to shop/cart/add/{goods} through the base
        // class's call, then reads data.cart_id from the JSON answer; an answer without data or
        // cart_id ends in an exception.
        return call("POST", "shop/cart/add/" + goods, "item_id", "" + item, "number", "" + number)
                .getAsJsonObject("data").get("cart_id").getAsString();
    }

    private static RecyclerView list(ViewPager pager, int page) {
        // Every tab's fragment is cast to MyOrderAllFragment, so each order tab must be of that
        // class.
        MyOrderAllFragment fragment = (MyOrderAllFragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(R.id.tool_recycler);
    }

    /** Clicks the view showing exactly this text. */
    private static void click(View root, String text) {
        // Only the first match is clicked; the main looper is then idled so that work the click
        // posted runs before the caller checks its effects, and no match fails the test.
        if (!find(root, text)) throw new AssertionError("no view shows " + text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean find(View view, String text) {
        // The search is depth first, and a TextView with exactly this text counts as found only if
        // performClick reports that a click listener ran; otherwise the search goes on to later
        // views, although that performClick has already been called.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
