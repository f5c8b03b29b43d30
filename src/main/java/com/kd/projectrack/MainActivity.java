/*
 * Hosts the app's five bottom tabs. Each switch hides every tab fragment, then adds or shows the
 * chosen one, keeping one instance per tab in the fields. Radio button changes, new intents with a
 * "tab" extra, toMineTab and logout events all go through upLogin, which sends tabs 2 to 5 back to
 * the home tab when no token is stored. Once permissionOk runs, it opens the home tab and, on
 * first run, fetches and shows the usage agreement. While mHandler is non-null, a notification
 * request repeats 60 seconds after each successful reply and shows at most one notice dialog at a
 * time; logout stops this loop and login restarts it.
 */
package com.kd.projectrack;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.PushNoticeEntity;
import com.kd.current.bean.RegistrationAgreementEntity;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.EventData;
import com.kd.current.util.PermissionOkLister;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.kd.current.util.UtilsWithPermission;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.dialog.PushNoticeDialog;
import com.kd.projectrack.home.HomeFragment;
import com.kd.projectrack.mine.MineFragment;
import com.kd.projectrack.shop.ShopFragment;
import com.kd.projectrack.study.StudyFragment;
import com.kd.projectrack.type.TypeFragment;
import com.kd.projectrack.util.AgreementDialog;
import com.kd.projectrack.util.Help;
import com.lzy.okgo.model.Response;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends AppActivity implements RadioGroup.OnCheckedChangeListener,PermissionOkLister, Handler.Callback {
    FragmentManager fManager;//碎片管理器
    //各个Fragment
    HomeFragment homeFragment;
    /**
     * Like homeFragment, each tab field stays null until its tab is first opened or restored by
     * tag; setTabSelection uses null to choose between adding and showing.
     */
    TypeFragment typeFragment;
    ShopFragment shopFragment;
    StudyFragment studyFragment;
    MineFragment mineFragment;

    /**
     * Its checked-change events drive every tab switch, and onNewIntent picks buttons by their
     * child position in this group.
     */
    @BindView(R.id.radio_main_sum)
    RadioGroup  radioMainSum;//Bottom 5个按钮的总框架(线性)
    @BindView(R.id.radio_main_home)
    RadioButton radioMainHome;
    @BindView(R.id.radio_main_type)
    RadioButton radioMainType;
    @BindView(R.id.radio_main_shop)
    RadioButton radioMainShop;
    @BindView(R.id.radio_main_study)
    RadioButton radioMainStudy;
    @BindView(R.id.radio_main_mine)
    RadioButton radioMainMine;

    /**
     * Null means polling is stopped; a message with what 1000 on this handler triggers the next
     * request through handleMessage.
     */
    private Handler              mHandler             =null;     //定时通知循环
    /**
     * Non-null while a notice dialog is open, which blocks a second one from opening.
     */
    private PushNoticeDialog     mPushNoticeDialog    =null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate because initView reads fManager during that call.
        fManager = getSupportFragmentManager();
        // super.onCreate restores the tab fragments and then runs initView, which re-attaches the
        // fields by tag before a tab is selected.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // On recreation the fragment manager has already restored the tab fragments, so the fields
        // are re-attached by tag; otherwise setTabSelection would add a second copy of each tab on
        // top of the restored one.
        if (!fManager.getFragments().isEmpty()) {//非首次创建的状态
            Log.e("second_app", "onCreate: >>>>展示状态");
            homeFragment = (HomeFragment) fManager.findFragmentByTag("homeFragment");
            typeFragment = (TypeFragment) fManager.findFragmentByTag("typeFragment");
            shopFragment = (ShopFragment) fManager.findFragmentByTag("shopFragment");
            studyFragment = (StudyFragment) fManager.findFragmentByTag("studyFragment");
            mineFragment = (MineFragment) fManager.findFragmentByTag("mineFragment");
        }
        // Adds this activity to Bugly's list of activities allowed to show the upgrade prompt.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        SharedUtil.userInfo(this);//提前初始化
        radioMainSum.setOnCheckedChangeListener(this);
        // From Android 6.0 permissions are requested at runtime and permissionOk comes back as the
        // PermissionOkLister callback; older versions grant them at install, so it is called
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            UtilsWithPermission.requestAllPermissions(this);
        }else {
            permissionOk();
        }

        // Created before the first request, since the success callback schedules the next poll
        // only while mHandler is non-null.
        mHandler = new Handler(this);
        dialogNotification();
    }

    /**
     * 选择tab导航
     * @param index
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Hiding every known tab first leaves only the chosen one visible after the commit.
        hideFragments(transaction);

        // An index outside 1 to 5 matches no case, so every tab ends hidden and nothing is shown.
        switch (index) {
            case 1: //首页
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag must match the one initView looks up, or a restored fragment would
                    // not be found again.
                    transaction.add(R.id.id_fragment, homeFragment, "homeFragment");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 2: //类目
                if (typeFragment == null) {
                    typeFragment = new TypeFragment();
                    transaction.add(R.id.id_fragment, typeFragment, "typeFragment");
                } else {
                    transaction.show(typeFragment);
                }
                break;
            case 3: //店铺
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.id_fragment, shopFragment, "shopFragment");
                } else {
                    transaction.show(shopFragment);
                }
                break;
            case 4:  //我的学习
                if (studyFragment == null) {
                    studyFragment = new StudyFragment();
                    transaction.add(R.id.id_fragment, studyFragment, "studyFragment");
                } else {
                    transaction.show(studyFragment);
                    // The study tab reloads its data each time it is shown again, not only on
                    // first add.
                    studyFragment.onRefreshData();
                }
                break;
            case 5: //我的
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.id_fragment, mineFragment, "mineFragment");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Does not throw when the state is already saved, as can happen when this runs from a
        // network callback or an event; the change may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment
     **/
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (typeFragment != null) {
            transaction.hide(typeFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (studyFragment != null) {
            transaction.hide(studyFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Maps each button id to the tab index 1 to 5 that setTabSelection uses.
        switch (i){
            case R.id.radio_main_home:      //首页
                upLogin(1);
                break;
            case R.id.radio_main_type:      //类目
                upLogin(2);
                break;
            case R.id.radio_main_shop:      //店铺
                upLogin(3);
                break;
            case R.id.radio_main_study:     //学习
                upLogin(4);
                break;
            case R.id.radio_main_mine:      //我的
                upLogin(5);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives -1, which fails the check below and changes nothing.
        int intExtra = intent.getIntExtra("tab", -1);
        // The tab's button is checked so that it shows as the open tab; an already checked button
        // fires no change, so its page is shown directly.
        if(intExtra>0){
            // The tab number counts children from 1, so tab 4 takes child 3 of the group.
            RadioButton tab = (RadioButton) radioMainSum.getChildAt(intExtra - 1);
            if (tab.isChecked()) upLogin(intExtra); else tab.setChecked(true);
        }
    }
    /**
     * Checking the button goes through onCheckedChanged, so the login check applies; if it is
     * already checked, nothing happens.
     */
    public void toMineTab(){
        radioMainMine.setChecked(true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)  //在UI线程执行
    public void onMoonEvent(EventData event) {
        if (event.getEventCode()==StaticClass.EVENT_BUS_LOGO_OUT){
            radioMainHome.setChecked(true);
            // The direct call covers the case where home was already checked, since setChecked
            // then fires no change.
            upLogin(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mHandler != null){
            mHandler.removeMessages(1000);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * 需要登录与否进行判断
     */
    public void upLogin(int postiton){
        // Only tab 1 opens without a token; StringUtils.isSpace is true for null or
        // whitespace-only text, so a missing token (default "") counts as blank. Example: postiton
        // 3 with no token shows home and starts login instead.
        if(postiton != 1 && StringUtils.isSpace(SharedUtil.userInfo(this).getString("token",""))){
            setTabSelection(1);
            // setChecked fires onCheckedChanged, which calls upLogin(1); tab 1 needs no login, so
            // that call only shows it and one login screen opens.
            radioMainHome.setChecked(true);
            Help.getHelp().upLogin(this);
        }else{
            setTabSelection(postiton);
        }
    }

    /**
     * 退出程序
     * @param keyCode
     * @param event
     * @return
     */
    long exitTime=0;
    /**
     * A back press counts as an exit request only within 1000 ms of the last one. Example: with
     * exitTime 0, a press at 5000 gives 5000 > 1000, so the toast shows and exitTime becomes 5000;
     * a press at 5600 gives 600, so the app closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if((System.currentTimeMillis()-exitTime) > 1000){  //如果两次按键时间间隔大于1秒，则不退出
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();//将当前时间赋值给exitTime
            }else{
                finish();
                System.exit(0);
            }
            return true;  //拦截返回键
        }
        return super.onKeyDown(keyCode, event);   //其余的交给系统处理
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }





    @Override
    public void permissionOk() {
        // The home tab is opened only here, after the permission step, never directly in initView.
        setTabSelection(1);
        // True until StartActivity.setFirstApp stores false.
        if(StartActivity.getFirstApp(getApplicationContext())){
            getAgreementData();
        }
    }


    /**
     * 查询用用协议
     */
    private void getAgreementData() {
        HashMap<String,String> map = new HashMap<>();
        // A GET request with no parameters.
        OkGoManager.getOkManager().requestType("https://api.app.example/api/use_agreement",map, getString(R.string.typeGet), new JsonCallback<DataSource<RegistrationAgreementEntity>>() {

            @Override
            public void onSuccess(Response<DataSource<RegistrationAgreementEntity>> response) {
                // isFinishing keeps the dialog from being attached to an activity that is closing.
                if(!isFinishing() && response.body().getCode() == 200){
                    RegistrationAgreementEntity data = response.body().getData();
                    AgreementDialog dialog = new AgreementDialog(MainActivity.this,data);
                    dialog.show();
                }
            }
        });
    }


    /**
     * Logout stops the notification loop; a successful login replaces any old handler and starts a
     * fresh loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在UI线程执行
    public void onUserLoginStatusChange(EventData event) {
        if(event.getEventCode() == StaticClass.EVENT_BUS_LOGO_OUT){  //用户退出登录
            if(mHandler != null){
                mHandler.removeMessages(1000);
                // The handler is set to null so that a request still in flight does not schedule
                // another poll after logout.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        }else if(event.getEventCode() == StaticClass.EVENT_BUS_LOGO_OK){ //用户登录成功
            if(mHandler != null){
                mHandler.removeMessages(1000);
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            mHandler = new Handler(this);
            // Polls right away instead of waiting for the first 60-second delay.
            dialogNotification();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // After logout mHandler is null, so a late message starts no new request.
        if(mHandler != null){
            dialogNotification();
        }
        // Returning true marks the message as handled.
        return true;
    }

    /** 定时查询是否有推送消息 */
    private void dialogNotification() {
        HashMap<String,String> map = new HashMap<>();
        // A POST request with no parameters; each successful reply schedules the next one.
        OkGoManager.getOkManager().requestType("https://api.app.example/api/notification/notification/first", map, getString(R.string.typePost), new JsonCallback<DataSource<PushNoticeEntity>>() {
            @Override
            public void onSuccess(Response<DataSource<PushNoticeEntity>> response) {
                // A reply with another code or with no data shows nothing, but the next poll is
                // still scheduled below.
                if(!isFinishing() && response.body().getCode() == 200){
                    PushNoticeEntity data = response.body().getData();
                    if(data != null){
                        showPushNoticeDialog(data);
                    }
                }
                if(mHandler != null){
                    // 60000 ms is one minute after each success; only onSuccess schedules the next
                    // poll.
                    mHandler.sendEmptyMessageDelayed(1000, 60000);
                }
            }
        });
    }

    /**
     * 显示推送通知弹窗
     * @param entity
     */
    private void showPushNoticeDialog(PushNoticeEntity entity){
        // While a notice is open, notices from later polls are dropped.
        if(mPushNoticeDialog != null)return;
        mPushNoticeDialog = new PushNoticeDialog(this,entity);
        mPushNoticeDialog.show();
        mPushNoticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field lets a later poll open a new notice.
                mPushNoticeDialog = null;
            }
        });
    }

}
