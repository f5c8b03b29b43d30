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

public abstract class ReFreshActivity<T> extends AppActivity<T> implements ReFresh {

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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, where ButterKnife has already bound toolSmart.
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
        // page is written into hashMap as a string. Subclasses send the request after calling
        // super.
        page = 1;
        hashMap.put("page", String.valueOf(page));
    }

    @Override
    public void onLoadMore() {
        page++;
        hashMap.put("page", String.valueOf(page));
    }

    /**
     * 刷新结束
     */
    public void refreshState() {
        // A failed first page just ends the refresh. A failed later page steps page back, so with
        // page 3 failing, page becomes 2 and the next load more asks for 3 again.
        if (page == 1) {
            toolSmart.finishRefresh(false);
        } else {
            page--;
            toolSmart.finishLoadMore(false);
        }
    }
}
