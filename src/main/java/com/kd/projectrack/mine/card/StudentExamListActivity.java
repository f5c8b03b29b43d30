/*
 * Shows the user's exam admission tickets as a sectioned list. Each ticket becomes a header row,
 * followed by one row per exam subject. initView builds the adapter on an empty list and then asks
 * the presenter for the data. onMineListSuccess flattens the response with getSampleData and swaps
 * it into the adapter, or shows the empty view when nothing comes back. Tapping a child view opens
 * an image screen using the ID card fields of the tapped row.
 */
package com.kd.projectrack.mine.card;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.ShopContentBean;
import com.kd.current.bean.ShopTitleBean;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.kd.current.util.Helper;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.example.WriteImgActivity;
import com.kd.projectrack.util.StudentExamListAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudentExamListActivity extends AppActivity<ShopTitleBean> implements MineView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_exam)
    RecyclerView recyclerExam;
    @BindView(R.id.tv_null_describe)
    public TextView tvNullDescribe;
    @BindView(R.id.ry_null)
    public RelativeLayout ryNull;

    StudentExamListAdapter studentExamListAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_student_exam_list;
    }

    @Override
    protected void initView() {
        init("我的准考证");
        // The adapter is created over this empty list, so the list exists before the request
        // completes and a fresh list later replaces it.
        arrayList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        layoutManager.setScrollEnabled(true);
        recyclerExam.setLayoutManager(layoutManager);
        studentExamListAdapter = new StudentExamListAdapter(R.layout.ry_student_exam_content, R.layout.ry_student_exam_title, arrayList, this);
        studentExamListAdapter.setOnItemClickListener(this);
        studentExamListAdapter.setOnItemChildClickListener(this);
        recyclerExam.setAdapter(studentExamListAdapter);

        tvNullDescribe.setText("暂无准考证");

        // The loading dialog is shown before the request and dismissed only in onMineListSuccess.
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.school.example/api/user/exam_attendance_docket";
        mainPresenter.mineRequestList(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the flattened list of headers and subject rows, not the raw ticket
        // list. Only header rows were given ID card fields in getSampleData.
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", arrayList.get(position).getId_card_front());
        bundle.putString("imgName", arrayList.get(position).getId_card());
        Helper.getHelp().Jump(this, WriteImgActivity.class, bundle);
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
        // The empty view is shown when the data is null or an empty list.
        if (bean.getData() == null || bean.getData().size() == 0) {
            ryNull.setVisibility(View.VISIBLE);
            return;
        }
        // The local list is replaced, not appended to, so each response fully redraws the list.
        arrayList = (ArrayList<ShopTitleBean>) getSampleData(bean.getData());
        studentExamListAdapter.setNewData(arrayList);
        studentExamListAdapter.notifyDataSetChanged();
    }

    /**
     * 对数据来源进行重新列表
     *
     * @param data 初始数据源
     * @return 重组好数据源
     */
    public List<ShopTitleBean> getSampleData(List<MineBean> data) {
        // For example, two tickets where the first has three exams and the second has none give 1
        // + 3 + 1 = 5 rows: header, three subjects, header.
        List<ShopTitleBean> mList = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            ShopTitleBean shop = new ShopTitleBean(true, null);   //分类列表
            shop.setId_card(data.get(j).getId_card());
            shop.setId_card_front(data.get(j).getId_card_front());
            shop.setRead_name(data.get(j).getRead_name());
            shop.setGender(data.get(j).getGender());
            shop.setExam_address(data.get(j).getExam_address());
            shop.setId(data.get(j).getId());
            shop.setSquad_name(data.get(j).getSquad_name());
            shop.setSpecialty_name(data.get(j).getSpecialty_name());
            mList.add(shop);
            // A null or empty exam list yields a header with no subject rows beneath it.
            if (data.get(j).getExams() != null && !data.get(j).getExams().isEmpty()) {
                for (int i = 0; i < data.get(j).getExams().size(); i++) {   //科目列表
                    ShopContentBean contentBean = new ShopContentBean();
                    contentBean.setSubject_name(data.get(j).getExams().get(i).getSubject_name());
                    contentBean.setStart_time(data.get(j).getExams().get(i).getStart_time());
                    contentBean.setEnd_time(data.get(j).getExams().get(i).getEnd_time());
                    mList.add(new ShopTitleBean(contentBean));
                }
            }
        }
        return mList;
    }
}
