package com.kd.projectrack.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.ImgBean;
import com.kd.current.dapter.CommonAdapter;
import com.kd.current.dapter.RyItem;
import com.kd.current.presenter.MainPresenter;
import com.kd.current.view.BaseView;
import com.kd.projectrack.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基础Fragment: 布局、绑定、请求参数与加载框
 */
public abstract class BaseFragment<T> extends Fragment implements BaseView, RyItem.BindAdapter<T> {

    public String Url;
    public HashMap<String, String> hashMap = new HashMap<>();
    public MainPresenter mainPresenter;
    public int diff;
    public int orderType;
    public ArrayList<T> arrayList = new ArrayList<>();
    public RyItem<T> ryItem;
    public CommonAdapter<T> commonAdapter;
    QMUITipDialog tipDialog;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // The unbinder is kept so onDestroyView can release the bound views. Whether it is null
        // also signals if the view is alive.
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is built with the host activity, not with this fragment.
        mainPresenter = new MainPresenter(getActivity());
        initView(rootView, savedInstanceState, container);
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView, Bundle savedInstanceState, ViewGroup container);

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void addFragment(Fragment fragment, int id) {
        // The child fragment manager ties the added fragment to this fragment's lifecycle instead
        // of the activity's.
        getChildFragmentManager().beginTransaction().add(id, fragment).commitAllowingStateLoss();
    }

    public void loadShow(String msg) {
        loaDismiss();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        tipDialog.show();
    }

    public void loaDismiss() {
        if (tipDialog != null && tipDialog.isShowing()) tipDialog.dismiss();
        tipDialog = null;
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the views go. Unbinding comes after super, and nulling
        // unbinder makes finishActivity report true from here on.
        loaDismiss();
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onError(int err, String errStr) {
        loaDismiss();
        ToastUtils.showShort(errStr);
    }

    @Override
    public void onFail(int fail, String failStr) {
        loaDismiss();
        ToastUtils.showShort(failStr);
    }

    @Override
    public void onImgSuccess(ImgBean imgBean) {
        loaDismiss();
    }

    @Override
    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    @Override
    public boolean finishActivity() {
        // This is also true before onCreateView and after onDestroyView, because unbinder is null
        // then.
        return getActivity() == null || getActivity().isFinishing() || unbinder == null;
    }

    @Override
    public String jsonStr() {
        return null;
    }

    @Override
    public String getUrl() {
        return Url;
    }

    @Override
    public String type() {
        return getString(R.string.typePost);
    }

    @Override
    public String getFile() {
        return null;
    }

    @Override
    public String getImageKey() {
        return null;
    }
}
