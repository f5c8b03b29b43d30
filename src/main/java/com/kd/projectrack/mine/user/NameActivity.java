/*
 * Lets the user edit the nickname. initView fills the field from the stored user info, and the
 * save tap validates the text and sends the update. onUserUpdateSuccess stores the sent value,
 * posts an EventBus event and closes the screen. The nickname field carries the value from
 * onViewClicked to the success callback.
 */
package com.kd.projectrack.mine.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.UserBean;
import com.kd.current.util.EventData;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.kd.current.view.UserUpdateView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Nickname edit: prefilled with the stored nickname, saved through user/update.
 */
public class NameActivity extends AppActivity implements UserUpdateView {

    @BindView(R.id.et_name)
    EditText etName;
    /**
     * The nickname last sent; stored in the prefs once the update succeeds.
     */
    String nickname;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_name;
    }

    @Override
    protected void initView() {
        init("修改昵称");
        etName.setText(SharedUtil.userInfo(this).getString("nickname", ""));
        // Moves the cursor to the end of the filled-in text. After "Tom" the cursor sits at index
        // 3.
        etName.setSelection(etName.getText().length());
    }

    @OnClick(R.id.tv_name_save)
    public void onViewClicked(View view) {
        nickname = etName.getText().toString().trim();
        // trim and isSpace together reject empty input and input that is only spaces. For example,
        // "   " trims to "", which shows the prompt and sends no request.
        if (StringUtils.isSpace(nickname)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        loadShow("保存中...");
        Url = "https://api.school-portal.example/api/user/update";
        // Url and the nickname entry are both set before user_update sends the request.
        hashMap.put("nickname", nickname);
        mainPresenter.user_update(this);
    }

    @Override
    public void onUserUpdateSuccess(DataSource<UserBean> source) {
        loaDismiss();
        ToastUtils.showShort("修改成功");
        // Stored before 1002 is posted, because its listeners read the nickname from SharedUtil.
        SharedUtil.userInfo(this);
        SharedUtil.saveString("nickname", nickname);
        EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_LOGO_OK));
        finish();
    }
}
