/*
 * Shows the cart and lets the user select items, change quantities, delete one item or clear the
 * cart, then sends the selected cart ids to settlement. Every server call sets the inherited
 * fields Url, hashMap and diffe and then calls mainPresenter. type() and the success callbacks
 * read diffe back to tell which request finished, so diffe must be set before each call. Selection
 * is kept in selectShop: lookCar's request carries it through jsonStr, and onJsonSuccess rebuilds
 * the list, the total and selectShop from the reply. The activity registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.kd.projectrack.shop.shopdetails;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kd.current.bean.CarJsonBean;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.JsonView;
import com.kd.current.view.ShopView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.util.CarAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type argument is the cart item type held in the inherited arrayList.
 */
public class CarActivity extends AppActivity<ShopBean.DetailsBean.ItemsBean> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, ShopView, JsonView {


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_car;
    }

    @BindView(R.id.tv_tool_right)
    TextView tvToolRight;

    @BindView(R.id.recycler_shop_car)
    SwipeRecyclerView recyclerShopCar;

    //购物车适配器
    CarAdapter carAdapter;

    //合计金额
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;

    @BindView(R.id.ly_car_select)
    LinearLayout lyCarSelect;
    //全选按钮
    @BindView(R.id.iv_car_select)
    ImageView ivCarSelect;

    //商品是否全选
    int selectAll;
    //每次选择的商品ID（需要结算的商品）
    List<String> selectShop;

    //当前商品数量
    int number;

    //购物车数据
    ShopBean shopBean;

    //清空购物车提示框
    QMUIDialog qmuiDialog;

    /**
     * Sets up the toolbar, the list and the adapter, then loads the cart while selectShop is still
     * empty, so jsonStr yields an empty string for this first request.
     */
    @Override
    protected void initView() {
        init("购物车列表");
        tvToolRight.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        tvToolRight.setText("清空");

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(CarActivity.this, 1, LinearLayout.VERTICAL, false);
        linearLayoutManager.setScrollEnabled(true);
        recyclerShopCar.setLayoutManager(linearLayoutManager);

        // Both lists are created before the adapter, which is built on arrayList; onJsonSuccess
        // later replaces arrayList and passes the new list through replaceData.
        arrayList = new ArrayList<>();
        selectShop = new ArrayList<>();
        carAdapter = new CarAdapter(arrayList, this);
        recyclerShopCar.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerShopCar.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(this);
        carAdapter.setOnItemChildClickListener(this);
        loadShow(getString(R.string.load_all_app));
        lookCar();

    }

    @OnClick({R.id.tv_tool_right, R.id.ly_car_select, R.id.tv_car_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清空
            case R.id.tv_tool_right:
                if (arrayList == null || arrayList.size() == 0) {
                    ToastUtils.showShort("购物车暂无商品!");
                    return;
                }
                // The confirmation dialog is built once and reused on later taps; its clear action
                // dismisses it and then calls clearCar.
                if(qmuiDialog==null){
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(CarActivity.this);
                    builder.setMessage("确定要清空购物车吗？");
                    builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    });
                    builder.addAction(0, "清空", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            qmuiDialog.dismiss();
                            clearCar();
                        }
                    });
                    qmuiDialog = builder.create(R.style.QMUI_Dialog);
                }
                qmuiDialog.show();
                break;
            //全选按钮
            case R.id.ly_car_select:

                if (arrayList.size() <= 0) {
                    ToastUtils.showShort("购物车暂无商品");
                    return;
                }
                // Select-all rebuilds selectShop and reloads. When selectAll is 0, every cart id
                // is added, so three items give three ids. Otherwise the set stays empty and
                // jsonStr sends an empty string. The reply then sets the icon and the selection.
                selectShop.clear();
                if (selectAll == 0)
                    for (int i = 0; i < arrayList.size(); i++) {
                        selectShop.add(arrayList.get(i).getCart_id() + "");
                    }
                loadShow(getString(R.string.load_all_app));
                lookCar();
                break;
            //结算
            case R.id.tv_car_settlement:

                if (arrayList.size() <= 0) {
                    ToastUtils.showShort("购物车暂无商品");
                    return;
                }

                if (selectShop.size() == 0) {
                    ToastUtils.showShort("请选择购物车里的商品");
                    return;
                }
                Bundle bundle = new Bundle();
                // The cast holds because selectShop is only ever the ArrayList created in
                // initView.
                bundle.putStringArrayList("cart_id_list", (ArrayList<String>) selectShop);
                Helper.getHelp().Jump(CarActivity.this, TallyOrderActivity.class, bundle);

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Handles the controls inside a row: select toggle, minus, plus and delete. position indexes
     * arrayList, which onJsonSuccess keeps in step with the adapter's data.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            //某个商品选中未选中
            case R.id.iv_item_order_highest_select_son:

                //从已选数据里删除
                if (arrayList.get(position).getSelected() == 1) {
                    for (int i = 0; i < selectShop.size(); i++) {
                        if (selectShop.get(i).equals(arrayList.get(position).getCart_id() + "")) {
                            selectShop.remove(i);
                        }
                    }
                }
                //添加到已选数据里
                else {
                    selectShop.add(arrayList.get(position).getCart_id() + "");
                }
                // The edited selection reaches the server through lookCar and jsonStr; the row
                // icons change only when onJsonSuccess returns the new selected flags.
                loadShow(getString(R.string.load_all_app));
                lookCar();
                break;

            case R.id.ly_order_pay_car_reduce:
                // number is a field shared by both quantity buttons. The minus case stops at 1, so
                // a tap at quantity 1 computes 0 and returns without a request.
                number = arrayList.get(position).getNumber();
                number -= 1;
                if (number < 1) {
                    number = 1;
                    return;
                }
                // The item is changed locally before the request; onShopSuccess then reloads the
                // cart for diffe == 1, so the total follows the server.
                arrayList.get(position).setNumber(number);
                updateCar(arrayList.get(position).getCart_id() + "", number + "");
                break;

            case R.id.ly_order_pay_car_add:
                number = arrayList.get(position).getNumber();
                number += 1;
                // The upper limit is this item's stock; a tap at the stock is ignored.
                if (number > arrayList.get(position).getStock()) {
                    number = arrayList.get(position).getStock();
                    return;
                }
                // Example: with stock 5 and quantity 4, the tap gives 5, which is stored and sent;
                // at quantity 5 the next tap computes 6 and returns at the check above.
                arrayList.get(position).setNumber(number);
                updateCar(arrayList.get(position).getCart_id() + "", number + "");
                break;

            //删除购物车商品
            case R.id.tv_order_pay_car_right:
                // Deleting uses diffe 2, which type() maps to the delete method. hashMap is
                // emptied so no key from an earlier call, such as number, remains. The cart id
                // goes in the path.
                loadShow("删除中...");
                diffe = 2;
                hashMap.clear();
                Url = "https://api.shop.example/api/shop/cart/delete/" + arrayList.get(position).getCart_id();
                mainPresenter.shopRequest(this);
                break;
        }
    }

    @Override
    public void onShopListSuccess(DataSource<List<ShopBean>> dataSource) {

    }


    /**
     * Maps diffe to the request method: 0 from lookCar gives typePost, 1 from updateCar gives
     * typePatch, and 2 from delete or 3 from clearCar both give typeDelete.
     */
    @Override
    public String type() {
        if (diffe == 0)
            return getString(R.string.typePost);
        else if (diffe == 1)
            return getString(R.string.typePatch);
        else
            return getString(R.string.typeDelete);
    }

    /**
     * An empty selection gives an empty string. Otherwise Gson serialises a CarJsonBean that
     * carries the id list, so two selected ids give one object holding a two-element array.
     */
    @Override
    public String jsonStr() {
        if (selectShop.size() == 0)
            return "";
        CarJsonBean carJsonBean = new CarJsonBean();
        carJsonBean.setCart_id(selectShop);
        return new Gson().toJson(carJsonBean);
    }

    /**
     * Runs after an update, a delete or a clear. Quantity and delete results are followed by a
     * full reload so the list and the total come from the server; a clear resets the screen
     * locally without one.
     */
    @Override
    public void onShopSuccess(DataSource<ShopBean> dataSource) {
        loaDismiss();
        if (diffe == 1) {
            lookCar();
        }
        if (diffe == 2) {
            ToastUtils.showShort("删除成功");
            lookCar();
        }

        if (diffe == 3) {
            ToastUtils.showShort("购物车清空成功");
            tvCarMoney.setText("¥ 0.0");
            ivCarSelect.setImageResource(R.drawable.home_img_write_select);
            arrayList.clear();
            carAdapter.setNewData(arrayList);
            carAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onJsonSuccess(DataSource<ShopBean> dataSource) {
        loaDismiss();
        // An empty details list is a cart emptied on the server: the list and total are cleared.
        if (dataSource.getData().getDetails() == null || dataSource.getData().getDetails().size() == 0) {
            tvCarMoney.setText("¥ 0.0");
            arrayList.clear();
            carAdapter.setNewData(arrayList);
            return;
        }
        // Only the first details group is read: its selected_all drives the select-all icon, and
        // its items become arrayList and the adapter's data.
        shopBean = dataSource.getData();
        selectAll = dataSource.getData().getDetails().get(0).getSelected_all();
        if (selectAll == 0)
            ivCarSelect.setImageResource(R.drawable.home_img_write_select);
        else
            ivCarSelect.setImageResource(R.drawable.home_img_write_select_red);
        tvCarMoney.setText("¥ " + dataSource.getData().getTotal().getAmount());
        arrayList = (ArrayList<ShopBean.DetailsBean.ItemsBean>) dataSource.getData().getDetails().get(0).getItems();
        carAdapter.replaceData(arrayList);
        // The ids to settle are the items the server shows selected.
        selectShop.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getSelected() == 1) selectShop.add(arrayList.get(i).getCart_id() + "");
        }
    }


    /**
     * 数量更新
     */
    public void updateCar(String cart_id, String number) {
        // Shows the loader, then sends the new quantity as the number parameter with diffe 1;
        // onShopSuccess reloads the cart afterwards.
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.shop.example/api/shop/cart/update/" + cart_id;
        diffe = 1;
        hashMap.clear();
        hashMap.put("number", number);
        mainPresenter.shopRequest(this);
    }


    /**
     * 查看购物车
     */
    public void lookCar() {
        // Requests the cart with diffe 0 and no parameters. It shows no loader itself, so callers
        // call loadShow first, and onJsonSuccess dismisses it.
        diffe = 0;
        hashMap.clear();
        Url = "https://api.shop.example/api/shop/cart";
        mainPresenter.shopJsonRequest(this);
    }

    /**
     * 清空购物车
     */
    public void clearCar(){
        // diffe 3 makes type() pick the delete method and makes onShopSuccess clear the screen
        // without reloading.
        Url = "https://api.shop.example/api/shop/cart/clear";
        loadShow("清空中...");
        hashMap.clear();
        diffe = 3;
        mainPresenter.shopRequest(this);
    }

    /**
     * Closes the cart when the TYPE_ADDRESS_SELECT_ORDER_CLEAR event is posted; MAIN mode runs
     * finish on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData eventData) {
        if (eventData.getEventCode() == StaticClass.TYPE_ADDRESS_SELECT_ORDER_CLEAR) {
            finish();
        }
    }

    /**
     * Pairs with the registration in initView, so events stop reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
