package com.kd.projectrack.mine.aboutus;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.kd.current.bean.AboutUsBean;
import com.kd.current.bean.DataSource;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.view.AboutUsView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.util.MessageDataActivity;

import java.util.ArrayList;

/**
 * About us: the entries of about_us as title rows; a tap loads the entry from about_us/{id} and opens
 * its page in MessageDataActivity.
 */
public class AboutUsActivity extends AppActivity<AboutUsBean> implements AboutUsView {

    @BindView(R.id.recycler_about_us)
    RecyclerView recyclerAboutUs;
    @BindView(R.id.ry_null)
    RelativeLayout ryNull;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        init("关于我们");
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // arrayList is handed to the adapter here and later only cleared and refilled, never
        // replaced, so the adapter keeps seeing it.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList, recyclerAboutUs, this, true, R.layout.ry_helpcenter, 1, RecyclerView.VERTICAL);
        loadShow(getString(R.string.load_all_app));
        // diffe 0: the list, 1: one entry.
        diffe = 0;
        Url = "https://api.school.example/api/about_us";
        mainPresenter.about_us(this);
    }

    @Override
    public void bind(AboutUsBean data, ViewHolder holder, int position, int viewType) {
        holder.setText(R.id.tv_item_help_title, data.getTitle());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int viewType) {
        // Url and diffe now point at one entry. Any later list request has to set both back.
        loadShow(getString(R.string.load_all_app));
        diffe = 1;
        // The tapped row's id becomes the last path segment.
        Url = "https://api.school.example/api/about_us/" + arrayList.get(position).getId();
        mainPresenter.about_us(this);
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onAboutUs(DataSource<AboutUsBean> dataSource) {
        loaDismiss();
        // An entry response only opens its page; the list and empty view are left as they are.
        if (diffe == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("title", dataSource.getData().getTitle());
            bundle.putString("content", dataSource.getData().getDetail_url());
            Helper.getHelp().Jump(this, MessageDataActivity.class, bundle);
            return;
        }
        // The list is refilled in place. A null data or list leaves it empty and shows the empty
        // view.
        arrayList.clear();
        if (dataSource.getData() != null && dataSource.getData().getList() != null)
            arrayList.addAll(dataSource.getData().getList());
        ryNull.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        commonAdapter.notifyDataSetChanged();
    }
}
