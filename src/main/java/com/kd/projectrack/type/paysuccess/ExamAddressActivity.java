/*
 * Second step after CourseAddressActivity: lists exam locations for the same order and lets the
 * user check exactly one. On confirm, it sends a join request with the order id, the study address
 * id from the intent and the chosen exam address id. Both requests go through the same inherited
 * Url, hashMap and diffe. diffe changes from 1 to 0, so type() switches from "get" to "post" for
 * the join. On success, it opens MainActivity, tells the earlier picker through EventBus to close,
 * and finishes itself.
 */
package com.kd.projectrack.type.paysuccess;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.kd.current.util.StaticClass;
import com.kd.current.view.SignAddressView;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamAddressActivity extends AppActivity<SignAddressBean> implements SignAddressView {
    @BindView(R.id.recycler_course) RecyclerView recyclerCourse;
    @BindView(R.id.tv_course_sure) TextView tvCourseSure;
    TextView mCourseName;
    /**
     * Stays empty until a row is tapped, which blocks the confirm action.
     */
    private String exam_address_id = "";
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_address;
    }

    @Override
    protected void initView() {
        init("选择考试地点");
        ryItem=new RyItem<>();
        ryItem.setBinding(this);
        arrayList=new ArrayList<>();
        // Reuses the study-address layouts, so the same view ids are bound and painted.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerCourse, this, true, R.layout.ry_course_address, 3, RecyclerView.VERTICAL);
        loadShow(getString(R.string.loading_load));
        diffe=1;
        Url="https://api.school.example/api/recruit_student/sign_up/get_address";
        hashMap.put("id",getIntent().getExtras().getString("order_id"));
        // Only this type value differs from the study-address fetch, selecting exam locations.
        hashMap.put("type","exam");
        mainPresenter.signaddress(this);
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position, int t) {
                // Stores the id as text, e.g. 5 becomes "5", ready to go straight into the join
                // parameters.
                exam_address_id = "" + arrayList.get(position).getId();
                // Unchecking every bean first leaves only the tapped one checked; the full refresh
                // lets bind repaint the previous choice grey.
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
        Log.d("second_app", "bind: "+arrayList.get(position).isIschecked());
        // Both branches set background and text color, since recycled rows would otherwise keep a
        // stale highlight.
        if (arrayList.get(position).isIschecked()){
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shop_bg_course_red);
            mCourseName.setTextColor(ContextCompat.getColor(this, R.color.white));
        }else{
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shop_bg_course_grey);
            mCourseName.setTextColor(ContextCompat.getColor(this, R.color.fontBlue));
        }
    }

    @Override
    public String type() {
        if (diffe==1){
            return "get";
        }else{
            return "post";
        }
    }

    @OnClick(R.id.tv_course_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course_sure:
                if (StringUtils.isEmpty(exam_address_id)) {
                    ToastUtils.showShort("请选择考试地点");
                    return;
                }
                loadShow(getString(R.string.loading_load));
                // Must be set before squadjoin so that type() reports "post" for the join request.
                diffe=0;
                Url = "https://api.school.example/api/squad/join";
                hashMap.put("specialty_order_id", getIntent().getExtras().getString("order_id"));
                // The study address comes from the intent extras filled by CourseAddressActivity,
                // not from a choice on this screen.
                hashMap.put("study_address_id", getIntent().getExtras().getString("study_address_id"));
                hashMap.put("exam_address_id", exam_address_id);
                mainPresenter.squadjoin(this);
                break;
        }
    }

    @Override
    public void onSignAddressViewSuccess(DataSource<List<SignAddressBean>> courseBeanDataSource) {
        loaDismiss();
        arrayList.addAll(courseBeanDataSource.getData());
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSquadJoinSuccess() {
        loaDismiss();
        ToastUtils.showShort("分班成功");
        // Passes a tab value of 4 to MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tab", 4);
        startActivity(intent);
        // CourseAddressActivity listens for this code and finishes, so both pickers close after a
        // successful join. This class itself is not registered with EventBus.
        EventBus.getDefault().post(new EventData(StaticClass.EXAMADDRESS));
        finish();
    }
}
