package com.kd.projectrack.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.util.Helper;
import com.kd.current.util.ReFresh;
import com.kd.projectrack.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ReFreshFragment<T> extends BaseLazyFragment<T> implements ReFresh {

    /**
     * Pages count from 1; refreshState relies on 1 meaning the last request was a refresh.
     */
    public int page = 1;
    //刷新
    @BindView(R.id.tool_smart)
    public SmartRefreshLayout toolSmart;
    //空
    @BindView(R.id.tv_null_describe)
    public TextView tvNullDescribe;
    @BindView(R.id.ry_null)
    public RelativeLayout ryNull;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the parent's onActivityCreated so the bound refresh layout exists before the
        // listener is attached.
        Helper.getHelp().reFreshListener(toolSmart, this);
    }


    @Override
    public void onFail(int status, String message) {
        super.onFail(status, message);
        refreshState();

    }

    @Override
    public void onError(int status, String message) {
        super.onError(status, message);
        refreshState();

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Resets the shared request map so the next request asks for the first page again.
        hashMap.put("page", String.valueOf(page));
    }

    @Override
    public void onLoadMore() {

        // The page advances before the request; a failed load-more steps it back in refreshState.
        page++;
        hashMap.put("page", String.valueOf(page));
    }

    /**
     * 刷新结束
     */
    public void refreshState() {
        // Page 1 means a refresh was pending, otherwise a load-more; only the matching animation
        // is ended, marked as failed, and a failed page is asked for again next time.
        if (page == 1) {
            toolSmart.finishRefresh(false);
        } else {
            page--;
            toolSmart.finishLoadMore(false);
        }
    }
}
