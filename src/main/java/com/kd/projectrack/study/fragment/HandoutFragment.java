/*
 * Shows a handout page in a web view whose URL comes from setInfo. initView applies the global
 * density adjustment, marks the fragment as prepared and loads info at once. setInfo therefore has
 * to be called before the view is built, because a later call only changes the field.
 */
package com.kd.projectrack.study.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.kd.current.custom.SPWebView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseLazyFragment;

import me.jessyan.autosize.AutoSize;

/**
 * 讲义
 */
public class HandoutFragment extends BaseLazyFragment {

    @BindView(R.id.web_info)
    SPWebView webInfo;

    String info;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_handout;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) return;
        isPrepared = false;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState, ViewGroup container) {
        AutoSize.autoConvertDensityOfGlobal(getActivity());//autoSize
        isPrepared = true;
        webInfo.loadUrl(info);
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
