/*
 * First step of password recovery: it checks the phone number and requests an SMS code for it. On
 * Next it passes the phone and the typed code to SeekPwdActivity, which sends the actual reset.
 * Code requests go through the inherited Url, hashMap and mainPresenter, and the reply arrives in
 * onLoginSuccess, which locks the code button behind a two-minute CountDownTimer. The activity
 * registers on the EventBus in initView, unregisters in onDestroy, and closes itself when
 * EVENT_BUS_CLOSE_FORGET_ALL arrives.
 */
package com.kd.projectrack.land;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.LandBean;
import com.kd.current.bean.RegistrationAgreementEntity;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.LoginView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeekActivity extends AppActivity implements LoginView {
    @BindView(R.id.et_seek_phone)
    XEditText etSeekPhone;
    @BindView(R.id.et_seek_code)
    XEditText etSeekCode;
    @BindView(R.id.tv_seek_code)
    TextView tvSeekCode;
    @BindView(R.id.bt_seek_last)
    Button btSeekLast;
    private CountDownTimer mCountDownTimer=null;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_seek;
    }

    /**
     * This class only ever sets diff to 1, so every onLoginSuccess is handled as a code-send
     * reply.
     */
    private int diff=1;

    @Override
    protected void initView() {
        init(null);
        // This registration pairs with the unregister in onDestroy; while registered, OnLogin
        // receives every EventData posted.
        EventBus.getDefault().register(this);
        // Same 120000 ms countdown as registration: with 45200 ms left the button shows "45s".
        mCountDownTimer=new CountDownTimer(1000*60*2,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvSeekCode.setText(millisUntilFinished/1000+"s");
            }

            @Override
            public void onFinish() {
                tvSeekCode.setEnabled(true);
                tvSeekCode.setText(R.string.forget_get_code);
            }
        };
    }

    @OnClick({R.id.tv_seek_code, R.id.bt_seek_last})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_seek_code: //发送验证码
                if (StringUtils.isEmpty(etSeekPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_phone));
                } else if (!RegexUtils.isMobileExact(etSeekPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_upPhone));
                } else{
                    loadShow("获取验证码...");
                    Url = "https://api.app.example/api/plugins/sms/send";
                    diff=1;
                    hashMap.put("phone", etSeekPhone.getText().toString());
                    mainPresenter.getVerifyCode(SeekActivity.this);
                }
                break;

            case R.id.bt_seek_last: //下一步
                // The code is only checked for being non-empty; this class does not send it
                // anywhere and passes it on as the verify extra.
                if (StringUtils.isEmpty(etSeekPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_phone));
                } else if (!RegexUtils.isMobileExact(etSeekPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_upPhone));
                }else if (StringUtils.isEmpty(etSeekCode.getText())) {
                    ToastUtils.showShort(getString(R.string.land_register_code));
                } else {
                    Bundle bundle=new Bundle();
                    bundle.putString("phone",etSeekPhone.getText().toString());
                    bundle.putString("verify",etSeekCode.getText().toString());
                    // Non-null extras are what put SeekPwdActivity into reset mode rather than
                    // password-change mode.
                    Helper.getHelp().Jump(SeekActivity.this, SeekPwdActivity.class, bundle);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLogin(EventData eventData) {
        Log.e("second_app", "OnLogin: >>>>>>>" + eventData.getEventCode());
        // SeekPwdActivity posts this after a successful reset, so both recovery screens close
        // together.
        if (eventData.getEventCode() == StaticClass.EVENT_BUS_CLOSE_FORGET_ALL) {  //密码重置成功,登录退出
            finish();
        }
    }

    @Override
    public void finish() {
        // Stopping the countdown keeps onTick from touching tvSeekCode after the screen closes.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
        // Balances the register call in initView; otherwise EventBus would keep the destroyed
        // activity reachable.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoginSuccess(DataSource<LandBean> baseBean) {
        loaDismiss();
        if (diff==1){
            ToastUtils.showShort("验证码发送成功");
            // The button stays disabled until the timer's onFinish re-enables it two minutes
            // later.
            tvSeekCode.setEnabled(false);
            mCountDownTimer.start();
        }
    }

    @Override
    public void onAgreementDataSuccess(DataSource<RegistrationAgreementEntity> baseBean) {

    }
}
