package com.kd.projectrack.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.util.EventData;
import com.kd.current.util.StaticClass;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat pay result: WeChat opens this activity with the result of a payment started by
 * AppActivity.weiXin. A paid result posts EventData 2001 (StaticClass.PAY_WX), which PayActivity
 * and PaymentMethod wait for; anything else only shows a toast.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // An intent that does not come from WeChat brings no result.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this result and not the one the
        // activity first started with.
        setIntent(intent);
        // Same rule as in onCreate: an intent WeChat does not handle closes the screen.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled; any other response type just closes the screen.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as paid; a cancel (-2 in the tests) or an error only shows a
            // toast and posts nothing.
            if (baseResp.errCode == 0) {
                EventBus.getDefault().post(new EventData(StaticClass.PAY_WX));
            } else {
                ToastUtils.showShort("支付未完成");
            }
        }
        // Finishes on every response; the activity sets no content view and must not stay on top.
        finish();
    }
}
