/*
 * Shows a paged list of enrollment orders fetched from the server and sends a tapped order to the
 * screen for its next step. initView registers for EventBus events, attaches the RyItem adapter to
 * the recycler with this activity as binder, then starts the first load. onRefresh and onLoadMore
 * both go through specialtyOrderList, and the result arrives in onMineListSuccess, which replaces
 * or appends rows in arrayList depending on page. bind fills each row from its MineBean, and
 * onBindItemClick reads the same bean by position to choose the next screen. Registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.kd.projectrack.mine.myorder;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity;
import com.kd.projectrack.type.PerfectInfoActivity;
import com.kd.projectrack.type.paysuccess.CourseAddressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnrollOrderActivity extends ReFreshActivity<MineBean> implements MineView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    /**
     * Reassigned on every bind call to the current row's views, so these only ever point at the
     * last bound row and are meaningful only inside bind.
     */
    TextView tvItemOrderCourse;
    TextView tvItemOrderIsSchool;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_enroll_order;
    }

    @Override
    protected void initView() {
        init("报名记录");
        // Without this registration, event never receives the reload event sent after an address
        // is chosen elsewhere.
        EventBus.getDefault().register(this);
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The adapter starts over arrayList, but onMineListSuccess may swap arrayList for a new
        // list, which is why it hands the data to the adapter again each time.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList,
                toolRecycler, this, true, R.layout.ry_enroll_order, 1, RecyclerView.VERTICAL);

        // The loading indicator shown here is dismissed at the start of onMineListSuccess.
        loadShow(getString(R.string.load_all_app));
        onRefresh();

    }

    @Override
    public void bind(MineBean mine, ViewHolder holder, int type, int position) {
        super.bind(mine, holder, type, position);

        holder.setImageResource(R.id.iv_item_order_head, mine.getAvatar());
        holder.setText(R.id.tv_item_order_name, mine.getSpecialty().getName());

        tvItemOrderCourse = holder.getView(R.id.tv_item_order_course);
        tvItemOrderIsSchool = holder.getView(R.id.tv_item_order_is_school);

        // Value 1 gives the blue student label; any other value, including 0, gives the yellow
        // non-student label.
        if (mine.getIn_school_type() == 1) {
            tvItemOrderIsSchool.setText("在校生");
            tvItemOrderIsSchool.setTextColor(ContextCompat.getColor(this, R.color.fontDarkBlue));
            tvItemOrderIsSchool.setBackgroundResource(R.drawable.mine_enroll_blue_bg);
        } else {
            tvItemOrderIsSchool.setText("非在校生");
            tvItemOrderIsSchool.setTextColor(ContextCompat.getColor(this, R.color.fontDarkYellow));
            tvItemOrderIsSchool.setBackgroundResource(R.drawable.mine_enroll_yellow_bg);
        }

        holder.setText(R.id.tv_item_order_money, mine.getSpecialty_money());


        // A status other than 1, 2 or 3 matches no case, so the course text view keeps whatever it
        // last showed.
        switch (mine.getStatus()) {
            case 1: //报名完成
                tvItemOrderCourse.setText("（报名完成）");
                break;
            case 2: //待选地址
                tvItemOrderCourse.setText("（资料待完善）");
                break;
            case 3: //待完善资料
                tvItemOrderCourse.setText("（资料待完善）");
                break;
        }

        holder.setText(R.id.tv_item_order_number, mine.getOrder_no());
        holder.setText(R.id.tv_item_order_time, mine.getPaid_time());


    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        super.onBindItemClick(view, holder, position, type);
        // Status 1 does nothing, 2 opens the address screen with the order id as a string, 3 opens
        // the profile form through perfectInfo, and other values do nothing.
        switch (arrayList.get(position).getStatus()) {
            case 1: //报名完成
                break;
            case 2: //待选地址
                Bundle bundle = new Bundle();
                bundle.putString("order_id", arrayList.get(position).getId() + "");
                Helper.getHelp().Jump(this, CourseAddressActivity.class, bundle);
                break;
            case 3: //待完善资料
                perfectInfo(arrayList.get(position));
                break;
        }
    }

    /**
     * 完善信息
     */
    private void perfectInfo(MineBean bean) {
        String api_token = SharedUtil.getString("token", "");
        // drop the scheme prefix before the space, if any
        String api = api_token.substring(api_token.indexOf(" ") + 1);
        // indexOf returns -1 when there is no space, so substring(0) keeps the whole value:
        // "Bearer abc" becomes "abc" and "abc" stays "abc"; trim then drops surrounding
        // whitespace.
        String token = api.trim();

        int type = bean.getIn_school_type();
        int specialty_id = bean.getSpecialty_id();
        String legion_id = bean.getLegion_id();

        Bundle bundle = new Bundle();
        bundle.putString("name", "完善资料");
        // The form page gets the token, school type, specialty id and legion id as query
        // parameters.
        bundle.putString("html", "https://info.example/specialty/info_view?api_token=" + token + "&type=" + type + "&specialty_id=" + specialty_id + "&legion_id=" + legion_id);
        // Type and order id are also passed as extras so the next screen has them without parsing
        // the page address.
        bundle.putInt("type", bean.getIn_school_type());
        bundle.putString("order_id", bean.getId() + "");
        bundle.putBoolean("isSuccessBack", false);
        Helper.getHelp().Jump(this, PerfectInfoActivity.class, bundle);
    }


    /**
     * Left empty; rows are filled only in onMineListSuccess.
     */
    @Override
    public void onMineSuccess(DataSource<MineBean> data) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        specialtyOrderList();
    }

    /**
     * Refresh and load-more request the same endpoint; only the page value from the base class
     * tells onMineListSuccess whether to replace or append.
     */
    private void specialtyOrderList() {
        Url = "https://api.example/api/user/specialty_order";
        mainPresenter.mineRequestList(this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        specialtyOrderList();
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> data) {
        loaDismiss();
        // On page 1 the list is replaced when data arrives; an empty result shows the empty
        // view and clears the old rows.
        if (page == 1) { //下拉刷新
            toolSmart.finishRefresh();
            if (data.getData() == null || data.getData().size() == 0) {
                arrayList.clear();
                ryNull.setVisibility(View.VISIBLE);

            } else {
                // On a non-empty first page the returned list itself becomes arrayList, so later
                // pages append to it.
                arrayList = (ArrayList<MineBean>) data.getData();
                ryNull.setVisibility(View.GONE);
            }
        } else { //上拉加载
            // An empty new page flags no-more-data.
            if (data.getData() == null || data.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            toolSmart.finishLoadMore();
            // A null page is skipped, so the existing rows stay as they were.
            if (data.getData() != null) {
                arrayList.addAll(data.getData());
            }

        }
        // Needed because the first-page branch may have replaced arrayList with a list object the
        // adapter has not seen yet.
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    /**
     * Delivered on the main thread because onRefresh leads to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData data) {
        // Event 1030 reloads from page 1.
        if (data.getEventCode() == StaticClass.EXAMADDRESS) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
