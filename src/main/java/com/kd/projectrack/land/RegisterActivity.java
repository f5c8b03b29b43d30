/*
 * Drives account sign-up: it validates the phone, the password pair and the SMS code, requests a
 * verification code, opens the user and privacy agreement pages, and logs straight in after a
 * successful registration. Each click stages a request in the inherited Url, hashMap and diffe
 * fields and then calls mainPresenter. Results come back through the LoginView callbacks
 * onLoginSuccess and onAgreementDataSuccess, which branch on diffe to tell which request finished:
 * 0 register, 1 login, 2 code sent, 4 user agreement, 5 privacy policy. A two-minute
 * CountDownTimer built in initView locks the code button after a code is sent, and finish and
 * onDestroy cancel it.
 */
package com.kd.projectrack.land;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.kd.current.util.UserData;
import com.kd.current.view.LoginView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.myorder.WebHomeActivity;
import com.kd.projectrack.push.TagAliasOperatorHelper;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends AppActivity implements LoginView {
    @BindView(R.id.et_login_phone)
    XEditText etLoginPhone;
    @BindView(R.id.et_register_pwd)
    XEditText etRegisterPwd;
    @BindView(R.id.et_register_pwd_sure)
    XEditText etRegisterPwdSure;
    @BindView(R.id.et_register_code)
    XEditText etRegisterCode;
    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.iv_register_agree)
    ImageView ivRegisterAgree;
    @BindView(R.id.ly_register_agree)
    LinearLayout lyRegisterAgree;
    @BindView(R.id.bt_login_submit)
    Button btLoginSubmit;
    /**
     * Created in initView and started only by a code-send success. It is set to null once
     * cancelled, so with the null checks in finish and onDestroy cancel runs at most once.
     */
    private CountDownTimer mCountDownTimer = null;

    /**
     * Each tap on the checkbox image flips this flag. Registration goes ahead only while it is
     * false, so starting at true means the box must be tapped an odd number of times before
     * submitting.
     */
    boolean agree = true;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        init(null);

        // Counts down 120000 ms in 1000 ms steps. onTick shows whole seconds by integer division,
        // so 59500 ms remaining displays "59s". onFinish re-enables the button that the code-send
        // success disabled.
        mCountDownTimer = new CountDownTimer(1000 * 60 * 2, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvRegisterCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvRegisterCode.setEnabled(true);
                tvRegisterCode.setText(R.string.forget_get_code);
            }
        };
    }

    @OnClick({R.id.tv_register_code, R.id.iv_register_agree,R.id.mTvUserAgreement, R.id.ly_register_agree, R.id.bt_login_submit,R.id.mTvPrivacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_code: //发送验证码
                if (StringUtils.isEmpty(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_phone));
                } else if (!RegexUtils.isMobileExact(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_upPhone));
                } else {
                    // Setting diffe to 2 makes onLoginSuccess treat the reply as a code-send
                    // result and start the countdown.
                    loadShow("获取验证码...");
                    Url = "https://api.app.example/api/plugins/sms/send";
                    diffe = 2;
                    hashMap.put("phone", etLoginPhone.getText().toString());
                    mainPresenter.getVerifyCode(RegisterActivity.this);
                }
                break;

            case R.id.iv_register_agree: //同意协议
                // The image is swapped before the flag flips, so check_up is shown exactly when
                // agree goes from true to false.
                if (agree) {
                    ivRegisterAgree.setImageResource(R.drawable.land_img_register_check_up);
                } else {
                    ivRegisterAgree.setImageResource(R.drawable.land_img_register_check);
                }
                agree = !agree;
                break;

            //用户协议
            case R.id.mTvUserAgreement:
                // Both agreement buttons use the same article endpoint and differ only in the code
                // parameter and in diffe (4 or 5). onAgreementDataSuccess and type() read diffe to
                // pick the page title and the request type.
                loadShow("获取用户协议...");
                Url="https://api.app.example/api/article";
                hashMap.put("code","Service agreement");
                diffe=4;
                mainPresenter.getRegistrationAgreement(RegisterActivity.this);
                break;
            //隐私协议
            case R.id.mTvPrivacyPolicy:
                loadShow("获取隐私协议...");
                Url="https://api.app.example/api/article";
                hashMap.put("code","Rights of privacy");
                diffe=5;
                mainPresenter.getRegistrationAgreement(RegisterActivity.this);
                break;
            case R.id.bt_login_submit:  //注册
                // Checks run in this order and stop at the first failure with one toast: phone
                // present and well-formed, each password 6 to 20 characters inclusive, the two
                // passwords equal, a code entered, and the agreement flag false.
                if (StringUtils.isEmpty(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_phone));
                } else if (!RegexUtils.isMobileExact(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_upPhone));
                } else if (StringUtils.isEmpty(etRegisterPwd.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_pwd));
                } else if (etRegisterPwd.getText().length() < 6 || etRegisterPwd.getText().length() > 20) {
                    ToastUtils.showShort(getString(R.string.land_inputPwd));
                } else if (StringUtils.isEmpty(etRegisterPwdSure.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_pwd_sure));
                } else if (etRegisterPwdSure.getText().length() < 6 || etRegisterPwdSure.getText().length() > 20) {
                    ToastUtils.showShort(getString(R.string.land_inputPwd));
                } else if (!etRegisterPwdSure.getText().toString().equals(etRegisterPwd.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.login_pwd_sure_up));
                } else if (StringUtils.isEmpty(etRegisterCode.getText())) {
                    ToastUtils.showShort(getString(R.string.land_register_code));
                } else if (agree) {
                    ToastUtils.showShort("请同意用户协议");
                } else {
                    loadShow(getString(R.string.register_load));
                    Url = "https://api.app.example/api/user/auth/register";
                    diffe = 0;
                    // The phone number is sent under name. Nothing in this class clears hashMap,
                    // so these entries are still present when the follow-up login is issued from
                    // onLoginSuccess.
                    hashMap.put("name", etLoginPhone.getText().toString());
                    hashMap.put("password", etRegisterPwd.getText().toString());
                    hashMap.put("re_password", etRegisterPwdSure.getText().toString());
                    hashMap.put("verify", etRegisterCode.getText().toString());
                    mainPresenter.login(RegisterActivity.this);
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess(DataSource<LandBean> baseBean) {
        loaDismiss();
        // diffe 0 marks the registration reply. The code switches Url to the login endpoint and
        // sets diffe to 1, so the next success falls through to the final branch.
        if (diffe == 0) {
            ToastUtils.showShort("注册成功,正在登录...");

            diffe = 1;
            Url = "https://api.app.example/api/user/auth/login";
            mainPresenter.login(this);
        } else if (diffe == 2) {
            ToastUtils.showShort("验证码发送成功");
            tvRegisterCode.setEnabled(false);
            mCountDownTimer.start();
        } else {
            // Reached for the login reply (diffe 1). It sets the returned name as the push alias
            // under a freshly incremented sequence number, saves the user through UserData, posts
            // EVENT_BUS_LOGO_OK and closes the screen.
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
            tagAliasBean.alias = baseBean.getData().getName();
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.sequence++;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
            new UserData(RegisterActivity.this, baseBean.getData());
            EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_LOGO_OK));
            finish();
        }
    }

    @Override
    public void onAgreementDataSuccess(DataSource<RegistrationAgreementEntity> agreement) {
        loaDismiss();
        // The bundle carries the page address from detail_url. For a diffe other than 4 or 5 the
        // bundle is built but no page opens.
        Bundle data=new Bundle();
        data.putString("url",agreement.getData().detail_url);
        if (diffe==4){
            data.putString("name","用户协议");
            Helper.getHelp().Jump(this, WebHomeActivity.class,data);
        }else if (diffe==5){
            data.putString("name","隐私协议");
            Helper.getHelp().Jump(this, WebHomeActivity.class,data);
        }
    }
    @Override
    public String type() {
        // Only the agreement lookups override the request type; the register, login and code
        // requests keep the inherited value.
        if (diffe==4||diffe==5){
            return getString(R.string.typeGet);
        }
        return super.type();
    }
    @Override
    public void finish() {
        // A running timer would keep writing to tvRegisterCode after the screen closes, so it is
        // cancelled here. The null check then turns the later onDestroy call into a no-op.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Covers destruction that happens without finish() being called, such as teardown by the
        // system.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
