package com.kd.projectrack.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.ImgBean;
import com.kd.current.bean.MineBean;
import com.kd.current.dapter.CommonAdapter;
import com.kd.current.dapter.RyItem;
import com.kd.current.presenter.MainPresenter;
import com.kd.current.view.BaseView;
import com.kd.projectrack.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 基础Activity: 布局、绑定、请求参数与加载框
 */
public abstract class AppActivity<T> extends AppCompatActivity implements BaseView, RyItem.BindAdapter<T> {

    //请求地址与参数, MainPresenter 通过 getUrl/getHashMap 读取
    public String Url;
    /**
     * getHashMap returns this same map. Keys put for one request stay in it and go out with later
     * requests unless they are overwritten or removed.
     */
    public HashMap<String, String> hashMap = new HashMap<>();
    public MainPresenter mainPresenter;
    public int diffe;
    public ArrayList<T> arrayList = new ArrayList<>();
    public RyItem<T> ryItem;
    public CommonAdapter<T> commonAdapter;
    //标题栏
    public View ryBar;
    public TextView tvTitleRight;
    public View mViewTitleLine;
    QMUITipDialog tipDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        // The layout has to be set before ButterKnife.bind, which finds the @BindView fields in
        // it. initView runs last, so subclasses can already use the bound views and mainPresenter
        // there.
        ButterKnife.bind(this);
        mainPresenter = new MainPresenter(this);
        initView();
    }

    protected abstract int provideContentViewId();

    protected abstract void initView();

    /**
     * 标题栏: 标题与返回
     */
    public void init(String title) {
        // Each title bar field stays null when the layout has no view with that id. A missing
        // title or back view is simply skipped.
        ryBar = findViewById(R.id.ry_bar);
        tvTitleRight = findViewById(R.id.tv_bar_right);
        mViewTitleLine = findViewById(R.id.view_bar_line);
        TextView tvTitle = findViewById(R.id.tv_bar_title);
        if (tvTitle != null && title != null) tvTitle.setText(title);
        View back = findViewById(R.id.iv_bar_back);
        if (back != null) back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void init(String title, int backIcon) {
        init(title);
        // The click listener that calls finish() was already set on this view by init(title).
        ImageView back = findViewById(R.id.iv_bar_back);
        if (back != null) back.setImageResource(backIcon);
    }

    public void loadShow(String msg) {
        // Any dialog still showing is closed first, so only one loading dialog is held at a time.
        loaDismiss();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        tipDialog.show();
    }

    public void loaDismiss() {
        // This may be called when no dialog exists. The field is always cleared, so the next
        // loadShow builds a fresh dialog.
        if (tipDialog != null && tipDialog.isShowing()) tipDialog.dismiss();
        tipDialog = null;
    }

    /**
     * 图片选择, 结果回到 onActivityResult
     */
    public void selectImg(List<LocalMedia> selectList, int requestCode, int maxNum) {
        // A maxNum above 1 allows multiple picks, otherwise single. selectList marks earlier picks
        // as already chosen, and requestCode comes back with the result.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMode(maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .compress(true)
                .selectionMedia(selectList)
                .forResult(requestCode);
    }

    public void addFragment(Fragment fragment, int id) {
        // The add goes through even after the state is saved, but it can be lost when the activity
        // is recreated.
        getSupportFragmentManager().beginTransaction().add(id, fragment).commitAllowingStateLoss();
    }

    /**
     * 微信支付
     */
    public void weiXin(MineBean data, IWXAPI api) {
        // Every field is copied from data as received, and none is checked or changed before
        // sending.
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }

    public boolean isWXAppInstalledAndSupported() {
        // A throwaway IWXAPI with a null app id is created only for this check. Only installation
        // is tested.
        return com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, null).isWXAppInstalled();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so its window does not outlive the activity.
        loaDismiss();
        super.onDestroy();
    }

    @Override
    public void onError(int err, String errStr) {
        // Errors and failures both close the loading dialog and show the server message as a
        // toast.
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
        // This becomes true once finish() has been called.
        return isFinishing();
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
        // The default request type is the typePost string. Pages that fetch lists override it with
        // typeGet.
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
