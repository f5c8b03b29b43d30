/*
 * Opens an exam-detail layout titled 考试详情 and requests the detail for the id extra as a GET-type
 * call. Both single and list responses go to callbacks that leave the screen as loaded.
 */
package com.kd.projectrack.mine.testdetails;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.List;

public class TestDetails2Activity extends AppActivity implements MineView{

    @Override
    protected void initView() {
        init("考试详情");
        // The id extra is required; a missing one makes the address end in "null".
        Url = "https://api.school.example/api/user/exam/detail/"+getIntent().getExtras().getString("id");
        mainPresenter.mineRequest(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_testdetails2;
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> mineBeanDataSource) {

    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> mineBeanListDataSource) {
        
    }
}
