/*
 * Final password screen, with two modes chosen by whether the launching intent has extras. With
 * extras (the phone and verify code from SeekActivity) it sends a forgotten-password reset.
 * Without them it sends a password update with password and again_password. Both modes make the
 * same local checks and then call mainPresenter.login. onLoginSuccess picks the matching
 * follow-up: closing the recovery screens via EVENT_BUS_CLOSE_FORGET_ALL, or posting
 * EVENT_BUS_LOGO_OUT and writing null user data.
 */
package com.kd.projectrack.land;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.LandBean;
import com.kd.current.bean.RegistrationAgreementEntity;
import com.kd.current.util.EventData;
import com.kd.current.util.StaticClass;
import com.kd.current.util.UserData;
import com.kd.current.view.LoginView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;

public class SeekPwdActivity extends AppActivity implements LoginView {
    @BindView(R.id.et_seek_pwd)
    XEditText etSeekPwd;
    @BindView(R.id.et_seek_pwd_sure)
    XEditText etSeekPwdSure;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_seek_pwd;
    }

    @Override
    protected void initView() {
        init(null);
    }

    @Override
    public void onLoginSuccess(DataSource<LandBean> baseBean) {
        // Uses the same extras test as the request, so the reply is handled in the mode it was
        // sent in.
        if (getIntent().getExtras() != null) {
            ToastUtils.showShort("密码重置成功,请重新登录!");
            EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_CLOSE_FORGET_ALL));
        } else {
            // After a logged-in password change, this posts logout and constructs UserData with
            // null in place of the user.
            EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_LOGO_OUT));
            new UserData(SeekPwdActivity.this, null);
        }
        // Both modes close this screen; in reset mode SeekActivity also closes when it receives
        // the event posted above.
        finish();
    }

    /**
     * No agreement request is made here, so the callback is empty.
     */
    @Override
    public void onAgreementDataSuccess(DataSource<RegistrationAgreementEntity> baseBean) {

    }

    @OnClick(R.id.bt_seek_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_seek_finish:
                // Each password must be 6 to 20 characters inclusive; 5 or 21 characters stop at
                // the inputPwd toast.
                if (StringUtils.isEmpty(etSeekPwd.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_pwd));
                } else if (etSeekPwd.getText().length() < 6 || etSeekPwd.getText().length() > 20) {
                    ToastUtils.showShort(getString(R.string.land_inputPwd));
                } else if (StringUtils.isEmpty(etSeekPwdSure.getText())) {
                    ToastUtils.showShort(getString(R.string.land_login_pwd_sure));
                } else if (etSeekPwdSure.getText().length() < 6 || etSeekPwdSure.getText().length() > 20) {
                    ToastUtils.showShort(getString(R.string.land_inputPwd));
                } else if (!etSeekPwd.getText().toString().equals(etSeekPwdSure.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.login_pwd_sure_up));
                } else {
                    loadShow(getString(R.string.forget_pwd));
                    // With extras this is a forgotten-password reset, otherwise a password change for the logged-in user
                    if (getIntent().getExtras() != null) {
                        Url = "https://api.app.example/api/user/auth/forget";
                        // The phone and code come from SeekActivity's bundle, and the phone is
                        // sent under name, as registration does.
                        hashMap.put("name", getIntent().getExtras().getString("phone"));
                        hashMap.put("password", etSeekPwd.getText().toString());
                        hashMap.put("re_password", etSeekPwdSure.getText().toString());
                        hashMap.put("verify", getIntent().getExtras().getString("verify"));
                        mainPresenter.login(SeekPwdActivity.this);
                    } else {
                        Url = "https://api.app.example/api/user/update";
                        hashMap.put("password", etSeekPwd.getText().toString());
                        hashMap.put("again_password", etSeekPwdSure.getText().toString());
                        mainPresenter.login(SeekPwdActivity.this);
                    }
                }
                break;
        }
    }
}
