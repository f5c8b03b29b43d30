/*
 * Shows a list of contacts fetched from the server, each row with a name and a phone number, and
 * opens the dialer for the tapped row. initView hands arrayList to commonAdapter through RyItem
 * and then starts a GET request. onMineListSuccess refills that same list and shows or hides the
 * empty view. bind and onBindItemClick read rows from this list by position.
 */
package com.kd.projectrack.mine.contactus;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact us: the contacts of about_us/contact_us (name and phone); a tap opens the dialer with the
 * number.
 */
public class ContactListActivity extends AppActivity<MineBean> implements MineView {

    @BindView(R.id.recycler_contact)
    RecyclerView recyclerContact;
    @BindView(R.id.ry_null)
    RelativeLayout ryNull;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contact_list;
    }

    @Override
    protected void initView() {
        init("联系我们");
        // The list must exist before boundControl receives it. onMineListSuccess clears and
        // refills this same instance and never replaces it, so the list given to the adapter here
        // stays the one that holds the data.
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList, recyclerContact, this, true, R.layout.ry_contact_list, 1, RecyclerView.VERTICAL);
        loadShow(getString(R.string.load_all_app));
        // Url is set just before mineRequestList, which sends the request. type() makes it a GET.
        Url = "https://api.school.example/api/about_us/contact_us";
        mainPresenter.mineRequestList(this);
    }

    @Override
    public void bind(MineBean data, ViewHolder holder, int position, int viewType) {
        holder.setText(R.id.tv_contact_name, data.getName());
        holder.setText(R.id.tv_contact_phone, data.getPhone());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int viewType) {
        // ACTION_DIAL only fills in the dialer, so it needs no CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + arrayList.get(position).getPhone()));
        startActivity(intent);
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> bean) {
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> bean) {
        loaDismiss();
        // Clearing first means a repeated response replaces the rows instead of adding to them.
        // When data is null the list stays empty and the placeholder appears.
        arrayList.clear();
        if (bean.getData() != null)
            arrayList.addAll(bean.getData());
        // The ry_null placeholder is visible only when no contact arrived.
        ryNull.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        commonAdapter.notifyDataSetChanged();
    }
}
