/*
 * Collects and submits an applicant's profile: identity fields, pickers for ethnic group,
 * political status, school, diploma, work unit and dates, a region chosen through a picker or a
 * separate address screen, and up to four uploaded photos. On start it requests the stored
 * profile; when the option lists arrive it requests the past record, which fills the form and then
 * asks for the child regions of the saved area. Every server call goes through the inherited
 * presenter after setting the shared Url, diffe and hashMap fields, and type() turns diffe into
 * the HTTP method. The "type" extra of the launching Intent switches between a student variant
 * (type 1) and a work variant, which changes the visible sections, the submitted keys and where
 * the screen goes after submitting.
 */
package com.kd.projectrack.type.informationsharing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ImgBean;
import com.kd.current.bean.PersonalInformationBean;
import com.kd.current.bean.PersonalInformationTypeBean;
import com.kd.current.bean.RegionChildrenBean;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.PersonalInformationView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseTradePickerActivity;
import com.kd.projectrack.mine.address.AddressSelectActivity;
import com.kd.projectrack.type.paysuccess.CourseAddressActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 功能:完善资料
 */
public class InformationSharingActivity extends BaseTradePickerActivity implements PersonalInformationView {
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.et_read_name)
    EditText mEtReadName;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_card_front)
    ImageView mIvCardFront;
    @BindView(R.id.iv_card_contrary)
    ImageView mIvCardContrary;
    @BindView(R.id.tv_ethnic)
    TextView mTvEthnic;
    @BindView(R.id.tv_politics_status)
    TextView mTvPoliticsStatus;
    @BindView(R.id.tv_university)
    TextView mTvUniversity;
    @BindView(R.id.tv_diploma)
    TextView mTvDiploma;
    @BindView(R.id.tv_graduation_time)
    TextView mTvGraduationTime;
    @BindView(R.id.tv_work)
    TextView mTvWork;

    @BindView(R.id.iv_students_photos)
    ImageView mIvStudentsPhotos;
    @BindView(R.id.et_professional)
    EditText mEtProfessional;
    @BindView(R.id.et_class_and_grade)
    EditText mEtClassAndGrade;
    @BindView(R.id.et_wechat)
    EditText mEtWechat;
    @BindView(R.id.et_qq)
    EditText mEtQq;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tv_enter_school_time)
    TextView mTvEnterSchoolTime;
    @BindView(R.id.ll_work)
    LinearLayout mLlWork;
    @BindView(R.id.ll_students_photos)
    LinearLayout mLlStudentsPhotos;

    /**
     * Image values submitted as-is: URLs from onImgSuccess or raw values from the loaded record,
     * not the local previews. imagePath holds the local path of the latest picked image until
     * getFile() hands it to the upload.
     */
    private String avatar, id_card_front, id_card_contrary, students_photos, imagePath;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Photo slot of the current pick and upload: 1001 avatar, 1002 ID card front, 1003 ID card
     * back, 1004 student photo. The same values are matched as request codes in onActivityResult
     * and as slots in onImgSuccess and getImageKey.
     */
    private int imgType = 1001;
    /**
     * Target of the shared option picker: 0 ethnic, 1 political status, 2 university, 3 diploma, 4
     * work unit; each row click sets it before show() so the callback writes into the matching
     * TextView.
     */
    private int typeint = 0;
    /**
     * Target of the shared time picker: 0 enter-school time, 1 graduation time.
     */
    private int timeint = 0;
    private List<String> politics_status;
    private List<String> ethnic;
    private List<String> diploma;
    private List<String> university;
    private List<String> work_units;
    /**
     * Region id sent as area_id; the loaded record, the region picker and an address event each
     * replace it, so "14" is submitted only if none of these happened.
     */
    private String area_id = "14";
    /**
     * Region picker step: 0 means the next pick loads that region's children, 1 means the next
     * pick is final. Nothing in this class sets it back to 0, so every pick after the first counts
     * as final.
     */
    private int areaint = 0;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_informationsharing;
    }

    @Override
    protected void initView() {
        init("完善资料");
        loadShow(getString(R.string.loading));
        EventBus.getDefault().register(this);
        politics_status = new ArrayList<>();
        ethnic = new ArrayList<>();
        diploma = new ArrayList<>();
        university = new ArrayList<>();
        work_units = new ArrayList<>();
        Log.d("second_app", "initView: " + getIntent().getExtras().getInt("type"));
        // Type 1 shows the student-photo section and hides the work unit row; any other value does
        // the reverse. The same extra later decides which extra keys the submit adds.
        if (getIntent() != null){
            if (getIntent().getExtras().getInt("type") == 1) {
                mLlWork.setVisibility(View.GONE);
                mLlStudentsPhotos.setVisibility(View.VISIBLE);
            } else {
                mLlStudentsPhotos.setVisibility(View.GONE);
                mLlWork.setVisibility(View.VISIBLE);
            }
        }


        // Starts the load chain with a GET (diffe 1) for the stored profile index.
        personal_information();
        // One time picker serves both date rows; timeint, set by the row click, chooses which
        // field receives the selected text.
        initCustomTimePicker(new BaseTradePickerActivity.setSelect() {
            @Override
            public void setselect(String text) {
                if (timeint == 0) {
                    mTvEnterSchoolTime.setText(text);
                } else if (timeint == 1) {
                    mTvGraduationTime.setText(text);
                }
            }
        });
        initCustomOptionPicker(new BaseTradePickerActivity.setSelect() {
            @Override
            public void setselect(String text) {
                if (typeint == 0) {
                    mTvEthnic.setText(text);
                } else if (typeint == 1) {
                    mTvPoliticsStatus.setText(text);
                } else if (typeint == 2) {
                    mTvUniversity.setText(text);
                } else if (typeint == 3) {
                    mTvDiploma.setText(text);
                } else if (typeint == 4) {
                    mTvWork.setText(text);
                }

            }
        });
        // Callback of the two-step region picker; the shared Url must be set before the presenter
        // call because the presenter request is built from that field.
        RegionChildrenOptionPicker(new BaseTradePickerActivity.setSelectdata() {
            @Override
            public void setselect(String id, String name) {
                // 第一次选择加载下级地区,第二次选择确定地区
                if (areaint == 0) {
                    loadShow(getString(R.string.loading));
                    areaint = 1;
                    Url = "https://api.school.example/api/plugins/region/children/" + id;
                    mainPresenter.pluginsregion(InformationSharingActivity.this);
                } else if (areaint == 1) {
                    area_id = id;
                    mTvAddress.setText(name);
                }
            }
        });

    }


    /**
     * One handler for every clickable row: image slots start a pick, option rows fill and show the
     * shared picker, date rows show the time picker, and the address row opens a separate screen.
     */
    @OnClick({R.id.tv_submit, R.id.iv_avatar, R.id.iv_card_front, R.id.iv_card_contrary, R.id.iv_students_photos,
            R.id.ll_university, R.id.ll_politics_status, R.id.ll_ethnic, R.id.ll_diploma, R.id.ll_address, R.id.ll_graduation_time, R.id.ll_work, R.id.ll_enter_school_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                loadShow("资料提交中...");
                // diffe 2 makes type() return "post" for the create request.
                diffe = 2;
                Url = "https://api.school.example/api/recruit_student/personal_information/create";
                // Image keys send the values held in the fields; a slot never loaded or uploaded
                // sends null.
                hashMap.put("avatar", avatar);
                hashMap.put("read_name", mEtReadName.getText().toString().trim());
                hashMap.put("id_card", mEtIdCard.getText().toString().trim());
                hashMap.put("ethnic", mTvEthnic.getText().toString().trim());
                hashMap.put("type", getIntent().getExtras().getInt("type") + "");
                hashMap.put("university", mTvUniversity.getText().toString().trim());
                hashMap.put("politics_status", mTvPoliticsStatus.getText().toString().trim());
                hashMap.put("diploma", mTvDiploma.getText().toString().trim());
                hashMap.put("graduation_time", mTvGraduationTime.getText().toString().trim());
                hashMap.put("area_id", area_id);
                hashMap.put("wechat", mEtWechat.getText().toString().trim());
                hashMap.put("qq", mEtQq.getText().toString().trim());
                hashMap.put("email", mEtEmail.getText().toString().trim());
                hashMap.put("id_card_front", id_card_front);
                hashMap.put("id_card_contrary", id_card_contrary);
                // The student variant adds the photo, class and specialty_id from the launch
                // extras; type 0 adds the work unit; any other type value adds neither.
                if (getIntent().getExtras().getInt("type") == 1) {
                    hashMap.put("students_photos", students_photos);
                    hashMap.put("class_and_grade", mEtClassAndGrade.getText().toString().trim());
                    hashMap.put("specialty_id", getIntent().getExtras().getString("specialty_id"));
                } else if (getIntent().getExtras().getInt("type") == 0) {
                    hashMap.put("work_units", mTvWork.getText().toString().trim());
                }
                hashMap.put("professional", mEtProfessional.getText().toString().trim());
                // birth_date is cut from characters 6 to 13 of the ID number, only when it is
                // longer than 14 characters; e.g. an 18-character value "AAAAAABBBBBBBBCCCC" gives
                // "BBBBBBBB". Shorter input skips the key.
                if (mEtIdCard.getText().toString().trim().length() > 14) {
                    hashMap.put("birth_date", mEtIdCard.getText().toString().trim().substring(6, 14));
                }

                hashMap.put("enter_school_time", mTvEnterSchoolTime.getText().toString().trim());
                mainPresenter.personalinformationcreate(this);
                break;
            case R.id.iv_avatar:
                setImage(1001);
                break;
            case R.id.iv_card_front:
                setImage(1002);
                break;
            case R.id.iv_card_contrary:
                setImage(1003);
                break;
            case R.id.iv_students_photos:
                setImage(1004);
                break;
            case R.id.ll_university:
                setTypeList(university);
                // The row's list is handed to the picker before show(), and typeint is set just
                // before showing so the callback writes into the university field.
                if (pvCustomOptions != null) {
                    typeint = 2;
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_diploma:
                setTypeList(diploma);
                if (pvCustomOptions != null) {
                    typeint = 3;
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_politics_status:
                setTypeList(politics_status);
                if (pvCustomOptions != null) {
                    typeint = 1;
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_ethnic:
                setTypeList(ethnic);
                if (pvCustomOptions != null) {
                    typeint = 0;
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_work:
                setTypeList(work_units);
                if (pvCustomOptions != null) {
                    typeint = 4;
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                // Passes type 1 to the address screen; this class receives the chosen area in
                // onMoonEvent, not in onActivityResult.
                bundle.putInt("type", 1);
                Helper.getHelp().Jump(this, AddressSelectActivity.class, bundle);
                break;
            case R.id.ll_graduation_time:
                timeint = 1;
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.ll_enter_school_time:
                timeint = 0;
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records the slot, empties the reused selection list and opens the image picker with that
     * slot value, which onActivityResult later compares against requestCode.
     */
    private void setImage(int type) {
        imgType = type;
        selectList.clear();
        selectImg(selectList, imgType, 1);
    }

    @Override
    public void onPersonalInformationSuccess(DataSource<PersonalInformationBean> dataSource) {
        loaDismiss();
        try {
            area_id = dataSource.getData().getArea_id()+"";
            avatar = dataSource.getData().getAvatar();
            id_card_front = dataSource.getData().getId_card_front();
            id_card_contrary = dataSource.getData().getId_card_contrary();
            students_photos = dataSource.getData().getStudents_photos();
            mEtReadName.setText(dataSource.getData().getRead_name());
            mEtIdCard.setText(dataSource.getData().getId_card());

            if (!StringUtils.isEmpty(dataSource.getData().getAvatar_show()))
                Helper.getHelp().imageGlide(this, dataSource.getData().getAvatar_show(), mIvAvatar);
            if (!StringUtils.isEmpty(dataSource.getData().getId_card_contrary_show()))
                Helper.getHelp().imageGlide(this, dataSource.getData().getId_card_contrary_show(), mIvCardContrary);
            if (!StringUtils.isEmpty(dataSource.getData().getId_card_front_show()))
                Helper.getHelp().imageGlide(this, dataSource.getData().getId_card_front_show(), mIvCardFront);

            // A null value leaves the field empty.
            mTvEnterSchoolTime.setText(dataSource.getData().getEnter_school_time());
            mTvEthnic.setText(dataSource.getData().getEthnic());
            mTvPoliticsStatus.setText(dataSource.getData().getPolitics_status());
            mTvUniversity.setText(dataSource.getData().getUniversity());
            mTvDiploma.setText(dataSource.getData().getDiploma());
            mTvGraduationTime.setText(dataSource.getData().getGraduation_time());
            if (!StringUtils.isEmpty(dataSource.getData().getStudents_photos_show()))
                Helper.getHelp().imageGlide(this, dataSource.getData().getStudents_photos_show(), mIvStudentsPhotos);
            mEtProfessional.setText(dataSource.getData().getProfessional());
            mEtClassAndGrade.setText(dataSource.getData().getClass_and_grade());
            mEtWechat.setText(dataSource.getData().getWechat());
            mEtQq.setText(dataSource.getData().getQq());
            mEtEmail.setText(dataSource.getData().getEmail());
            // After filling, requests the child regions of the saved area_id as a GET (diffe 1).
            loadShow(getString(R.string.loading));
            Url = "https://api.school.example/api/plugins/region/children/" + area_id;
            diffe = 1;
            mainPresenter.pluginsregion(InformationSharingActivity.this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onPersonalInformationCreateSuccess(DataSource<PersonalInformationBean> dataSource) {
        // Type 1 closes the screen; any other type opens CourseAddressActivity and forwards the
        // order_id extra from the launch Intent.
        loaDismiss();
        ToastUtils.showShort("资料提交成功");
        if (getIntent().getExtras().getInt("type") == 1) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", getIntent().getExtras().getString("order_id"));
            Helper.getHelp().Jump(this, CourseAddressActivity.class, bundle);
        }
    }


    @Override
    public void onPersonalInformationTypeSuccess(DataSource<PersonalInformationTypeBean> dataSource) {
        // Requests the past record first, then appends the option lists; they are appended, not
        // replaced, so a repeated callback would add the same entries twice.
        personal_information_past();
        politics_status.addAll(dataSource.getData().getPolitics_status());
        ethnic.addAll(dataSource.getData().getEthnic());
        diploma.addAll(dataSource.getData().getDiploma());
        university.addAll(dataSource.getData().getUniversity());
        work_units.addAll(dataSource.getData().getWork_units());
    }


    @Override
    public void onRegionChildrenSuccess(DataSource<List<List<RegionChildrenBean>>> dataSource) {
        // Only ends the loading indicator; the region data is not read in this class.
        loaDismiss();
    }

    /**
     * Maps the shared diffe field to the HTTP method: 1 gives "get", any other value (2 for
     * submit) gives "post".
     */
    @Override
    public String type() {
        if (diffe == 1) {
            return "get";
        } else {
            return "post";
        }
    }

    /**
     * GET for the earlier record of this type; e.g. type 1 requests ".../past/1".
     */
    private void personal_information_past() {
        diffe = 1;
        Url = "https://api.school.example/api/recruit_student/personal_information/past/" + getIntent().getExtras().getInt("type");
        mainPresenter.personalinformation(this);
    }

    /**
     * GET for the stored profile index, the first request made by initView.
     */
    private void personal_information() {
        diffe = 1;
        Url = "https://api.school.example/api/recruit_student/personal_information/index";
        mainPresenter.onpersonalinformation(this);
    }


    @Override
    public void onImgSuccess(ImgBean bean) {
        super.onImgSuccess(bean);
        loaDismiss();
        if (imgType == 1001) {
            avatar = bean.getUrl();
        } else if (imgType == 1002) {
            id_card_front = bean.getUrl();
        } else if (imgType == 1003) {
            id_card_contrary = bean.getUrl();
        } else if (imgType == 1004) {
            students_photos = bean.getUrl();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled pick changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any exception, such as an empty selection making get(0) throw, is ignored, and then
            // neither the preview nor the upload happens.
            try {
                selectList = PictureSelector.obtainMultipleResult(data);
                switch (requestCode) {
                    case 1001:
                        Helper.getHelp().imageGlide(this, selectList.get(0).getPath(), mIvAvatar);
                        break;
                    case 1002:
                        Helper.getHelp().imageGlide(this, selectList.get(0).getPath(), mIvCardFront);
                        break;
                    case 1003:
                        Helper.getHelp().imageGlide(this, selectList.get(0).getPath(), mIvCardContrary);
                        break;
                    case 1004:
                        Helper.getHelp().imageGlide(this, selectList.get(0).getPath(), mIvStudentsPhotos);
                        break;
                }

                // getFile() returns imagePath as the upload path, so it must be set before imagupload
                // is called.
                imagePath = selectList.get(0).getPath();
                loadShow("图片上传中,请稍后...");
                mainPresenter.imagupload(this);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public String getImageKey() {

        // Only the avatar uses the "avatar" key; the front, back and student photos all upload
        // under "id_card_images".
        if (imgType == 1001) {
            return "avatar";
        } else {
            return "id_card_images";
        }
    }

    @Override
    public String getFile() {
        // Returns null until the first pick sets imagePath.
        return imagePath;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData eventData) {
        if (eventData.getEventCode() == StaticClass.INFORMATION_ADDRESS) {
            mTvAddress.setText(eventData.getAddressArea());
            area_id = eventData.getAddressId();
        }
    }
}
