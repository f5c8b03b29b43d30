/*
 * Shows one tab of the user's shop orders as a paged, pull-to-refresh list, and lets the user open
 * an order, cancel it, confirm its receipt or pay for it. Loading starts lazily the first time the
 * fragment is both prepared and visible. orderList, cancelOrder and sureOrder each set the shared
 * diff code and Url before calling the presenter. type() and onShopSuccess later read diff to
 * choose the request method and the success message. getSampleData flattens each page of orders
 * into one row per item before the rows reach the adapter, and an event-bus event of the
 * order-list type reloads the tab.
 */
package com.kd.projectrack.mine.myorder;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;
import com.kd.current.bean.ShopContentBean;
import com.kd.current.bean.ShopTitleBean;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.ShopView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment;
import com.kd.projectrack.shop.shopdetails.PayActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderAllFragment extends ReFreshFragment<ShopTitleBean> implements ShopView {
    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    MyOrderAdapter mOrderAdapter;
    @BindView(R.id.too_foot)
    ClassicsFooter tooFoot;
    QMUIDialog qmuiDialog;
    /**
     * Order status filter sent as the "status" parameter of each list request; set through
     * setStatus before loading.
     */
    String status;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Marks the views as bound so that lazyLoad can run once the fragment is also visible.
        isPrepared = true;
        initData();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Cleared so that later visibility changes do not reload; after this, reloads come from
        // pull-to-refresh, load-more, an action's success or the event.
        isPrepared = false;
        loadShow(getString(R.string.load_all_app));
        onRefresh();
    }


    public void setStatus(String status) {
        this.status = status;
    }

    private void initData() {
        arrayList = new ArrayList<>();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mOrderAdapter = new MyOrderAdapter(R.layout.ry_myorder, R.layout.ry_myorder_son, arrayList);
        tooFoot.setVisibility(View.VISIBLE);
        toolRecycler.setBackgroundResource(R.color.fontLine);
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mOrderAdapter);


        mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Rows are per item, and each row carries its order's id, so tapping any item of
                // an order opens the same order's details.
                bundle.putString("order_id", arrayList.get(position).t.getOrder_id() + "");
                Helper.getHelp().Jump(getActivity(), OrderDetailsActivity.class, bundle);
            }
        });


        mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_order_cancel:
                        qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                                .setMessage("是否取消订单？")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The dialog stays open here; onShopSuccess dismisses it
                                        // once the server answers.
                                        cancelOrder(arrayList.get(position).t.getOrder_id() + "");


                                    }
                                })
                                .create(R.style.QMUI_Dialog);
                        qmuiDialog.show();
                        break;

                    case R.id.tv_item_order_status:

                        // Only "shipped" and "wait" orders react to this button; any other status
                        // does nothing.
                        switch (arrayList.get(position).t.getStatus()) {
                            case "shipped":

                                qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                                        .setMessage("是否确认收货？")
                                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                sureOrder(arrayList.get(position).t.getOrder_id() + "");
                                            }
                                        })
                                        .create(R.style.QMUI_Dialog);
                                qmuiDialog.show();
                                break;


                            case "wait":
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", arrayList.get(position).t.getOrder_id() + "");
                                Helper.getHelp().Jump(getActivity(), PayActivity.class, bundle);
                                break;

                        }


                        break;


                }
            }
        });


    }


    @Override
    public void onShopSuccess(DataSource<ShopBean> data) {
        // diff says which action succeeded: 1 comes from cancelOrder, and any other value
        // (sureOrder sets 2) shows the receipt message.
        if (diff == 1) {
            ToastUtils.showShort("订单取消成功");
        } else {
            ToastUtils.showShort("收货成功");
        }
        qmuiDialog.dismiss();
        // Reloads the list so the changed order shows its new status.
        onRefresh();
    }

    @Override
    public void onShopListSuccess(DataSource<List<ShopBean>> data) {
        loaDismiss();
        if (page == 1) {
            toolSmart.finishRefresh();
            // The first page replaces the list object itself, so setNewData below must hand the
            // new list to the adapter.
            arrayList = (ArrayList<ShopTitleBean>) getSampleData(data.getData());
            if (data.getData() == null || arrayList.size() == 0) {
                ryNull.setVisibility(View.VISIBLE);
            } else {
                ryNull.setVisibility(View.GONE);
            }

        } else {

            // An empty new page sets the no-more-data state.
            if (data.getData() == null || data.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            // Runs even after the no-more-data call, so the footer's loading state always ends.
            toolSmart.finishLoadMore();
            if (data.getData() != null) {
                // Later pages are appended after the rows already shown.
                arrayList.addAll(getSampleData(data.getData()));
            }
        }
        mOrderAdapter.setNewData(arrayList);
        mOrderAdapter.notifyDataSetChanged();

    }


    @Override
    public String type() {
        // orderList sets 0 (GET) and cancelOrder sets 1 (POST); sureOrder's 2 reaches the default
        // and is also sent as POST.
        switch (diff) {
            case 0:
                return getString(R.string.typeGet);
            case 1:
                return getString(R.string.typePost);
        }

        return getString(R.string.typePost);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        orderList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        orderList();
    }

    public void orderList() {
        // diff and Url are shared fields, so each request sets both immediately before calling the
        // presenter.
        diff = 0;
        Url = "https://api.school.example/api/shop/order";
        // Overwrites any earlier value, so a new status from setStatus takes effect on the next
        // refresh.
        hashMap.put("status", status);
        mainPresenter.shopRequestList(this);
    }


    public void cancelOrder(String order_id) {
        loadShow("取消中...");
        diff = 1;
        Url = "https://api.school.example/api/shop/order/cancel/" + order_id;
        mainPresenter.shopRequest(this);
    }

    public void sureOrder(String order_id) {
        // Unlike cancelOrder, this passes no loading text.
        loadShow(null);
        diff = 2;
        Url = "https://api.school.example/api/shop/order/receive/" + order_id;
        mainPresenter.shopRequest(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//事件响应方法
    public void onMoonEvent(EventData e) {
        // Other event codes are ignored.
        if (e.getEventCode() == StaticClass.TYPE_SELECT_ORDER_LIST) {
            onRefresh();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Turns orders into flat rows, one per item, each copying its order's id, status and total.
     * For example, orders with 2 items and 1 item give 3 rows, with sum 2, 2, 1 and select 0, 1,
     * 1.
     */
    public List<ShopTitleBean> getSampleData(List<ShopBean> list) {
        List<ShopTitleBean> arrayList = new ArrayList<>();
        // A null page gives an empty list, which the first page shows as the empty view.
        if (list == null) {
            return arrayList;
        }

        for (int j = 0; j < list.size(); j++) {
            for (int i = 0; i < list.get(j).getItems().size(); i++) {
                ShopContentBean shopContentBean = new ShopContentBean();
                shopContentBean.setStatus(list.get(j).getStatus());
                shopContentBean.setOrder_id(list.get(j).getOrder_id());
                shopContentBean.setName(list.get(j).getItems().get(i).getName());
                shopContentBean.setOwner_name(list.get(j).getItems().get(i).getOwner_name());
                shopContentBean.setThumb(list.get(j).getItems().get(i).getThumb()
                );
                shopContentBean.setPrice(list.get(j).getItems().get(i).getPrice());
                shopContentBean.setNumber(list.get(j).getItems().get(i).getNumber());
                // sum is the number of items in the whole order, the same on each of its rows.
                shopContentBean.setSum(list.get(j).getItems().size());
                shopContentBean.setTotal_amount(list.get(j).getTotal_amount());
                // select is 1 only on an order's last item row, marking where one order ends and
                // the next begins.
                if (i == list.get(j).getItems().size() - 1) {
                    shopContentBean.setSelect(1);
                } else {
                    shopContentBean.setSelect(0);
                }
                arrayList.add(new ShopTitleBean(shopContentBean));
            }


        }


        return arrayList;
    }

}
