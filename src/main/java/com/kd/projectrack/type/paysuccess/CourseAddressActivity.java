/*
 * Lists study locations for an order and lets the user pick exactly one before moving on. initView
 * fetches the list with a get request and appends the results to arrayList. Tapping a row marks
 * its bean as the only checked one and records its id, and bind repaints every row from those
 * flags. Confirming passes order_id and the chosen id to ExamAddressActivity while this screen
 * stays open. This screen closes when the EXAMADDRESS event arrives, which ExamAddressActivity
 * posts after a successful join.
 */
package com.kd.projectrack.type.paysuccess;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.SignAddressBean;
import com.kd.current.dapter.CommonAdapter;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.SignAddressView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseAddressActivity extends AppActivity<SignAddressBean> implements SignAddressView {
    @BindView(R.id.recycler_course) RecyclerView recyclerCourse;
    @BindView(R.id.tv_course_sure) TextView tvCourseSure;
    /**
     * Reassigned on every bind, so it refers to the name view of the row bound most recently.
     */
    TextView mCourseName;
    /**
     * Empty until a row is tapped; the confirm button refuses to continue while it is empty.
     */
    private String study_address_id = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_address;
    }

    @Override
    protected void initView() {
        init("选择面授地点");
        // No isRegistered guard here; the matching unregister runs in onDestroy.
        EventBus.getDefault().register(this);
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayList = new ArrayList<>();
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerCourse, this, true, R.layout.ry_course_address, 3, RecyclerView.VERTICAL);
        loadShow(getString(R.string.load_all_app));
        // A diffe of 1 makes type() report "get" for this fetch.
        diffe = 1;
        Url = "https://api.school.example/api/recruit_student/sign_up/get_address";
        hashMap.put("id", getIntent().getExtras().getString("order_id"));
        hashMap.put("type", "study");
        mainPresenter.signaddress(this);
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position, int t) {
                // Stores the bean's id as text, e.g. 12 becomes "12".
                study_address_id = "" + arrayList.get(position).getId();
                // Clearing every flag before setting one keeps the selection to a single row.
                // notifyDataSetChanged then rebinds all rows so the old highlight disappears.
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).setIschecked(false);
                }
                arrayList.get(position).setIschecked(true);
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, ViewHolder viewHolder, int position, int t) {

            }

            @Override
            public void onFollowStatusChange(ViewHolder holder, int position, int viewType, int status) {

            }
        });
    }

    @Override
    public void bind(SignAddressBean data, ViewHolder holder, int position, int viewType) {
        super.bind(data, holder, position, viewType);
        holder.setText(R.id.tv_item_course_name, arrayList.get(position).getName());
        mCourseName = holder.getView(R.id.tv_item_course_name);
        // Rows are recycled, so both branches set background and text color explicitly; a reused
        // row would otherwise keep another row's look.
        if (arrayList.get(position).isIschecked()) {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shop_bg_course_red);
            mCourseName.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shop_bg_course_grey);
            mCourseName.setTextColor(ContextCompat.getColor(this, R.color.fontBlue));
        }

    }

    @Override
    public String type() {
        // Only a diffe of 1 maps to "get"; any other value gives "post".
        if (diffe == 1) {
            return "get";
        } else {
            return "post";
        }
    }

    @OnClick(R.id.tv_course_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course_sure:
                if (StringUtils.isEmpty(study_address_id)) {
                    ToastUtils.showShort("请选择面授地点");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("order_id", getIntent().getExtras().getString("order_id"));
                bundle.putString("study_address_id", study_address_id);
                // This activity is not finished here, so going back from the exam picker returns
                // to this selection with it intact.
                Helper.getHelp().Jump(this, ExamAddressActivity.class, bundle);
                break;
        }


    }

    @Override
    public void onSignAddressViewSuccess(DataSource<List<SignAddressBean>> courseBeanDataSource) {
        loaDismiss();
        // Results are appended rather than replacing the list; with the single fetch in initView,
        // the list starts empty.
        arrayList.addAll(courseBeanDataSource.getData());
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSquadJoinSuccess() {
        loaDismiss();
        ToastUtils.showShort("分班成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData eventData) {
        // Finishing on this event removes the screen once the exam picker has completed the join.
        if (eventData.getEventCode() == StaticClass.EXAMADDRESS) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
