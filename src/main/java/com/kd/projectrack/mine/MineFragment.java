/*
 * Shows the user's profile header above two menu lists, and each entry opens another screen.
 * initView registers with EventBus, and initData builds both menus from paired title and icon
 * arrays in Constants, then refreshes. A refresh clears the inherited hashMap and asks the
 * presenter for the user. userSuccess fills the header, saves the nickname and avatar, and records
 * the verification status that the personal-area tap passes on. A login-success event triggers
 * another refresh, and onDestroy unregisters from EventBus.
 */
package com.kd.projectrack.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MenuBean;
import com.kd.current.bean.UserBean;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.ReFresh;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.kd.current.view.UserView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;
import com.kd.projectrack.mine.authentication.AuthenticationActviity;
import com.kd.projectrack.mine.card.QRCodeActivity;
import com.kd.projectrack.mine.card.StudentInfoListActivity;
import com.kd.projectrack.mine.course.CourseListActivity;
import com.kd.projectrack.mine.helpcenter.HelpCenterActivity;
import com.kd.projectrack.mine.inotice.MyNoticeActivity;
import com.kd.projectrack.mine.mycollection.MyCollectionActivity;
import com.kd.projectrack.mine.mycoupon.MyCouponActivity;
import com.kd.projectrack.mine.myorder.EnrollOrderActivity;
import com.kd.projectrack.mine.myorder.MyOrderActivity;
import com.kd.projectrack.mine.mytest.MyTestActivity;
import com.kd.projectrack.util.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, UserView, ReFresh {
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_address_select)
    TextView tvUserAddressSelect;
    @BindView(R.id.tv_user_grade)
    TextView tvUserGrade;
    @BindView(R.id.tv_user_class)
    TextView tvUserClass;
    @BindView(R.id.tv_user_sure_name)
    TextView tvUserSureName;
    @BindView(R.id.ry_head)
    RecyclerView mRyHead;
    @BindView(R.id.ry_content)
    RecyclerView mRyContent;
    @BindView(R.id.smart_mine)
    SmartRefreshLayout smartMine;


    MineHeadAdapter mHeadAdapter;
    MineContentAdapter mContentAdapter;

    /**
     * Content-menu entries; the head-menu entries live in the inherited arrayList.
     */
    ArrayList<MenuBean> arrayContent;
    /**
     * Reused for every jump that carries arguments; each such branch creates a fresh Bundle before
     * filling it.
     */
    Bundle bundle;
    /**
     * Verification status from the latest user response; it stays at the int default 0 until one
     * arrives.
     */
    int status;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle bundle, ViewGroup container) {
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // life; event receives nothing outside that span.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        arrayList=new ArrayList<>();
        arrayContent=new ArrayList<>();
        Helper.getHelp().reFreshListener(smartMine, this);
        // Load-more is off because the page shows a single user record; onLoadMore is empty.
        smartMine.setEnableLoadMore(false);

        arrayList.clear();
        // Titles and icons are paired by index, so mineHeadIcon needs at least as many entries as
        // mineHeadTitles.
        for (int i = 0; i < Constants.mineHeadTitles.length; i++) {
            MenuBean bean=new MenuBean();
            bean.setName(Constants.mineHeadTitles[i]);
            bean.setIsBg(Constants.mineHeadIcon[i]);
            arrayList.add(bean);
        }
        mHeadAdapter=new MineHeadAdapter(arrayList);
        mRyHead.setLayoutManager(new CustomLinearLayoutManager(getActivity(),4,RecyclerView.VERTICAL,false));
        mRyHead.setAdapter(mHeadAdapter);
        // Both adapters share this fragment as their click listener, and onItemClick tells them
        // apart by the adapter reference.
        mHeadAdapter.setOnItemClickListener(this);

        for (int i = 0; i < Constants.mineContentTitle.length; i++) {
            MenuBean bean=new MenuBean();
            bean.setName(Constants.mineContentTitle[i]);
            bean.setIsBg(Constants.mineContentIcon[i]);
            arrayContent.add(bean);
        }
        mContentAdapter=new MineContentAdapter(arrayContent);
        mRyContent.setLayoutManager(new CustomLinearLayoutManager(getActivity(),1,RecyclerView.VERTICAL,false));
        mRyContent.setAdapter(mContentAdapter);
        mContentAdapter.setOnItemClickListener(this);
        loadShow(getString(R.string.load_all_app));
        // The loading indicator shown above is closed by loaDismiss in userSuccess.
        onRefresh();
    }

    @OnClick({R.id.ll_personal,R.id.iv_mine_scan, R.id.ly_mine_class, R.id.tv_user_sure_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_scan:
                Helper.getHelp().Jump(getActivity(), QRCodeActivity.class,null);
                break;
            case R.id.ly_mine_class:
                Helper.getHelp().Jump(getActivity(), StudentInfoListActivity.class,null);
                break;
            case R.id.tv_user_sure_name:
                Helper.getHelp().Jump(getActivity(), AuthenticationActviity.class,null);
                break;
            case R.id.ll_personal:
                bundle=new Bundle();
                // Passes the status from the latest userSuccess, which is 0 if no response has
                // arrived yet.
                bundle.putInt("status",status);
                Helper.getHelp().Jump(getActivity(), PersonalActivity.class,bundle);
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the order of the Constants arrays, so reordering those arrays changes
        // which screen each entry opens. Content positions 2 to 5 all open CourseListActivity and
        // differ only in the title passed.
        if (adapter==mHeadAdapter){
            switch (position){
                case 0:
                    Helper.getHelp().Jump(getActivity(), MyOrderActivity.class,null);
                    break;
                case 1:
                    Helper.getHelp().Jump(getActivity(), MyCouponActivity.class,null);
                    break;
                case 2:
                    Helper.getHelp().Jump(getActivity(), MyCollectionActivity.class,null);
                    break;
                case 3:
                    Helper.getHelp().Jump(getActivity(), MyNoticeActivity.class,null);
                    break;
            }
        }else {
            switch (position){
                case 0:
                    Helper.getHelp().Jump(getActivity(), EnrollOrderActivity.class,null);
                    break;
                case 1:
                    Helper.getHelp().Jump(getActivity(), AuditActivity.class,null);
                    break;
                case 2:
                    bundle=new Bundle();
                    bundle.putString("title","我的课程");
                    Helper.getHelp().Jump(getActivity(), CourseListActivity.class,bundle);
                    break;
                case 3:
                    bundle=new Bundle();
                    bundle.putString("title","我的题库");
                    Helper.getHelp().Jump(getActivity(), CourseListActivity.class,bundle);
                    break;
                case 4:
                    bundle=new Bundle();
                    bundle.putString("title","模拟考试");
                    Helper.getHelp().Jump(getActivity(), CourseListActivity.class,bundle);
                    break;
                case 5:
                    bundle=new Bundle();
                    bundle.putString("title","历年真题");
                    Helper.getHelp().Jump(getActivity(), CourseListActivity.class,bundle);
                    break;
                case 6:
                   Helper.getHelp().Jump(getActivity(), MyTestActivity.class,null);
                    break;
                case 7:
                   Helper.getHelp().Jump(getActivity(), HelpCenterActivity.class,null);
                    break;
                case 8:
                    Helper.getHelp().Jump(getActivity(), QuickActivity.class,null);
                    break;
            }
        }
    }


    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void userSuccess(DataSource<UserBean> body) {
        loaDismiss();
        smartMine.finishRefresh();
        // Saves the nickname and avatar under the keys userName and userHead before updating the
        // header views.
        SharedUtil.saveString("userName", body.getData().getNickname());

        SharedUtil.saveString("userHead", body.getData().getAvatar());
        Helper.getHelp().headGlide(getActivity(),body.getData().getAvatar(),ivUserHead);
        tvUserName.setText(body.getData().getNickname());
        tvUserPhone.setText(body.getData().getName());

        status=body.getData().getStatus();
        // Status 1 shows verified in green; any other value shows unverified in grey.
        if (status==1) {
            tvUserSureName.setText("已实名");
            tvUserSureName.setTextColor(ContextCompat.getColor(getActivity(),R.color.fontGreen));
        }else {
            tvUserSureName.setText("未实名");
            tvUserSureName.setTextColor(ContextCompat.getColor(getActivity(),R.color.fontGrey));
        }
        // Only the first squad is shown; with no squads, address, grade and class all show the
        // placeholder.
        if (body.getData().getUser_squads().size()!=0){
            tvUserAddressSelect.setText(body.getData().getUser_squads().get(0).getSquad().getStudy_address().getName());
            tvUserGrade.setText(body.getData().getUser_squads().get(0).getSquad().getSpecialty().getName()+"—"+body.getData().getUser_squads().get(0).getSquad().getSpecialty().getType().getName());
        }else {
            tvUserAddressSelect.setText("暂无");
            tvUserGrade.setText("暂无");
        }
        if (body.getData().getUser_squads().size()!=0) {
            tvUserClass.setText(body.getData().getUser_squads().get(0).getSquad().getName());
        }else {
            tvUserClass.setText("暂无");
        }

    }

    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
        // finishRefresh(false) ends the pull-down animation and marks the refresh as failed;
        // onError does the same.
        smartMine.finishRefresh(false);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        smartMine.finishRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData eventData) {
        // Only the login-success code acts, and other events are ignored. The stored nickname is
        // shown at once, before the refresh response arrives.
        if (eventData.getEventCode() == StaticClass.EVENT_BUS_LOGO_OK) {
            onRefresh();
            tvUserName.setText(SharedUtil.getString("nickname",""));
        }
    }
    public void getUser(){
        // The response arrives in userSuccess, onFail or onError, and each of these ends the
        // refresh animation.
        Url = "https://api.example/api/user";
        mainPresenter.User(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Clears the inherited hashMap before each user request, so entries left from earlier use
        // are not carried into it.
        hashMap.clear();
        getUser();
    }

    @Override
    public void onLoadMore() {

    }
}
