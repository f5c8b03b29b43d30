/*
 * Lists the user's enrollment profiles awaiting review in a pull-to-refresh list, and opens a
 * profile's detail page when a row is tapped. initView builds the empty list and its adapter, and
 * every onResume refreshes it. getData stores the request address in Url and asks the presenter
 * for the list. onMineListSuccess replaces the list on page 1 or appends to it on later pages,
 * then redraws. bind fills one row per profile. A row tap builds a web address from the stored
 * token and the profile's ids and passes it in a Bundle to PerfectInfoActivity.
 */
package com.kd.projectrack.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity;
import com.kd.projectrack.type.PerfectInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class AuditActivity extends ReFreshActivity<MineBean> implements MineView{
    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;


    /**
     * Hold the views of the most recently bound row; bind overwrites them for every row, so
     * afterward they refer to whichever row was bound last.
     */
    ImageView ivItemAuditState;
    TextView tvItemAuditIsSchool;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_audit;
    }

    @Override
    protected void initView() {
        init("报名资料审核");
        arrayList = new ArrayList<MineBean>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // setBinding(this) registers this activity with RyItem first; the adapter returned here is
        // the one onMineListSuccess later hands the list to.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, toolRecycler, this, true,
                R.layout.ry_audit_list, 1, RecyclerView.VERTICAL);
        loadShow(getString(R.string.load_all_app));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list when the user returns from the profile page,
        // so any status change made there appears.
        onRefresh();
    }



    @Override
    public void bind(MineBean t, ViewHolder holder, int itemType, int position) {
        super.bind(t, holder, itemType, position);
        holder.setImageResource(R.id.iv_item_audit_head, t.getAvatar());
        ivItemAuditState=holder.getView(R.id.iv_item_audit_state);
        holder.setText(R.id.tv_item_audit_title, t.getRead_name());

        tvItemAuditIsSchool=holder.getView(R.id.tv_item_audit_is_school);
        // Type 1 gets the blue at-school label; any other value, 0 included, gets the yellow
        // not-at-school label.
        if (t.getType()==1){
            tvItemAuditIsSchool.setText("在校生");
            tvItemAuditIsSchool.setTextColor(ContextCompat.getColor(this, R.color.fontDarkBlue));
            tvItemAuditIsSchool.setBackgroundResource(R.drawable.mine_enroll_blue_bg);
        }else {
            tvItemAuditIsSchool.setText("非在校生");
            tvItemAuditIsSchool.setTextColor(ContextCompat.getColor(this, R.color.fontDarkYellow));
            tvItemAuditIsSchool.setBackgroundResource(R.drawable.mine_enroll_yellow_bg);
        }
        // Status 0, 1 and 2 select the in-review, passed and rejected images; any other value sets
        // no image in this call.
        switch (t.getStatus()){
            case 0:
                ivItemAuditState.setImageResource(R.drawable.audit_img_pass_ing);
                break;
            case 1:
                ivItemAuditState.setImageResource(R.drawable.audit_img_pass);
                break;
            case 2:
                ivItemAuditState.setImageResource(R.drawable.audit_img_no_pass);
                break;
        }
        holder.setText(R.id.tv_item_audit_time, t.getCreated_at());
        holder.setText(R.id.tv_item_audit_card, t.getId_card());
    }

    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int itemType) {
        super.onBindItemClick(v, holder, position, itemType);
        openProfile(position);
    }
    private void openProfile(int i) {
        // The position indexes arrayList directly, which matches the adapter's rows because the
        // adapter is given this same list.
        MineBean bean=arrayList.get(i);
        StringBuilder stringBuilder=new StringBuilder();
        // The query carries api_token, type, specialty_id, legion_id and user_profile_id, in that
        // order, all read from the tapped bean except the token.
        stringBuilder.append("https://web.example/specialty/info_view");
        stringBuilder.append("?api_token=");
        // The substring starts at the first space and keeps it, and trim then drops it: "abc xyz"
        // becomes " xyz", then "xyz".
        String token=SharedUtil.getString("token","");
        // the stored token carries a prefix before the first space
        stringBuilder.append(token.substring(token.indexOf(" ")).trim());
        stringBuilder.append("&type=");
        stringBuilder.append(bean.getType());
        stringBuilder.append("&specialty_id=");
        stringBuilder.append(bean.getSpecialty_id());

        stringBuilder.append("&legion_id=");
        stringBuilder.append(bean.getLegion_id());

        stringBuilder.append("&user_profile_id=");
        stringBuilder.append(bean.getId());
        Bundle bundle=new Bundle();
        bundle.putString("name","完善资料");
        bundle.putString("html",stringBuilder.toString());
        bundle.putInt("type",bean.getType());
        // isToStudy is true when is_use is 1 or type is 0; for example, type 1 with is_use 0 gives
        // false.
        if (bean.getIs_use()==1||bean.getType()==0){
            bundle.putBoolean("isToStudy",true);
        }else {
            bundle.putBoolean("isToStudy",false);
        }
        bundle.putString("order_id",bean.getSpecialty_order_id());
        bundle.putBoolean("isSuccessBack",true);

        Helper.getHelp().Jump(this, PerfectInfoActivity.class,bundle);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getData();
    }
    /**
     * Refresh and load-more send the same request; page, presumably kept by the parent class,
     * decides in onMineListSuccess whether to replace or append.
     */
    public void getData(){
        Url = "https://api.example/api/user/profile";
        mainPresenter.mineRequestList(this);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> body) {

    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> body) {
        loaDismiss();
        // Page 1 ends the pull-down animation and shows the empty view when no profiles came back.
        if (page==1){
            toolSmart.finishRefresh();
            // This assigns the response list itself; a null body gives an empty list instead.
            arrayList= body.getData()==null ? new ArrayList<MineBean>() : (ArrayList<MineBean>) body.getData();
            if (body.getData()==null||arrayList.size()==0){
                ryNull.setVisibility(View.VISIBLE);
            }else {
                ryNull.setVisibility(View.GONE);
            }
        }else {
            // An empty new page sets the no-more-data state.
            if (body.getData()==null||body.getData().size()==0){
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            toolSmart.finishLoadMore();
            if (body.getData()!=null){
                arrayList.addAll(body.getData());
            }
        }
        // The list must be handed to the adapter again because page 1 makes arrayList point to a
        // new list object.
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }




    @Override
    public String type() {
        return getString(R.string.typeGet);
    }
}
