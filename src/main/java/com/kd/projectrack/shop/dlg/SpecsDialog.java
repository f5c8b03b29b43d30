/*
 * Bottom dialog where the user picks one value for each attribute of a product and a quantity
 * before buying. onCreate fills the image, price and description from the ShopBean and turns its
 * attrs into groups for ShoppingSelectView. Each pick comes back through onSelected into hashMap.
 * Once every group has a pick, the chosen key and value pairs go as JSON to getSpecs, whose answer
 * sets the stock limit, price, sku and item_id. The buy button passes item_id and the quantity to
 * specsInter only after all groups are picked and an item_id has arrived.
 */
package com.kd.projectrack.shop.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kd.current.LargeApplication;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;
import com.kd.current.bean.SpecsJsonBean;
import com.kd.current.custom.specs.BigClassification;
import com.kd.current.custom.specs.OnSelectedListener;
import com.kd.current.custom.specs.ShoppingSelectView;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.SpecsInter;
import com.kd.projectrack.R;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecsDialog extends Dialog implements OnSelectedListener {
    @BindView(R.id.iv_dlg_img)
    ImageView ivDlgImg;
    @BindView(R.id.tv_data_new_price)
    TextView tvDataNewPrice;
    @BindView(R.id.tv_dlg_shop_content)
    TextView tvDlgShopContent;
    @BindView(R.id.ly_dlg_close)
    LinearLayout lyDlgClose;
    @BindView(R.id.tv_dlg_sure_buy)
    TextView tvDlgSureBuy;
    @BindView(R.id.ry_dlg_sure)
    RelativeLayout ryDlgSure;
    ShopBean shopBean;
    @BindView(R.id.select_dlg)
    ShoppingSelectView selectDlg;
    Context context;
    String id;
    SpecsInter specsInter;
    QMUITipDialog tipDialog;
    List<ShopBean.AttrsBean> attrsBeans;
    List<BigClassification> bigClassifications;
    @BindView(R.id.et_dlg_pay_car_num)
    EditText etDlgPayCarNum;
    /**
     * Quantity, kept from 1 to maxNumber; maxNumber starts at 1000 and becomes the stock of the item the
     * server returns.
     */
    int number = 1;
    int maxNumber = 1000;
    /**
     * Null or empty until the server answers for a full combination, and reset to empty whenever a
     * new full combination is sent.
     */
    String item_id;
    /**
     * Maps a group index to the picked value index. A new pick in the same group overwrites the
     * old one, so the size counts the groups picked.
     */
    HashMap<Integer, Integer> hashMap;

    /**
     * id is the product id that getSpecs appends to the request path.
     */
    public SpecsDialog(@NonNull Context context, ShopBean bean, String id, SpecsInter specsInter) {
        super(context, R.style.bottom_dialog);
        this.shopBean = bean;
        this.context = context;
        this.id = id;
        this.specsInter = specsInter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_select_specs);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        // 让 Dialog 充满整个屏幕
        getWindow().setLayout(LargeApplication.mScreenWidth, LargeApplication.mScreenHeight);
        // The thumbnail is loaded with corners rounded by a radius of 20.
        Glide.with(context).load(shopBean.getThumb()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivDlgImg);
        tvDataNewPrice.setText(shopBean.getPrice());
        tvDlgShopContent.setText(shopBean.getShort_desc());
        attrsBeans = shopBean.getAttrs();
        bigClassifications = new ArrayList<>();
        hashMap = new HashMap<>();
        selectDlg.setOnSelectedListener(this);
        // Replaces the empty list made above with one group per attribute.
        bigClassifications = getSampleData();
        selectDlg.setData(bigClassifications);

    }


    @OnClick({R.id.ly_dlg_close, R.id.tv_dlg_sure_buy, R.id.ly_dlg_pay_car_reduce, R.id.ly_dlg_pay_car_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_dlg_pay_car_reduce:
                // Clamped at 1: pressing reduce at 1 goes to 0 and back to 1.
                number--;
                if (number < 1) {
                    number = 1;
                }
                etDlgPayCarNum.setText(number + "");
                break;
            case R.id.ly_dlg_close:
                dismiss();
                break;
            case R.id.ly_dlg_pay_car_add:
                number++;
                // At the stock limit the click returns without updating the text, so the field
                // already shows maxNumber.
                if (number > maxNumber) {
                    number = maxNumber;
                    return;
                }
                etDlgPayCarNum.setText(number + "");

                break;


            case R.id.tv_dlg_sure_buy:
                // The empty item_id message takes priority. With 3 groups and 2 picked, item_id is
                // still empty, so that message shows rather than the incomplete-selection one.
                if (hashMap.size() != bigClassifications.size() || StringUtils.isSpace(item_id)) {
                    if (StringUtils.isSpace(item_id)) {
                        ToastUtils.showShort("商品规格信息为空");
                        return;
                    }
                    ToastUtils.showShort("请选择完整的商品规格信息");
                    return;
                }
                // The dialog closes before the caller gets the item and quantity.
                dismiss();
                // The quantity is read from the text field, so a value typed in by hand is passed
                // on as is, without the 1 to maxNumber limit.
                specsInter.onSpecsSelect(item_id, etDlgPayCarNum.getText().toString());
                break;
        }

    }

    @Override
    public void onSelected(String title, String name, int bigIndex, int smallIndex) {
        hashMap.put(bigIndex, smallIndex);
        // The request runs only when every group has a pick; each later pick sends a new request
        // for the changed combination.
        if (hashMap.size() == bigClassifications.size()) {
            SpecsJsonBean jsonBean = new SpecsJsonBean();
            List<SpecsJsonBean.ConditionsBean> beanList = new ArrayList<>();
            // i serves both as the group position and as the map key, so the pick for group i must
            // have been stored under bigIndex i. For example, picks {0:1, 1:0} over Color and Size
            // give Color with its second value, then Size with its first.
            for (int i = 0; i < hashMap.size(); i++) {
                SpecsJsonBean.ConditionsBean conditionsBean = new SpecsJsonBean.ConditionsBean();
                conditionsBean.setKey(bigClassifications.get(i).getTitle());
                conditionsBean.setValue(bigClassifications.get(i).getList().get(hashMap.get(i)).getName());
                beanList.add(conditionsBean);
            }
            jsonBean.setConditions(beanList);
            Gson gson = new Gson();
            // The last combination's item is not bought in place of this one before its answer.
            item_id = "";
            loadShow(context.getString(R.string.load_all_app));
            getSpecs(gson.toJson(jsonBean));
        }
    }

    /**
     * Each attribute becomes a group titled by its key, with its values as items. Each group and
     * item is tagged with its index, so positions match the attrs order.
     */
    public List<BigClassification> getSampleData() {
        List<BigClassification> data = new ArrayList<>();
        for (int i = 0; i < attrsBeans.size(); i++) {
            BigClassification bigClassification = new BigClassification();
            bigClassification.setTitle(attrsBeans.get(i).getKey());
            bigClassification.setUpSelect(i);
            List<BigClassification.SmallClassification> smallClassificationList = new ArrayList<>();
            for (int j = 0; j < attrsBeans.get(i).getValues().size(); j++) {
                BigClassification.SmallClassification smallClassification = new BigClassification.SmallClassification();
                smallClassification.setName(attrsBeans.get(i).getValues().get(j));
                smallClassification.setSelect(j);
                smallClassificationList.add(smallClassification);
                bigClassification.setList(smallClassificationList);
            }
            data.add(bigClassification);
        }
        return data;
    }

    // 加载一个json请求
    public void getSpecs(String json) {
        // Passes the JSON to OkGoManager.requestJson, with the product id appended to the item
        // path. The loading tip is hidden on both success and error.
        OkGoManager.getOkManager().requestJson("https://api.shop-backend.example/api/shop/goods/item/" + id, null, json, new JsonCallback<DataSource<ShopBean>>() {
            @Override
            public void onSuccess(Response<DataSource<ShopBean>> response) {
                loaDismiss();
                // With no data, item_id stays empty, so the buy button still refuses.
                if (response.body().getData() == null) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                // Stock becomes the new upper limit. The quantity is reset to 1 so an earlier
                // count cannot exceed the new stock.
                maxNumber = response.body().getData().getStock();
                number = 1;
                etDlgPayCarNum.setText(number + "");
                tvDataNewPrice.setText(response.body().getData().getPrice());
                tvDlgShopContent.setText("商品编号：" + response.body().getData().getSku());
                // Set last, so buying becomes possible only after the price and sku shown match
                // this item.
                item_id = response.body().getData().getItem_id() + "";

            }

            @Override
            public void onError(Response<DataSource<ShopBean>> response) {
                // On error only the tip is hidden, and item_id stays empty.
                loaDismiss();
            }
        });

    }

    /**
     * A new tip dialog is built for each call, and the field keeps only the latest one.
     */
    public void loadShow(String title) {
        tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(title)
                .create();
        tipDialog.show();
    }

    public void loaDismiss() {
        if (context == null) {
            return;
        }
        // When this dialog is no longer showing, the method returns without touching the tip
        // dialog.
        if (!this.isShowing()) {
            return;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }

    }
}
