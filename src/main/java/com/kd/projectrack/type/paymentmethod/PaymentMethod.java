/*
 * Payment-choice screen that shows the amount from the starting intent. A WeChat or Alipay tap
 * sends a pay request for the given order, and the returned data goes to the matching payment
 * path. Completion arrives later as an EventBus event, which rebroadcasts code 1031 and shows a
 * success dialog that cannot be cancelled. Confirming that dialog either just finishes, or first
 * opens the profile page or the study-address picker, depending on the intent's type extra. The
 * intent must carry extras including order_id. Registration in initView is paired with
 * unregistering in onDestroy.
 */
package com.kd.projectrack.type.paymentmethod;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseActivity;
import com.kd.projectrack.pay.PayZFB;
import com.kd.projectrack.type.PerfectInfoActivity;
import com.kd.projectrack.type.paysuccess.CourseAddressActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentMethod extends BaseActivity implements MineView{
    @BindView(R.id.tv_money) TextView mTvMoney;
    IWXAPI api;
    PayZFB payZFB;
    private String specialty_id;
    private String corpsSystemId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_paymentmethod;
    }

    /**
     * Defaults to "wechat" and is overwritten by each tap. onMineSuccess reads it to choose the
     * payment path, so it reflects the last tapped option.
     */
    String payment_type = "wechat";

    @Override
    protected void initView() {
        init("选择支付方式");
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        specialty_id = getIntent().getExtras().getString("specialty_id");
        // corpsSystemId falls back to an empty string, while specialty_id is whatever the extra
        // holds; both are reused later by toNextPage.
        corpsSystemId = getIntent().getExtras().getString("corpsSystemId","");
        mTvMoney.setText("¥"+getIntent().getExtras().getString("specialty_money"));
        //注册
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay})
    public void onViewClicked(View view) {
        // Url and order_id are set before the switch, so they are already in place even when the
        // WeChat branch returns early.
        Url = "https://api.school.example/api/recruit_student/sign_up/pay";
        hashMap.put("order_id",getIntent().getExtras().getString("order_id"));
        switch (view.getId()) {
            case R.id.ll_alipay:
                payment_type = "ali";
                break;
            case R.id.ll_wechat:
                payment_type = "wechat";
                // Without a usable WeChat client, no request is sent at all.
                if (!isWXAppInstalledAndSupported()){
                    ToastUtils.showShort("请先安装微信客户端");
                    return;
                }
                break;
        }
        hashMap.put("pay_type",payment_type);
        // The loading indicator shown here is dismissed in onMineSuccess once the pay data
        // returns.
        loadShow(null);
        mainPresenter.mineRequest(this);
    }


    @Override
    public void onMineSuccess(DataSource<MineBean> resultsBean) {
        loaDismiss();
        // For WeChat, the whole result data and the registered api go to weiXin. For Alipay, only
        // the content string is passed, to a new PayZFB built on each success.
        if (payment_type.equals("wechat")){
            weiXin(resultsBean.getData(),api);
        }else {
            payZFB=new PayZFB(this);
            payZFB.payZfb(resultsBean.getData().getContent());
        }
    }

    /**
     * 支付成功
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData eventData) {
        // Either code 2000 or 2001 counts as completion; any other event code is ignored.
        if (eventData.getEventCode() == 2000 || eventData.getEventCode() ==2001){
            EventBus.getDefault().post(new EventData(1031));
            //支付成功 跳转到下一页
            paySuccessDialog();
        }
    }

    private void paySuccessDialog() {
        // Not cancelable, so the button is the only way out, and pressing it always ends in
        // finish().
        new AlertDialog.Builder(this).setMessage("支付成功").setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A type extra of 1012 skips the next screen. getInt returns 0 when the
                        // key is absent, which leads to the profile page in toNextPage.
                        if (getIntent().getExtras().getInt("type") != 1012){
                            //跳到下一页
                            toNextPage();
                        }
                        finish();
                    }
                }).create().show();
    }

    private void toNextPage() {
        //type 为 0 时跳转到完善资料
        if (getIntent().getExtras().getInt("type") == 0){
            String token=SharedUtil.getString("token","");
            // Keeps the text after the first space, trimmed, e.g. a stored token "Token abc123"
            // yields "abc123".
            String api_token=token.substring(token.indexOf(" ")).trim();
            int type=getIntent().getExtras().getInt("type");
            String specialty_id=this.specialty_id;
            String corpsSystemId=this.corpsSystemId;
            String specialty_order_id=getIntent().getExtras().getString("order_id");
            Bundle bundle = new Bundle();
            bundle.putString("name", "完善资料");
            // legion_id carries corpsSystemId, which is empty when that extra was missing from the
            // intent.
            bundle.putString("html","https://info.school.example/specialty/info_view?api_token="+api_token
                    +"&type="+type
                    +"&specialty_id="+specialty_id
                    +"&legion_id="+corpsSystemId
                    +"&specialty_order_id="+specialty_order_id);
            bundle.putInt("type",getIntent().getExtras().getInt("type"));
            bundle.putString("order_id",getIntent().getExtras().getString("order_id"));
            bundle.putBoolean("isSuccessBack", false);
            Helper.getHelp().Jump(this, PerfectInfoActivity.class, bundle);
        }else{
            // Any type other than 0 (and 1012, filtered out earlier) goes to the study-address
            // picker, with only the order_id passed on.
            Bundle bundle = new Bundle();
            bundle.putString("order_id",getIntent().getExtras().getString("order_id"));
            Helper.getHelp().Jump(this, CourseAddressActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> dataSource) {

    }

}
