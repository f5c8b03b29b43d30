package com.kd.projectrack.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 懒加载Fragment: 视图就绪(isPrepared)且可见(isVisible)时由 lazyLoad 加载
 */
public abstract class BaseLazyFragment<T> extends BaseFragment<T> {

    protected boolean isVisible;
    protected boolean isPrepared;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // lazyLoad can run here before the view exists and again from onActivityCreated.
        // Implementations must handle early and repeated calls.
        if (isVisibleToUser) lazyLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    protected abstract void lazyLoad();
}
