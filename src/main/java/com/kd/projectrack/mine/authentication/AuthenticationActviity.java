/*
 * Collects a real name, an ID card number and front and back ID card photos, and submits them for
 * real-name verification. Tapping either photo slot records which side is being picked and opens
 * the image picker. The picked file is uploaded, and its returned URL is stored in the matching
 * side's field. Submit checks the name, the number format and that both URLs exist. It then fills
 * the inherited request fields and asks the presenter to send them. A success callback closes the
 * screen.
 */
package com.kd.projectrack.mine.authentication;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.AuthenticationBean;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ImgBean;
import com.kd.current.util.Helper;
import com.kd.current.view.AuthenticationView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationActviity extends AppActivity implements AuthenticationView {

    @BindView(R.id.et_read_name)
    EditText mEtReadName;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.iv_card_front)
    ImageView mIvCardFront;
    @BindView(R.id.iv_card_contrary)
    ImageView mIvCardContrary;
    /**
     * Holds the URL returned by the upload for the front photo. It stays null until an upload for
     * that side succeeds, and submit refuses to proceed while it or the back URL is empty.
     */
    private String id_card_front;   //身份证正面
    private String id_card_contrary;    //身份证反面
    private List<LocalMedia> selectList = new ArrayList<>();
    private String imagePath;
    /**
     * Written by setImage just before the picker opens and read in onImgSuccess to decide which
     * slot receives the uploaded URL. onActivityResult never looks at requestCode, so this field
     * alone routes the result.
     */
    private int imgType = 1005;   //图片类型 1005正面 1006反面，默认正面

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        init("实名认证");
    }

    @Override
    public void AuthRealNameSuccess(DataSource<AuthenticationBean> bean) {
        loaDismiss();
        finish();
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        if (code == 500) {
            finish();
        }
    }

    @OnClick({R.id.iv_card_front, R.id.iv_card_contrary, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card_front:
                setImage(1005);
                break;
            case R.id.iv_card_contrary:
                setImage(1006);
                break;
            case R.id.tv_submit:
                if (StringUtils.isEmpty(mEtReadName.getText().toString().trim())) {
                    ToastUtils.showShort("请输入真实姓名");
                    return;
                }
                // The number passes if it matches either the 18-character or the 15-character ID
                // pattern, so a valid 15-character number is accepted even though it fails the 18
                // check.
                if (!RegexUtils.isIDCard18(mEtIdCard.getText().toString().trim()) && !RegexUtils.isIDCard15(mEtIdCard.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的身份证号码");
                    return;
                }
                if (StringUtils.isEmpty(id_card_front) || StringUtils.isEmpty(id_card_contrary)) {
                    ToastUtils.showShort("请上传身份证图片");
                    return;
                }
                // All three checks return before any request field is touched, so a rejected
                // submit leaves Url and hashMap as they were.
                Url = "https://api.school.example/api/user/auth/real_name";
                diffe = 0;
                loadShow("资料提交中,请稍后...");
                hashMap.put("id_card", mEtIdCard.getText().toString().trim());
                hashMap.put("real_name", mEtReadName.getText().toString().trim());
                hashMap.put("id_card_front", id_card_front);
                hashMap.put("id_card_contrary", id_card_contrary);
                mainPresenter.AuthRealName(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a non-OK result and leaves the stored URLs and imagePath
        // unchanged.
        if (resultCode == RESULT_OK) {
            try {
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.isEmpty()) {
                    ToastUtils.showShort("请选择图片");
                    return;
                }
                LocalMedia media = selectList.get(0);
                // The compressed copy is preferred when the picker produced one, and the original
                // path is used otherwise.
                if (media.isCompressed()) {
                    imagePath = media.getCompressPath();
                } else {
                    imagePath = media.getPath();
                }
                loadShow("图片上传中,请稍后...");
                // The presenter gets the file through getFile(), so imagePath must be set before this
                // call.
                mainPresenter.imagupload(this);
            } catch (Exception e) {
                ToastUtils.showShort("图片上传失败");
            }
        }
    }

    @Override
    public String getFile() {
        return imagePath;
    }

    @Override
    public void onImgSuccess(ImgBean bean) {
        super.onImgSuccess(bean);
        loaDismiss();
        // For example, tapping the back photo sets imgType to 1006, so a successful upload stores
        // its URL in id_card_contrary and shows the image in mIvCardContrary. Any other value
        // updates neither slot.
        if (imgType == 1005) {
            id_card_front = bean.getUrl();
            Helper.getHelp().imageGlide(this, bean.getImage(), mIvCardFront);
        } else if (imgType == 1006) {
            id_card_contrary = bean.getUrl();
            Helper.getHelp().imageGlide(this, bean.getImage(), mIvCardContrary);
        }
    }

    /**
     * 设置选择图片的类型
     *
     * @param type 图片类型
     */
    private void setImage(int type) {
        // The previous selection is cleared so the picker opens with nothing preselected. imgType
        // is passed along with the selection list.
        imgType = type;
        selectList.clear();
        selectImg(selectList, imgType, 1);
    }

    @Override
    public String getImageKey() {
        return "id_card_images";
    }
}
