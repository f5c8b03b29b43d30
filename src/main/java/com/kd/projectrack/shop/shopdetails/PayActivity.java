/*
 * Lets the user choose WeChat or the "ali" option, requests payment data for the order id in the
 * intent extras, and hands the reply to the WeChat API or to PayZFB. The choice lives in pay_type,
 * which is read both when the request is sent and when the reply arrives. A later EventBus event
 * with code 2000 or 2001 closes this screen and opens the success screen with the order amount.
 * The activity listens for events only between onStart and onStop.
 */
package com.kd.projectrack.shop.shopdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.pay.PayZFB;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends AppActivity implements MineView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay;
    }

    @BindView(R.id.iv_pay_wx)
    ImageView ivPayWx;

    @BindView(R.id.iv_pay_zfb)
    ImageView ivPayZfb;

    IWXAPI api;

    //设置默认为微信
    String pay_type = "wechat";

    PayZFB payZFB;

    @Override
    protected void initView() {
        init("订单支付");
        // The API object is created and registered once, when the screen is set up and before any
        // payment reply can need it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.ry_pay_wx, R.id.ry_pay_zfb, R.id.tv_pay_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // selectPay resets both icons first, so only the chosen method shows the selected
            // image.
            case R.id.ry_pay_wx:
                selectPay();
                ivPayWx.setImageResource(R.drawable.pay_img_select_up);
                pay_type = "wechat";
                break;
            case R.id.ry_pay_zfb:
                selectPay();
                ivPayZfb.setImageResource(R.drawable.pay_img_select_up);
                pay_type = "ali";
                break;

            case R.id.tv_pay_sure:
                // Only the WeChat choice checks for the installed client; the other choice goes
                // straight to the request.
                if(pay_type.equals("wechat")&&!isWXAppInstalledAndSupported()){
                    ToastUtils.showShort("请先安装微信客户端");
                    return;
                }
                Url = "https://api.shop.example/api/shop/order/payment";
                // put replaces both keys on a repeated tap; order_id must be present in the
                // extras.
                hashMap.put("pay_type", pay_type);
                hashMap.put("order_id", getIntent().getExtras().getString("order_id"));
                loadShow(null);
                mainPresenter.mineRequest(this);
                break;
        }
    }


    public void selectPay() {
        ivPayWx.setImageResource(R.drawable.pay_img_select);
        ivPayZfb.setImageResource(R.drawable.pay_img_select);
    }


    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> mineListBean) {

    }

    @Override
    public void onMineSuccess(DataSource<MineBean> mineListBean) {
        loaDismiss();
        // pay_type is read again here, so the method chosen when the reply arrives decides the
        // route.
        if (pay_type.equals("wechat")) {
            weiXin(mineListBean.getData(), api);
        } else {
            payZFB = new PayZFB(PayActivity.this);
            payZFB.payZfb(mineListBean.getData().getContent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData myMasterBean) {
        if (myMasterBean.getEventCode() == 2000 || myMasterBean.getEventCode() == 2001) {
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("order_money", getIntent().getExtras().getString("order_money"));
            Helper.getHelp().Jump(PayActivity.this, PayOrderSuccessActivity.class, bundle);
        }
    }

    /**
     * Registering in onStart and unregistering in onStop means events posted while the screen is
     * stopped do not reach it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(PayActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(PayActivity.this);
    }
}
