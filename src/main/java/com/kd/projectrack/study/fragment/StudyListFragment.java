/*
 * Loads the user's specialties with their subjects and shows them as an expandable list, and opens
 * a different screen for a tapped subject depending on the order type. A request starts when the
 * view is created, on refresh, on load-more and on login. Its result arrives in onMineListSuccess,
 * which collects raw MineBean pages in arrayList and rebuilds the whole header and child tree from
 * them. The fragment registers with EventBus in initView and unregisters in onDestroy, so logout
 * and login events clear or reload the list. A 401 failure itself posts the logout event before
 * opening the login screen.
 */
package com.kd.projectrack.study.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.util.UserData;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment;
import com.kd.projectrack.land.LoginActivity;
import com.kd.projectrack.mine.questiontypes.QuestionTypesActivity;
import com.kd.projectrack.mine.simulationtest.SimulationTestActivity;
import com.kd.projectrack.study.CourseActivity;
import com.kd.projectrack.study.LevelItem;
import com.kd.projectrack.study.Person;
import com.kd.projectrack.study.StudyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习Fragment
 */
public class StudyListFragment extends ReFreshFragment<MineBean> implements MineView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;

    StudyAdapter mStudyAdapter;
    /**
     * Flat list of header items handed to the adapter. It is replaced on every rebuild.
     */
    ArrayList<MultiItemEntity> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_list;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState, ViewGroup container) {
        // The check avoids a second registration, which EventBus rejects with an exception, when
        // initView runs again for a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        loadShow(getString(R.string.load_all_app));


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches the first page as soon as the view exists, and the response closes the loading
        // dialog opened in initView.
        onRefresh();
    }

    private void initData() {
        arrayList = new ArrayList<>();
        list = new ArrayList<>();
        // orderType is passed to the adapter at construction, so the child-row label matches the
        // branch taken on click.
        mStudyAdapter = new StudyAdapter(list, orderType, new StudyAdapter.setOnClick() {
            @Override
            public void onClick(Person bean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("title", bean.getTitle());
                bundle.putString("titleContent", bean.getTitleContent());
                bundle.putString("specialty_id", bean.getSpecialtyId());
                // Routes by orderType. 0 opens the course unless the specialty status is 0, 1
                // opens question types, 2 opens a simulation test with the specialty name as
                // titleBig, and 3 opens the paper list for the subject id.
                switch (orderType) {
                    case 0:
                        /*
                         * specialty_status | int | 科目状态 0 考试 1 学习
                         * */
                        if (bean.getStatus() == 0) {
                            ToastUtils.showShort("科目考试中，暂不能观看视频");
                        } else
                            Helper.getHelp().Jump(getActivity(), CourseActivity.class, bundle);
                        break;
                    case 1:
                        Helper.getHelp().Jump(getActivity(), QuestionTypesActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("titleBig", bean.getTitleTop());
                        Helper.getHelp().Jump(getActivity(), SimulationTestActivity.class, bundle);
                        break;
                    case 3:
                        ExaminationPaperYearActivity.start(getActivity(),bean.getId());//传id
                        break;
                }
            }
        });
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mStudyAdapter.getItemViewType(position);
                // With a span count of 1 every row takes the full width. Headers ask for the full
                // span count, so they stay full width if the count is raised.
                return type != StudyAdapter.TYPE_PERSON ? manager.getSpanCount() : 1;
            }
        });
        toolRecycler.setAdapter(mStudyAdapter);
        toolRecycler.setLayoutManager(manager);


        ryNull.setVisibility(View.GONE);
    }

    public static StudyListFragment getInstance(int orderType) {
        StudyListFragment fragment = new StudyListFragment();
        fragment.setOrderType(orderType);
        return fragment;
    }

    /**
     * Builds one LevelItem per MineBean, with one Person child per entry in its
     * user_specialty_subject. For example, two specialties with 3 and 1 subjects give a 2-item
     * list holding 4 children in total. An empty results list gives an empty list.
     */
    private ArrayList<MultiItemEntity> generateData(List<MineBean> results) {
        int signLv0Count = results.size();

        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < signLv0Count; i++) {
            LevelItem lv0 = new LevelItem();
            lv0.setTitle(results.get(i).getSpecialty().getName());
            lv0.setContent(results.get(i).getSpecialty().getType().name);
            lv0.setImage(results.get(i).getSpecialty().getThumb());
            lv0.setId(results.get(i).getSpecialty().getId()+"");
            List<MineBean.SpecialtyBean.UserSpecialtySubjectBean> list = results.get(i).user_specialty_subject;
            for (int j = 0; j < list.size(); j++) {
                Person person = new Person();
                person.setStatus(results.get(i).getSpecialty().getStatus());
                person.setTitleTop(results.get(i).getSpecialty().getName());//科目大标题
                person.setTitleContent(results.get(i).getSpecialty().getType().name);//科目子标题
                person.setId(list.get(j).subjects.id+"");//科目id
                // The Person gets the specialty's own id as specialty_id and the subject entry's
                // specialty_id as specialtyId, and the click handler sends the latter.
                person.setSpecialty_id(results.get(i).getSpecialty().getId() + "");    //specialty_id
                person.setTitle(list.get(j).subjects.name);
                person.setSpecialtyId(list.get(j).specialty_id + "");// specialty_id
                lv0.addSubItem(person);
            }
            res.add(lv0);
        }
        return res;
    }

    //刷新
    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getData();
    }

    public void getData() {
        // The URL has no page segment, so the page field checked in onMineListSuccess is the only
        // thing that differs between refresh and load-more.
        Url = "https://api.school.example/api/user/course/specialty";
        mainPresenter.mineRequestList(this);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> dataSource) {

    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> dataSource) {
        loaDismiss();
        // On page 1 the returned list replaces the stored pages, and a null or empty result
        // empties them so the rebuild below shows no rows.
        if (page == 1) {
            if (null != toolSmart) toolSmart.finishRefresh();
            // An empty or null first page clears the previous rows.
            if (dataSource.getData() != null && dataSource.getData().size() != 0)
                arrayList = (ArrayList<MineBean>) dataSource.getData();
            else
                arrayList.clear();
        } else {
            if (null != toolSmart) {
                // An empty new page means there is no more data.
                if (dataSource.getData() == null || dataSource.getData().isEmpty())
                    toolSmart.finishLoadMoreWithNoMoreData();
                else
                    toolSmart.finishLoadMore();
            }
            // For example, if page 1 returned 5 items and page 2 returns 3, arrayList holds 8 and
            // the tree is rebuilt from all 8.
            if (dataSource.getData() != null)
                arrayList.addAll(dataSource.getData());
            // An empty later page returns here and leaves the displayed tree unchanged.
            if (dataSource.getData() == null || dataSource.getData().isEmpty())
                return;
        }
        list.clear();
        // The whole tree is regenerated from every stored page, so headers that were expanded come
        // back as new LevelItem objects.
        mStudyAdapter.setNewData(list = generateData(arrayList));
        mStudyAdapter.notifyDataSetChanged();
        mStudyAdapter.getData();
        // The empty view appears only when the rebuilt list has no headers.
        if (mStudyAdapter.getData().isEmpty()) {
            ryNull.setVisibility(View.VISIBLE);
        } else {
            ryNull.setVisibility(View.GONE);
        }
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStatusChange(EventData data) {
        // Logout empties both the stored pages and the adapter's rows, which makes the empty view
        // visible.
        if (data.getEventCode() == StaticClass.EVENT_BUS_LOGO_OUT) {
            arrayList.clear();
            mStudyAdapter.getData().clear();
            mStudyAdapter.notifyDataSetChanged();
            if (mStudyAdapter.getData().isEmpty()) {
                ryNull.setVisibility(View.VISIBLE);
            } else {
                ryNull.setVisibility(View.GONE);
            }
        } else if (data.getEventCode() == StaticClass.EVENT_BUS_LOGO_OK) {
            // Login reloads from page 1 through onRefresh.
            onRefresh();
        }
    }


    /**
     * error response, 错误消息回调
     */
    @Override
    public void onFail(int tag, String msg) {
        super.onFail(tag, msg);
        // On 401 the logout event is posted first, and this fragment also receives it and clears
        // its rows. The user data is then reset and the login screen opened.
        if (tag == 401) {
            EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_LOGO_OUT));//退出账户
            new UserData(getActivity(), null);
            Helper.getHelp().Jump(getActivity(), LoginActivity.class, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
