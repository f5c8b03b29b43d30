package com.kd.projectrack.mine.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's course registration cards; each card shows the same student details as the
 * clock-in answer in StudentInfoActivity, plus the specialty.
 */
public class StudentInfoListActivity extends AppActivity<MineBean> implements MineView {

    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    @BindView(R.id.tv_null_describe)
    TextView tvNullDescribe;
    @BindView(R.id.ry_null)
    RelativeLayout ryNull;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_student_info_list;
    }

    @Override
    protected void initView() {
        init("我的听课证");
        // The empty text is set before the request, so it is ready when the list comes back empty.
        tvNullDescribe.setText("暂无听课证");
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // arrayList is handed to the adapter and only refilled in place afterwards, so the adapter
        // keeps seeing it.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList, recyclerCard, this, true, R.layout.ry_student_info_card, 1, RecyclerView.VERTICAL);
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.school.example/api/user/course_registration_card";
        mainPresenter.mineRequestList(this);
    }

    @Override
    public void bind(MineBean data, ViewHolder holder, int position, int viewType) {
        // Every card needs user_squads with profiles, specialty, and squad with study_address. A
        // null one stops binding with a NullPointerException.
        Helper.getHelp().headGlide(this, data.getUser_squads().getProfiles().getAvatar(), holder.getView(R.id.iv_item_card_head));
        holder.setText(R.id.tv_item_card_name, "姓名：" + data.getUser_squads().getProfiles().getRead_name());
        holder.setText(R.id.tv_item_card_specialty, "专业：" + data.getSpecialty().getName());
        holder.setText(R.id.tv_item_card_class, "班级：" + data.getSquad().getName());
        holder.setText(R.id.tv_item_card_address, "面授地址：" + data.getSquad().getStudy_address().getName());
        holder.setText(R.id.tv_item_card_id_card, "身份证号：" + data.getUser_squads().getProfiles().getId_card());
        // The number shown is the user_squads id.
        holder.setText(R.id.tv_item_card_number, "编号：" + data.getUser_squads().getId());
    }

    @Override
    public String type() {
        // This list is fetched with the typeGet request type.
        return getString(R.string.typeGet);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> bean) {
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> bean) {
        loaDismiss();
        // Each response replaces the whole list in place. A null data gives an empty list and
        // shows the empty view.
        arrayList.clear();
        if (bean.getData() != null)
            arrayList.addAll(bean.getData());
        ryNull.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        commonAdapter.notifyDataSetChanged();
    }
}
