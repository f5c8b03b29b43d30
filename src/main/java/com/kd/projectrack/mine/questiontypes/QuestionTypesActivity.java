/*
 * Lists the question-bank types for the id passed in the starting intent and opens the matching
 * practice or wrong-answer screen when an item's enter button is tapped. initView attaches an
 * adapter over arrayList to a single-column list. Each onResume sets Url to the type endpoint for
 * that id and asks mainPresenter for the list, which arrives in onMineListSuccess. The intent must
 * carry extras with an "id"; without extras, getExtras() returns null and the screen fails on
 * resume.
 */
package com.kd.projectrack.mine.questiontypes;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.example.QuestionActivity;
import com.kd.projectrack.mine.example.WriteActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionTypesActivity extends AppActivity<MineBean> implements BaseQuickAdapter
        .OnItemChildClickListener, MineView {
    @BindView(R.id.rv_questiontypes)
    RecyclerView mRyQuesttionTypes;

    QuestionTypesAdapter mQuestionTypesAdapter;

    @Override
    protected void initView() {
        init("题库类型");
        initData();
    }


    private void initData() {
        arrayList = new ArrayList<>();
        mQuestionTypesAdapter = new QuestionTypesAdapter(arrayList);
        // A grid with a span count of 1 lays the items out as a single column.
        mRyQuesttionTypes.setLayoutManager(new GridLayoutManager(this, 1));
        mRyQuesttionTypes.setAdapter(mQuestionTypesAdapter);
        mQuestionTypesAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> objectData) {

        // arrayList is reassigned so onItemChildClick looks up positions in the same list the
        // adapter now shows.
        arrayList = (ArrayList<MineBean>) objectData.getData();
        mQuestionTypesAdapter.setNewData(arrayList);
        mQuestionTypesAdapter.notifyDataSetChanged();
    }

    /**
     * Single-object results are not used on this screen.
     */
    @Override
    public void onMineSuccess(DataSource<MineBean> objectData) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Building the Url and requesting in onResume reloads the list each time the screen
        // returns to the foreground.
        Url = "https://api.training-center.example/api/user/question_bank/type/" + getIntent().getExtras().getString("id");
        mainPresenter.mineRequestList(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_questiontypes;
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The bank id is passed on so the opened screen requests questions for the same bank.
        bundle.putString("id", getIntent().getExtras().getString("id"));
        // The item's type chooses the target; for example, type 2 opens WriteActivity with state
        // "2" and no status, and any type other than 0, 1 or 2 opens nothing.
        switch (arrayList.get(position).getType()) {
            case 0:
                bundle.putString("title", "必会题库");
                bundle.putString("state", "0");
                bundle.putInt("type", StaticClass.EVENT_BUS_GET_WRITE_PRACTICE);
                bundle.putString("status", "0");
                Helper.getHelp().Jump(this, QuestionActivity.class, bundle);
                break;
            case 1:
                bundle.putString("title", "九阳真经（必考题）");
                bundle.putInt("type", StaticClass.EVENT_BUS_GET_WRITE_PRACTICE);
                bundle.putString("state", "1");
                bundle.putString("status", "1");
                Helper.getHelp().Jump(this, QuestionActivity.class, bundle);
                break;
            case 2:
                bundle.putString("title", "错题库");
                bundle.putString("state", "2");
                bundle.putInt("type", StaticClass.EVENT_BUS_GET_WRITE_ERROR);
                Helper.getHelp().Jump(this, WriteActivity.class, bundle);
                break;
            default:
                break;
        }

    }

}
