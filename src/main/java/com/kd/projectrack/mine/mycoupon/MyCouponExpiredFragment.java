/*
 * Shows one coupon list, loaded from the shop coupon endpoint with status "used". initView sets up
 * a single-column list and its adapter, then fetches at once. Pull-to-refresh calls onRefresh,
 * which repeats the same request. On response code 200 the list is replaced wholesale. Other codes
 * go to the base class's onFail, and transport errors go to its onError.
 */
package com.kd.projectrack.mine.mycoupon;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class MyCouponExpiredFragment extends ReFreshFragment {

    /**
     * Created in initView with this tab's row layout; every successful response replaces its data.
     */
    private MyCouponAdapter mCouponAdapter;

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;


    @Override
    protected void initView(View rootView, Bundle savedInstanceState, ViewGroup container) {

        mCouponAdapter = new MyCouponAdapter(R.layout.ry_mycoupon1);
        // A GridLayoutManager with a span count of 1 lays the rows out as a plain vertical list.
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mCouponAdapter);
        // The request carries no paging parameter and the whole list arrives in one response, so
        // load-more is switched off and only pull-to-refresh remains.
        toolSmart.setEnableLoadMore(false);
        getData();
    }

    /**
     * Only clears the prepared and visible flags once both are set; loading happens in initView
     * and onRefresh instead.
     */
    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            isPrepared = false;
            isVisible = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    public void onRefresh() {
        getData();
    }


    /**
     * Builds the query map fresh on each call and sends it with the method name taken from
     * R.string.typeGet. The callback passes the body's code through codeType.
     */
    private void getData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("status", "used");
        OkGoManager.getOkManager().requestType("https://api.coupon-app.example/api/shop/coupon", map, getString(R.string.typeGet), new JsonCallback<DataSource<List<MyCouponBean>>>() {
            @Override
            public void onSuccess(Response<DataSource<List<MyCouponBean>>> response) {
                // When finishActivity() returns true, the response is dropped before any view is
                // touched.
                if (finishActivity()) {
                    return;
                }
                // Example: code 200 calls setNewData with the returned list and then stops the
                // refresh indicator. Code 402 calls onFail with the server's code and message.
                if (codeType(response.body().getCode())) {
                    mCouponAdapter.setNewData(response.body().getData());
                    toolSmart.finishRefresh();
                } else {

                    onFailHandler(response.body().getCode(), response.body().getMsg());
                }
            }


            @Override
            public void onError(Response<DataSource<List<MyCouponBean>>> response) {
                super.onError(response);
                onErrorHandler(response.code(), response.message());
            }
        });
    }

    /**
     * Needed because a bare onError(code, msg) inside the anonymous callback would be looked up in
     * the callback class, which declares its own onError, and would not compile. Calling through
     * this method reaches the fragment's inherited onError(int, String).
     */
    private void onErrorHandler(int code, String msg) {

        onError(code, msg);
    }

    private void onFailHandler(int code, String msg) {
        onFail(code, msg);
    }

    /**
     * Only 200 returns true. 402 and every other code return false, so all of them fall through to
     * onFail.
     */
    public boolean codeType(int code) {
        switch (code) {
            case 200:
                return true;
            case 402:
                return false;
            default:
                return false;
        }
    }
}
