/*
 * Shows the phone-and-password login screen, checks the input locally, and sends a login request
 * through the inherited presenter, with links to registration and to code-based login. A
 * successful reply registers the user's name as a push alias, builds UserData from the returned
 * data, posts a logged-in event on EventBus and closes the screen. The activity stays subscribed
 * to EventBus from initView until onDestroy, so the same event posted by another screen, such as
 * LoginPwdActivity after a code login, also closes this one.
 */
package com.kd.projectrack.land;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.kd.current.util.UserData;
import com.kd.current.view.LoginView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.push.TagAliasOperatorHelper;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppActivity implements LoginView {

    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.et_login_phone)
    XEditText etLoginPhone;
    @BindView(R.id.et_register_pwd)
    XEditText etRegisterPwd;
    @BindView(R.id.bt_login_submit)
    Button btLoginSubmit;
    @BindView(R.id.tv_login_pwd_submit)
    TextView tvLoginPwdSubmit;
    @BindView(R.id.iv_login_wx)
    ImageView ivLoginWx;

    private int diff = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.tv_login_register, R.id.bt_login_submit, R.id.tv_login_pwd_submit, R.id.iv_login_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_register:
                Helper.getHelp().Jump(this, RegisterActivity.class, null);
                break;
            case R.id.bt_login_submit:
                // Checks run in this order, and each failure shows its own toast and stops: empty
                // phone, phone rejected by RegexUtils.isMobileExact, empty password, then password
                // length outside 6 to 20 inclusive. For example, a 5-character password is
                // rejected, while 6 or 20 characters pass.
                if (StringUtils.isEmpty(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_phone));
                    return;
                }

                if (!RegexUtils.isMobileExact(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.land_upPhone));
                    return;
                }

                if (StringUtils.isEmpty(etRegisterPwd.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_pwd));
                    return;
                }

                if (etRegisterPwd.getText().length() < 6 || etRegisterPwd.getText().length() > 20) {
                    ToastUtils.showShort(getString(R.string.land_inputPwd));
                    return;
                }

                // The loading indicator shown here is dismissed in onLoginSuccess. Name, password,
                // device_type and device_id go into the inherited hashMap, and the target into
                // Url, before mainPresenter.login is handed this activity as its view.
                loadShow(getString(R.string.login_load));
                Url = "https://api.app.example/api/user/auth/login";
                hashMap.put("name", etLoginPhone.getText().toString());
                hashMap.put("password", etRegisterPwd.getText().toString());
                hashMap.put("device_type", "1");
                hashMap.put("device_id", SPUtils.getDeviceId(this));
                mainPresenter.login(this);
                break;
            case R.id.tv_login_pwd_submit:
                Helper.getHelp().Jump(this, LoginPwdActivity.class, null);
                break;
            case R.id.iv_login_wx:
                // no action for this button
                break;
        }
    }

    @Override
    public void onAgreementDataSuccess(DataSource<RegistrationAgreementEntity> mData) {

    }

    @Override
    public void onLoginSuccess(DataSource<LandBean> mData) {
        // The indicator is dismissed before the try block, so it closes even if handling the reply
        // throws. Any exception inside is only logged, and the screen then stays open without the
        // success toast.
        loaDismiss();
        try {
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
            tagAliasBean.alias = mData.getData().getName();
            tagAliasBean.isAliasAction = true;
            // The shared static sequence is increased before the call, so this alias request
            // carries a number different from earlier ones.
            TagAliasOperatorHelper.sequence++;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
            // UserData is constructed only for its effect with the returned user data; the
            // instance is not kept.
            new UserData(this, mData.getData());
            EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_LOGO_OK));
            ToastUtils.showShort(getString(R.string.login_successful_load));
            finish();
        } catch (Exception e) {
            Log.i("second_app", "onLoginSuccess: " + e);
        }
    }

    @Override
    public String type() {
        return super.type();
    }

    /**
     * Runs on the main thread because it calls finish. Any event code other than EVENT_BUS_LOGO_OK
     * is logged and ignored; on that code it logs the token stored in the userInfo preferences and
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(EventData eventData) {
        Log.e("second_app", "OnLogin: >>>>>>>" + eventData.getEventCode());
        if (eventData.getEventCode() == StaticClass.EVENT_BUS_LOGO_OK) {
            Log.d("second_app", "OnLogin: " + SharedUtil.userInfo(this).getString("token", ""));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
