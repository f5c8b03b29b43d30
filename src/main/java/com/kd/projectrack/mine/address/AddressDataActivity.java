/*
 * Edits or creates one delivery address and can delete it, sending each action through the shared
 * presenter. initView reads the intent extras to choose update or add mode and fills the form in
 * update mode, and the switch keeps is_default in step with what is shown. Tapping the area field
 * opens AddressSelectActivity, whose choice returns on the event bus to onMoonEvent, which stores
 * region_id. Submitting validates the form, sets diffe, fills hashMap and calls mineRequest.
 * type() turns diffe into the request method, and onMineSuccess turns it into a toast before the
 * screen closes.
 */
package com.kd.projectrack.mine.address;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.custom.DrawableLeftTextView;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.suke.widget.SwitchButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressDataActivity extends AppActivity implements MineView {
    @BindView(R.id.et_address_data_receiver)
    EditText etAddressDataReceiver;
    @BindView(R.id.et_address_data_phone)
    EditText etAddressDataPhone;
    @BindView(R.id.tv_address_data_area)
    TextView tvAddressDataArea;
    @BindView(R.id.et_address_data)
    EditText etAddressData;
    @BindView(R.id.bt_address_switch)
    SwitchButton btAddressSwitch;
    @BindView(R.id.tv_address_add)
    DrawableLeftTextView tvAddressAdd;
    @BindView(R.id.tv_tool_right)
    TextView tvToolRight;
    /**
     * is_default is sent as the string "1" or "0". region_id stays empty until an area is chosen
     * or filled from the extras, and the submit check rejects a blank value.
     */
    String is_default = "0", region_id = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_data;
    }

    @Override
    protected void initView() {
        // The launching intent must carry a bundle with a title and a type, because every read in
        // this class goes through getExtras().
        init(getIntent().getExtras().getString("title"));
        // Registration has to happen before the area picker is opened so its event reaches
        // onMoonEvent. onDestroy removes it again.
        EventBus.getDefault().register(this);
        //1014 修改地址，其余为新增
        if (getIntent().getExtras().getInt("type") == StaticClass.TYPE_ADDRESS_UPDATE) {
            tvAddressAdd.setText("确认修改");
            tvToolRight.setText("删 除");
            tvToolRight.setVisibility(View.VISIBLE);
            tvAddressDataArea.setText(getIntent().getExtras().getString("addressArea"));
            region_id = getIntent().getExtras().getString("region_id");
            etAddressDataReceiver.setText(getIntent().getExtras().getString("name"));
            etAddressDataPhone.setText(getIntent().getExtras().getString("phone"));
            etAddressData.setText(getIntent().getExtras().getString("detailed_address"));
            if (getIntent().getExtras().getInt("is_default") == 1) {
                is_default = "1";
                btAddressSwitch.setChecked(true);
            } else {
                is_default = "0";
                btAddressSwitch.setChecked(false);
            }
        } else {
            tvAddressAdd.setText("添加地址");
        }
        // Set after the fill above, so is_default follows later taps, and an untouched switch
        // still sends the stored value.
        btAddressSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    is_default = "1";
                } else {
                    is_default = "0";
                }
            }
        });
    }


    /**
     * diffe holds the action set just before the request: 0 for add, 1 for update, 2 for delete.
     * Each shows its own toast, then the screen closes; the list screen refreshes in its onResume
     * when it comes back.
     */
    @Override
    public void onMineSuccess(DataSource<MineBean> mineBeanDataSource) {
        loaDismiss();
        switch (diffe) {
            case 0: {
                ToastUtils.showShort("添加成功");
                break;
            }
            case 1: {
                ToastUtils.showShort("修改成功");
                break;
            }
            case 2: {
                ToastUtils.showShort("删除成功");
                break;
            }
        }
        finish();
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> mineBeanDataSource) {

    }

    /**
     * Maps diffe to a request-type string resource: 0 to typePost, 1 to typePatch, 2 to
     * typeDelete. Any other value falls back to typePost.
     */
    @Override
    public String type() {
        switch (diffe) {
            case 0:
                return getString(R.string.typePost);
            case 1:
                return getString(R.string.typePatch);
            case 2:
                return getString(R.string.typeDelete);
            default:
                return getString(R.string.typePost);
        }
    }


    @OnClick({R.id.tv_address_data_area, R.id.tv_address_add, R.id.tv_tool_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_data_area: {
                Bundle bundle = new Bundle();
                // Type 0 makes AddressSelectActivity post its result as an EventData carrying the
                // region id and the joined area name, the form onMoonEvent reads.
                bundle.putInt("type", 0);
                Helper.getHelp().Jump(this, AddressSelectActivity.class, bundle);
                break;
            }
            case R.id.tv_address_add: {
                // The checks run in this order and stop at the first failure: receiver name, phone
                // present, phone matching RegexUtils.isMobileExact, area chosen, detailed address
                // present.
                if (StringUtils.isEmpty(etAddressDataReceiver.getText())) {
                    ToastUtils.showShort("请输入收货人姓名!");
                } else if (StringUtils.isEmpty(etAddressDataPhone.getText())) {
                    ToastUtils.showShort("请输入收货人电话号码!");
                } else if (!RegexUtils.isMobileExact(etAddressDataPhone.getText())) {
                    ToastUtils.showShort("请输入正确的电话号码!");
                } else if (StringUtils.isSpace(region_id)) {
                    ToastUtils.showShort("请选择所在地区!");
                } else if (StringUtils.isEmpty(etAddressData.getText())) {
                    ToastUtils.showShort("请输入详细地址!");
                } else {
                    // diffe must be set before addressUpdate, because type() and onMineSuccess
                    // read it while the request runs and when it returns. Update puts the address
                    // id from the extras into the path; add sends no id.
                    if (getIntent().getExtras().getInt("type") == StaticClass.TYPE_ADDRESS_UPDATE) {
                        diffe=1;
                        addressUpdate("https://api.campus-shop.example/api/user/address/update/"+getIntent().getExtras().getString("id"), "正在修改");
                    } else {
                        diffe=0;
                        addressUpdate("https://api.campus-shop.example/api/user/address/store", "正在添加");
                    }
                }
                break;
            }
            case R.id.tv_tool_right: {
                // Deletion runs only from the second action. The first action just closes the
                // dialog.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage("是否删除地址？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE,  new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                addressDelete();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
            }
        }
    }
    /**
     * Shows the loading text, sets Url, puts the five form values into hashMap under fixed keys,
     * then sends. Add and update share this body and differ only in url and diffe.
     */
    public void addressUpdate(String url,String loading) {
        loadShow(loading);
        Url = url;
        hashMap.put("consignee", etAddressDataReceiver.getText().toString());
        hashMap.put("phone", etAddressDataPhone.getText().toString());
        hashMap.put("region_id", region_id);
        hashMap.put("address", etAddressData.getText().toString());
        hashMap.put("is_default", is_default);
        mainPresenter.mineRequest(this);
    }

    public void addressDelete() {
        // Only the id in the path identifies the address; nothing is put into hashMap here. diffe
        // 2 makes type() return the delete type.
        Url = "https://api.campus-shop.example/api/user/address/" + getIntent().getExtras().getString("id");
        diffe = 2;
        loadShow("删除中...");
        mainPresenter.mineRequest(this);
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the TextView can be set directly. The event
     * code is taken as the region id and the message as the area text. A blank message leaves the
     * current area as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData eventData) {
        Log.e("TAG", "onMoonEvent: 》》》》》》》接受");
        if (!StringUtils.isSpace(eventData.getMessage().toString())) {
            region_id = eventData.getEventCode() + "";
            tvAddressDataArea.setText(eventData.getMessage().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the bus no longer holds this finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
