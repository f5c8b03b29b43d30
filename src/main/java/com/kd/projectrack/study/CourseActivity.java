/*
 * Shows the course list for the entry named in the launch extras and routes each tap by the
 * course's status. initView wires the recycler through RyItem, with this activity supplying row
 * binding and click handling. onResume calls onRefresh, which, like onLoadMore, calls getStudy to
 * set diffe and Url before asking mainPresenter for a list. diffe is also set to 2 by the restudy
 * dialog before a single-item request, and type() turns diffe into the request method.
 * onMineListSuccess replaces or appends arrayList according to page and hands it to the adapter,
 * while onMineSuccess only reports a submitted application.
 */
package com.kd.projectrack.study;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends ReFreshActivity<MineBean> implements MineView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    /**
     * Reassigned on every bind to the row being bound, so after binding it refers only to the last
     * bound row's state view.
     */
    TextView tvItemState;

    /**
     * Holds the most recent restudy dialog and is replaced on each lookApply call.
     */
    QMUIDialog qmuiDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course;
    }


    @Override
    protected void initView() {
        init("课程列表");
        // getExtras() must be non-null here, so the activity has to be started with a Bundle
        // carrying "title" and "id".
        tvCourseTitle.setText(getIntent().getExtras().getString("title"));
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The returned adapter is kept because onMineListSuccess pushes each new arrayList into
        // it.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList,
                toolRecycler, this, true,
                R.layout.ry_course_list, 1, RecyclerView.VERTICAL);
        tvNullDescribe.setText(getString(R.string.load_course_txt));

        // The loader is dismissed in onMineListSuccess; the first fetch itself starts from
        // onResume, not here.
        loadShow(getString(R.string.load_all_app));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after initView, so the list is fetched again
        // each time the activity returns to the foreground.
        onRefresh();
    }

    @Override
    public void bind(MineBean data, ViewHolder holder, int position, int layoutId) {
        super.bind(data, holder, position, layoutId);
        holder.setText(R.id.tv_item_course, data.getName());
        tvItemState = holder.getView(R.id.tv_item_state);
        // Status 0 is shown as locked (grey), 1 as in progress (orange), 2 as studied (green) and
        // 3 as needs application (green); any other value sets neither text nor background.
        switch (data.getStatus()) {
            case 0:
                tvItemState.setText("未解锁");
                tvItemState.setBackgroundResource(R.drawable.study_course_grey_bg);
                break;
            case 1:
                tvItemState.setText("学习中");
                tvItemState.setBackgroundResource(R.drawable.study_course_orange_bg);
                break;
            case 2:
                tvItemState.setText("已学习");
                tvItemState.setBackgroundResource(R.drawable.study_course_green_bg);
                break;
            case 3:
                tvItemState.setText("需申请");
                tvItemState.setBackgroundResource(R.drawable.study_course_green_bg);
                break;
        }
    }


    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int layoutId) {
        super.onBindItemClick(v, holder, position, layoutId);
        // Status 0 only shows a toast and 3 opens the restudy dialog; 1, 2 and any other value
        // open CourseDataActivity.
        if (arrayList.get(position).getStatus() == 0) {
            ToastUtils.showShort("课程暂未解锁");
        } else if (arrayList.get(position).getStatus() == 3) {
            lookApply(position);
        } else {
            Bundle bundle = new Bundle();
            // The id and status go as strings, and specialty_id and titleContent are forwarded
            // from this activity's own extras; CourseDataActivity sets a study status on its
            // player when "status" is "2".
            bundle.putString("id", arrayList.get(position).getId() + "");
            bundle.putString("specialty_id", getIntent().getExtras().getString("specialty_id"));
            bundle.putString("title", arrayList.get(position).getName());
            bundle.putString("titleContent", getIntent().getExtras().getString("titleContent"));
            bundle.putString("status", arrayList.get(position).getStatus() + "");
            Helper.getHelp().Jump(this, CourseDataActivity.class, bundle);
        }

    }

    /**
     * 申请信息
     */
    public void lookApply(final int position) {
        // Built per call so the confirm action applies to the tapped course
        qmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("该视频已学习，是否申请再次学习")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The apply request's loader is dismissed in onMineSuccess.
                        loadShow(getString(R.string.load_all_apply));

                        // diffe 2 makes type() return the POST method for this request; the course
                        // id is read from arrayList at the tapped position when the user confirms.
                        diffe = 2;
                        Url = "https://api.coursehost.example/api/user/course/apply/" + arrayList.get(position).getId();
                        mainPresenter.mineRequest(CourseActivity.this);
                    }
                })
                .create(R.style.QMUI_Dialog);
        qmuiDialog.show();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        getStudy();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getStudy();
    }

    /**
     * Shared by refresh and load-more: only the course id goes into Url, so the page returned
     * depends on state held outside this method, and onMineListSuccess tells the cases apart by
     * page == 1.
     */
    public void getStudy() {
        // Resetting diffe to 0 makes type() return GET even after an apply request left it at 2.
        diffe = 0;
        Url = "https://api.coursehost.example/api/user/course/" + getIntent().getExtras().getString("id");
        mainPresenter.mineRequestList(this);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> dataSource) {
        // In this class only the apply request goes through mineRequest, so every single-item
        // success is reported as a submitted application.
        loaDismiss();
        ToastUtils.showShort("已成功提交申请,请等待系统审核");

    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> dataSource) {
        loaDismiss();
        // Page 1 replaces the list and finishes the refresh; any later page appends and finishes
        // load-more.
        if (page == 1) {
            toolSmart.finishRefresh();
            // A null or empty first page clears the old rows and shows the empty placeholder.
            if (dataSource.getData() == null || dataSource.getData().size() == 0) {
                arrayList.clear();
                ryNull.setVisibility(View.VISIBLE);

            } else {
                // The data list itself becomes arrayList through a cast, so at runtime it must be
                // an ArrayList or a ClassCastException follows.
                arrayList = (ArrayList<MineBean>) dataSource.getData();
                ryNull.setVisibility(View.GONE);

            }

        } else {
            // An empty page means there is no more data.
            if (dataSource.getData() == null || dataSource.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }

            // finishLoadMore runs even after the no-more-data call, so the load-more state ends in
            // both cases.
            toolSmart.finishLoadMore();

            // A null page appends nothing, and so does an empty one.
            if (dataSource.getData() != null) {
                arrayList.addAll(dataSource.getData());
            }
        }
        // The list is handed over again because page 1 may have swapped arrayList for a different
        // object.
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();


    }

    @Override
    public String type() {
        // Only the apply request (diffe 2) is sent as POST; the list request (0) and any other
        // value use GET.
        if (diffe == 2) {
            return getString(R.string.typePost);
        } else {
            return getString(R.string.typeGet);
        }
    }
}
