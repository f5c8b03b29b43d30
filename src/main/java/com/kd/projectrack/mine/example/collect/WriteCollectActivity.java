/*
 * Shows the questions of one question bank, fetched by the id in the launching intent, one
 * question per ViewPager page, and lets the user collect or uncollect the question on screen.
 * initView registers with EventBus and requests the list. onWriteListSuccess builds one
 * WriteFragment per question and sets the star icon for the first page. onPageSelected re-reads
 * the stored state as pages change, and the right-hand button sends one request whose reply lands
 * in onWriteSuccess. The collect flag mirrors the current page's stored state and decides which
 * endpoint the button calls, while EventBus events with the shown codes move the pager.
 */
package com.kd.projectrack.mine.example.collect;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.WriteBean;
import com.kd.current.custom.MainPagerAdapter;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.EventData;
import com.kd.current.util.StaticClass;
import com.kd.current.view.WriteView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.example.WriteFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteCollectActivity extends AppActivity<WriteBean> implements WriteView, ViewPager.OnPageChangeListener {

    @BindView(R.id.pager_write)
    ViewPager pagerWrite;
    @BindView(R.id.ly_write_right)
    LinearLayout lyWriteRight;
    @BindView(R.id.iv_write_select)
    ImageView ivWriteSelect;

    /**
     * One WriteFragment per loaded question, in list order, so pager position i always matches
     * arrayList index i.
     */
    List<Fragment> fragments;
    MainPagerAdapter mainPagerAdapter;
    /**
     * True when the question on the current page is collected, meaning its getCollection() is
     * non-null; the button reads it to pick the cancel or the collect endpoint.
     */
    boolean collect = true;
    /**
     * Page shown first once the list loads; nothing shown here changes it from 0, so that is the
     * first question.
     */
    int selectIndex = 0;
    int selectLast;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_write_collect;
    }

    @Override
    protected void initView() {
        // Registered before any request goes out and unregistered in onDestroy, so onMoonEvent
        // only receives events while the activity is alive.
        EventBus.getDefault().register(this);
        arrayList = new ArrayList<>();
        fragments = new ArrayList<>();
        loadShow(getString(R.string.load_all_app));
        // 0 marks the list request; type() sends codes 0, 1, 2 and 5 as GET, so this request is a
        // GET.
        diffe = 0;
        // The launching intent must carry extras; without them getExtras() returns null and this
        // line throws before anything loads.
        Url = "https://api.school.example/api/user/question_bank/detail/" + getIntent().getExtras().getString("id");
        mainPresenter.writeRequestList(this);
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int viewType) {
        // The clicked item's index is used directly as the pager page, since pages and items share
        // one order.
        pagerWrite.setCurrentItem(position);
    }

    @Override
    public String type() {
        // For example, the toggle sets diffe to 4, which is not in {0, 1, 2, 5}, so it goes out as
        // a POST.
        return diffe == 0 || diffe == 1 || diffe == 5 || diffe == 2 ? getString(R.string.typeGet) : getString(R.string.typePost);
    }

    @OnClick({R.id.ly_write_finish, R.id.ly_write_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_write_finish:
                finish();
                break;
            case R.id.ly_write_right:
                // Chooses the endpoint from the current state: a collected question is uncollected
                // and the reverse. Until a non-empty list has loaded there is no question to toggle.
                if (arrayList.size() == 0) {
                    ToastUtils.showShort("暂无试题");
                    break;
                }
                if (collect)
                    Url = "https://api.school.example/api/user/question_bank/cancel_collection/" + arrayList.get(pagerWrite.getCurrentItem()).getId();
                else
                    Url = "https://api.school.example/api/user/question_bank/collection/" + arrayList.get(pagerWrite.getCurrentItem()).getId();
                diffe = 4;
                // The map is shared with the base class and is emptied so the toggle request
                // carries no parameters from earlier requests.
                hashMap.clear();
                mainPresenter.writeRequest(this);
                break;

        }
    }

    @Override
    public void onWriteSuccess(DataSource<WriteBean> info) {
        loaDismiss();
        // collect still holds the state before the request, so the message describes what just
        // changed; it flips only after success, and the question keeps the new state for when its
        // page is shown again.
        if (collect) {
            ivWriteSelect.setImageResource(R.drawable.ic_shop_collect);
            ToastUtils.showShort("取消收藏成功");
        } else {
            ivWriteSelect.setImageResource(R.drawable.ic_type_not_collect_up);
            ToastUtils.showShort("收藏成功");
        }
        collect = !collect;
        // The stored value is Boolean.TRUE or null because every reader tests getCollection() only
        // against null.
        arrayList.get(pagerWrite.getCurrentItem()).setCollection(collect ? Boolean.TRUE : null);
    }

    @Override
    public void onWriteListSuccess(DataSource<List<WriteBean>> info) {
        loaDismiss();
        // With a missing or empty list, only the toast is shown: no pages are built and arrayList
        // stays empty, so the button shows its own toast.
        if (info.getData() == null || info.getData().size() == 0) {
            ToastUtils.showShort("暂无试题");
            return;
        }
        // The cast needs the returned list to be an ArrayList; any other List type throws
        // ClassCastException here.
        arrayList = (ArrayList<WriteBean>) info.getData();
        for (int i = 0; i < info.getData().size(); i++) {
            WriteFragment writeFragment = new WriteFragment();
            // Each fragment gets its one-based number, the total count and the whole list; for
            // example, 10 questions give numbers 1 to 10 of 10.
            writeFragment.setNum(i + 1, info.getData().size(), info.getData());
            fragments.add(writeFragment);
        }
        // The icon is set here for the first page because the listener is only added below and
        // onPageSelected has not run for it.
        if (arrayList.get(selectIndex).getCollection() == null) {
            collect = false;
            ivWriteSelect.setImageResource(R.drawable.ic_shop_collect);
        } else {
            ivWriteSelect.setImageResource(R.drawable.ic_type_not_collect_up);
            collect = true;
        }
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), pagerWrite, fragments);
        mainPagerAdapter.notifyDataSetChanged();
        pagerWrite.setCurrentItem(selectIndex);
        // The listener is added only after a non-empty list is in place, so onPageSelected never
        // indexes an empty arrayList.
        pagerWrite.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectLast = pagerWrite.getCurrentItem() + 1;
        if (arrayList.get(position).getCollection() == null) {
            collect = false;
            ivWriteSelect.setImageResource(R.drawable.ic_shop_collect);
        } else {
            ivWriteSelect.setImageResource(R.drawable.ic_type_not_collect_up);
            collect = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 接收消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData eventBusEntity) {
        if (eventBusEntity.getEventCode() == StaticClass.EVENT_BUS_GET_WRITE_LAST) {
            // Moves to the next page; ViewPager clamps the index to the last page, so the event
            // has no effect on the final question.
            pagerWrite.setCurrentItem(pagerWrite.getCurrentItem() + 1);
        }
        if (eventBusEntity.getEventCode() == StaticClass.EVENT_BUS_GET_WRITE_MOVE_LAST) {
            // The message must be a decimal integer string giving a zero-based page; any other
            // text throws NumberFormatException.
            pagerWrite.setCurrentItem(Integer.parseInt(eventBusEntity.getMessage().toString()));
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
