/*
 * Shows and edits the signed-in user's profile. initView registers with EventBus and requests the
 * user record, and userSuccess fills the views. Picking an avatar runs through onActivityResult,
 * which uploads the image through getFile and getImageKey. Then onImgSuccess sends a profile
 * update with the uploaded URL, and onUserUpdateSuccess posts an event. The inherited Url, diffe
 * and hashMap fields carry the request target, the method switch and the parameters between these
 * steps, so each step sets them before it calls the presenter.
 */
package com.kd.projectrack.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.ImgBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.kd.current.util.UserData;
import com.kd.current.view.UserUpdateView;
import com.kd.current.view.UserView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.land.SeekPwdActivity;
import com.kd.projectrack.mine.address.AddressListActivity;
import com.kd.projectrack.mine.authentication.AuthenticationActviity;
import com.kd.projectrack.mine.user.NameActivity;
import com.kd.projectrack.push.TagAliasOperatorHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends AppActivity implements UserView, UserUpdateView {

    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ry_user_phone)
    RelativeLayout ryUserPhone;
    @BindView(R.id.tv_user_address_select)
    TextView tvUserAddressSelect;
    @BindView(R.id.tv_user_grade)
    TextView tvUserGrade;
    @BindView(R.id.tv_user_class)
    TextView tvUserClass;
    @BindView(R.id.tv_person_sure)
    TextView tvPersonSure;

    /**
     * Holds the picker's result. It is cleared before each new pick and replaced wholesale in
     * onActivityResult.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Set from the server's user record. Until userSuccess arrives it stays false, so taps on the
     * avatar and name rows do nothing.
     */
    private boolean avatar_is_update=false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        init("个人资料");
        // Paired with the unregister in onDestroy. Without it, event() would never receive the
        // login-state events this screen reacts to.
        EventBus.getDefault().register(this);
        Url = "https://api.school-portal.example/api/user";
        loadShow(getString(R.string.load_all_app));
        // The result arrives in userSuccess, which also hides the loading dialog shown just above.
        mainPresenter.User(this);

        // Reads the status extra from the launching Intent. A value of 1 shows the verified label
        // in green, and any other value shows the unverified label in grey.
        if(getIntent().getExtras().getInt("status")==1){
            tvPersonSure.setText("已实名");
            tvPersonSure.setTextColor(ContextCompat.getColor(this,R.color.fontGreen));
        }else {
            tvPersonSure.setText("未实名");
            tvPersonSure.setTextColor(ContextCompat.getColor(this,R.color.fontGrey));
        }
    }

    /**
     * diffe is set to 1 only in onImgSuccess. The initial user fetch therefore reports get, while
     * the avatar update reports the post type string.
     */
    @Override
    public String type() {
        if (diffe==1){
            return getString(R.string.typePost);
        }
        return "get";
    }

    @Override
    public void userSuccess(DataSource<UserBean> source) {
        loaDismiss();
        // This flag gates both the avatar row and the nickname row in onViewClicked.
        avatar_is_update=source.getData().isAvatar_is_update();
        Helper.getHelp().headGlide(this, source.getData().getAvatar(), ivUserHead);
        tvUserName.setText(source.getData().getNickname());
        // The account name goes into the phone row.
        tvUserPhone.setText(source.getData().getName());
        // The first squad supplies study address, specialty and class name; with an empty list
        // the fields keep their layout text.
        if (source.getData().getUser_squads().size() != 0) {
            tvUserAddressSelect.setText(source.getData().getUser_squads().get(0).getSquad().getStudy_address().getName());
            tvUserGrade.setText(source.getData().getUser_squads().get(0).getSquad().getSpecialty().getName());
        }
        if (source.getData().getUser_squads().size()!=0){
            tvUserClass.setText(source.getData().getUser_squads().get(0).getSquad().getName());
        }
    }

    @Override
    public void onImgSuccess(ImgBean bean){
        super.onImgSuccess(bean);
        // Url and diffe are switched only after the upload has finished, so the image upload
        // itself went to whatever Url held before. From here on, type() returns post.
        Url = "https://api.school-portal.example/api/user/update";
        diffe = 1;
        // The update sends the uploaded image's URL under the avatar key, not the local path.
        hashMap.put("avatar", bean.getUrl());
        mainPresenter.user_update(this);
    }

    @Override
    public void onUserUpdateSuccess(DataSource<UserBean> source) {
        loaDismiss();
        // The activity is itself subscribed, so this event comes back to event() and refreshes the
        // displayed nickname.
        EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_LOGO_OK));
    }

    @OnClick({R.id.ry_user_head, R.id.ry_user_name, R.id.ry_user_pwd, R.id.ry_user_address,
            R.id.ry_authentication, R.id.ry_user_address_select, R.id.ry_user_grade, R.id.ry_user_class
            ,R.id.bt_user_submit})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ry_authentication:
                Helper.getHelp().Jump(this,AuthenticationActviity.class,null);
                break;
            case R.id.ry_user_address:
                bundle=new Bundle();
                bundle.putInt("type",StaticClass.TYPE_ADDRESS_SELECT_UP);
                Helper.getHelp().Jump(this, AddressListActivity.class,bundle);
                break;
            case R.id.ry_user_pwd:
                Helper.getHelp().Jump(this,SeekPwdActivity.class,null);
                break;
            case R.id.ry_user_head:
                // Request code 1007 is the one that onActivityResult checks before it previews the
                // picked image.
                if(avatar_is_update){
                    selectList.clear();
                    selectImg(selectList, 1007, 1);
                }
                break;
            case R.id.ry_user_name:
                if(avatar_is_update){
                    Helper.getHelp().Jump(this,NameActivity.class,null);
                }
                break;
            case R.id.bt_user_submit:
                // Posted before finishing so that other subscribers, and this activity's own
                // event(), react to the logout.
                EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_LOGO_OUT));
                new UserData(this,null);
                //极光推送，解除绑定别名
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBean.action = 3;
                tagAliasBean.alias = "";
                tagAliasBean.isAliasAction = true;
                // The static counter is bumped first, so this request carries a sequence number
                // that no earlier request used.
                TagAliasOperatorHelper.sequence++;
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData data) {
        if (data.getEventCode() == StaticClass.EVENT_BUS_LOGO_OK) {
            // Reads the nickname from shared storage rather than from the last server response.
            tvUserName.setText(SharedUtil.getString("nickname", ""));
        }
        if (data.getEventCode() == StaticClass.EVENT_BUS_LOGO_OUT){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed activity, balancing the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Assigned in onActivityResult and handed out by getFile for the upload, so it must be set
     * before imagupload is called.
     */
    String imagePath;

    @Override
    public String getFile() {
        return imagePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves everything untouched. Any exception while reading the result,
        // such as an empty selection making get(0) fail, is caught and ignored, and no upload
        // starts.
        if (resultCode == RESULT_OK) {
            try {
                selectList = PictureSelector.obtainMultipleResult(data);
                if (requestCode==1007){
                    Helper.getHelp().headGlide(this,selectList.get(0).getPath(),ivUserHead);
                }
                // Only the first picked image is uploaded.
                imagePath = selectList.get(0).getPath();
                loadShow("图片上传中,请稍后...");
                mainPresenter.imagupload(this);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String getImageKey() {
        return "avatar";
    }


}
