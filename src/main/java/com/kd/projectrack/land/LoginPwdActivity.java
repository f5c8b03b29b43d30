/*
 * Shows a login by phone number and SMS code. One tap asks the server to send a code, another
 * submits phone and code to log in, and a link opens SeekActivity. Both requests go through the
 * inherited presenter with this activity as LoginView, and both replies arrive in onLoginSuccess;
 * the diff field records which request was sent last and so selects how the reply is handled. A
 * sent code starts a 120-second countdown on the code button. A login registers the push alias,
 * builds UserData, posts the logged-in event and closes the screen.
 */
package com.kd.projectrack.land;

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
import com.kd.current.util.SPUtils;
import com.kd.current.util.StaticClass;
import com.kd.current.util.UserData;
import com.kd.current.view.LoginView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.push.TagAliasOperatorHelper;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;

public class LoginPwdActivity extends AppActivity implements LoginView {

    @BindView(R.id.et_login_phone)
    XEditText etLoginPhone;
    @BindView(R.id.et_register_code)
    XEditText etRegisterCode;
    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.tv_pwd_seek)
    TextView tvPwdSeek;
    @BindView(R.id.bt_login_submit)
    Button btLoginSubmit;
    private int diff =1;//登录的状态 1为获取验证码 2验证码登录
    private CountDownTimer mCountDownTimer = null;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initView() {
        init(null);

        // Counts down 120000 ms in 1000 ms steps. onTick shows whole seconds left, truncated by
        // integer division, so 45500 ms shows "45s". When the countdown ends, the code button is
        // enabled again with its original label.
        mCountDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long l) {
                tvRegisterCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvRegisterCode.setEnabled(true);
                tvRegisterCode.setText(R.string.forget_get_code);
            }
        };
    }

    @Override
    public void onAgreementDataSuccess(DataSource<RegistrationAgreementEntity> mData) {

    }

    @OnClick({R.id.tv_pwd_seek, R.id.bt_login_submit,R.id.tv_register_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pwd_seek:
                Helper.getHelp().Jump(this, SeekActivity.class, null);
                break;
            case R.id.bt_login_submit:
                // Uses the same phone checks as the code request below, plus a non-empty code. The
                // code's length and format are not checked here.
                if (StringUtils.isEmpty(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_phone));
                    return;
                }

                if (!RegexUtils.isMobileExact(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_upPhone));
                    return;
                }

                if (StringUtils.isEmpty(etRegisterCode.getText())) {
                    ToastUtils.showShort(getString(R.string.land_register_code_get));
                    return;
                }

                // diff is set to 2 before the request so that onLoginSuccess treats the reply as a
                // login. The code is sent in hashMap under the key verify, alongside the phone and
                // device fields.
                loadShow(getString(R.string.login_load));
                Url = "https://api.app.example/api/user/auth/sms_login";
                diff = 2;
                hashMap.put("name",etLoginPhone.getText().toString());
                hashMap.put("verify",etRegisterCode.getText().toString());
                hashMap.put("device_type", "1");
                hashMap.put("device_id", SPUtils.getDeviceId(this));
                mainPresenter.login(this);
                break;
            case R.id.tv_register_code:
                if (StringUtils.isEmpty(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_phone));
                    return;
                }

                if (!RegexUtils.isMobileExact(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_upPhone));
                    return;
                }

                // diff set to 1 marks this as a code request. The code button stays enabled until
                // the send succeeds; onLoginSuccess then disables it and starts the countdown.
                loadShow("获取验证码...");
                Url = "https://api.app.example/api/plugins/sms/send";
                diff =1;
                hashMap.put("phone",etLoginPhone.getText().toString());
                mainPresenter.getVerifyCode(this);
                break;
        }
    }
    @Override
    public void onLoginSuccess(DataSource<LandBean> mData) {
        loaDismiss();
        // The reply is dispatched on diff as set by the last request. A value other than 1 or 2
        // would only dismiss the indicator.
        if (diff == 1) {
            ToastUtils.showShort("验证码发送成功");
            tvRegisterCode.setEnabled(false);
            mCountDownTimer.start();
        }else if (diff == 2){
            // Any exception while handling the login reply is logged and swallowed, leaving the
            // screen open without the success toast.
            try {
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
                tagAliasBean.alias = mData.getData().getName();
                tagAliasBean.isAliasAction = true;
                TagAliasOperatorHelper.sequence++;
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                new UserData(this, mData.getData());
                // LoginActivity is subscribed on the bus and finishes on this event, so both login
                // screens close together.
                EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_LOGO_OK));
                ToastUtils.showShort(getString(R.string.login_successful_load));
                finish();
            }catch (Exception e){
                Log.i("second_app","onLoginSuccess: "+e);
            }

        }

    }

    @Override
    public void finish() {
        super.finish();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // Covers destruction that did not go through finish, where the timer would otherwise keep
        // running.
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer =null;
        }
    }
}
