/*
 * Leads the user through three levels of regions, one list at a time, and reports the final
 * choice. A tap at either of the first two levels records the name and requests the next level
 * using the tapped id. A tap at the third level posts the result on the event bus, in a form set
 * by the launching type, and closes the screen. onAddressListSuccess decides which level of the
 * response to show from the names already recorded.
 */
package com.kd.projectrack.mine.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.MyAddressBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.EventData;
import com.kd.current.util.StaticClass;
import com.kd.current.view.AddressView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddressSelectActivity extends AppActivity<MyAddressBean.DataBean> implements AddressView {
    @BindView(R.id.recycler_address_select)
    RecyclerView recyclerAddressSelect;
    /**
     * province and city also mark progress: a blank value means that level has not been chosen
     * yet.
     */
    String province, city, area, address;
    /**
     * Index into the response data: 0 for provinces, 1 for cities, 2 for areas.
     */
    int select = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void initView() {
        init("地区选择");
        ryItem = new RyItem<>();
        arrayList = new ArrayList<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null,commonAdapter, 1, arrayList, recyclerAddressSelect, this, true, R.layout.ry_select_address, 1, RecyclerView.VERTICAL);
        // The first request sends no selected id, so the response starts at the top level.
        getAddress(null);
    }

    @Override
    public void bind(MyAddressBean.DataBean t, ViewHolder viewHolder, int position, int type) {
        super.bind(t, viewHolder, position, type);
        viewHolder.setText(R.id.tv_item_select_address, t.getName());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder viewHolder, int position, int type) {
        super.onBindItemClick(view, viewHolder, position, type);
        // Example: the first tap sets province and fetches with its id, the second sets city, and
        // the third, with both set, ends the walk.
        if (StringUtils.isSpace(province)) {
            province = arrayList.get(position).getName();
            getAddress(arrayList.get(position).getId() + "");
        } else if (StringUtils.isSpace(city)) {
            city = arrayList.get(position).getName();
            getAddress(arrayList.get(position).getId() + "");
        } else {
            if (getIntent().getExtras().getInt("type") == 0) {
                area = arrayList.get(position).getName();
                // Type 0 sends the region id as the event code and the joined province, city and
                // area names as the message, the form AddressDataActivity reads. Type 1 sends only
                // the area name and id under INFORMATION_ADDRESS. Any other type posts nothing but
                // still closes.
                EventBus.getDefault().post(new EventData(arrayList.get(position).getId(), province + city + area));
            } else if (getIntent().getExtras().getInt("type") == 1) {
                area = arrayList.get(position).getName();
                EventData eventData = new EventData(StaticClass.INFORMATION_ADDRESS);
                eventData.setAddressArea(area);
                eventData.setAddressId(arrayList.get(position).getId() + "");
                EventBus.getDefault().post(eventData);
            }
            finish();
        }
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    public void getAddress(String id) {
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.campus-shop.example/api/plugins/region";
        // Only requests made after a choice carry the selected id.
        if (!StringUtils.isSpace(id)) {
            hashMap.put("selected", id);
        }
        mainPresenter.addressRequestList(this);
    }

    @Override
    public void onAddressListSuccess(MyAddressBean myAddressBean) {
        loaDismiss();
        // Example: with province set and city blank, select is 1 and the second list in the
        // response is shown; once city is set, select is 2.
        if (!StringUtils.isSpace(province) && StringUtils.isSpace(city)){
            select=1;
        }else if (!StringUtils.isSpace(city)){
            select=2;
        }else {
            select=0;
        }
        // Replaces arrayList and passes it to the adapter, because item taps read arrayList by
        // position.
        arrayList = (ArrayList<MyAddressBean.DataBean>) myAddressBean.getData().get(select);
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }
}
