/*
 * Shows a fixed practice list. generateData builds four LevelItem groups of three Person entries
 * each, StudyAdapter renders them in a one-column grid, and expandAll opens every group so all
 * twelve entries show. initView sets the title, then calls initData, which uses the bound
 * mRyPractice. Tapping any Person opens SimulationTestActivity with no extras, whichever entry was
 * tapped.
 */
package com.kd.projectrack.practice;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.simulationtest.SimulationTestActivity;
import com.kd.projectrack.study.LevelItem;
import com.kd.projectrack.study.Person;
import com.kd.projectrack.study.StudyAdapter;

import java.util.ArrayList;

public class PracticeActivity extends AppActivity {


    @BindView(R.id.ry_practice)
    RecyclerView mRyPractice;
    private StudyAdapter mStudyAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_practice;
    }

    @Override
    protected void initView() {
        init("模拟考试");
        initData();
    }

    /**
     * The same list instance is handed to the adapter, so it holds the group headers with their
     * subitems.
     */
    ArrayList<MultiItemEntity> list ;
    private void initData() {
        list = generateData();
        mStudyAdapter = new StudyAdapter(list, 1, new StudyAdapter.setOnClick() {
            @Override
            public void onClick(Person person) {
                Helper.getHelp().Jump(PracticeActivity.this, SimulationTestActivity.class, null);
            }
        });
        final GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 1, both branches give 1: a person row and any other row
                // each fill the single column.
                return mStudyAdapter.getItemViewType(position) == StudyAdapter.TYPE_PERSON ? 1 : manager.getSpanCount();
            }
        });
        mRyPractice.setAdapter(mStudyAdapter);
        mRyPractice.setLayoutManager(manager);
        // Runs after setAdapter, so the groups are expanded in the adapter the RecyclerView is
        // showing.
        mStudyAdapter.expandAll();
    }

    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // Fixed sizes: i runs 0 to 3 and j runs 0 to 2, giving 4 groups × 3 = 12 Person subitems,
        // each built with no data set on it.
        for (int i = 0; i < 4; i++) {
            LevelItem lv = new LevelItem();
            for (int j = 0; j < 3; j++) {
                Person person = new Person();
                lv.addSubItem(person);
            }
            list.add(lv);
        }
        return list;
    }
}
