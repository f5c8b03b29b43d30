/*
 * Drives the home screen: a banner carousel, a category pager, two tabbed article lists, a
 * flipping strip of opening notices, and a left drawer with the user's profile and a shortcut
 * menu. Loading is a chain of requests through the inherited presenter. The user profile comes
 * first, then banner, categories, policy articles, news articles and enrollment plan in turn. Each
 * stage's handler switches on the shared diff field to know which response arrived, then sets diff
 * and Url for the next request. Tab clicks reuse that handler with diff 5 or 6 to replace a single
 * list, and the stored token plus EventBus login events gate the drawer and detail screens.
 */
package com.kd.projectrack.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.HomeBean;
import com.kd.current.bean.MenuBean;
import com.kd.current.bean.UserBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.DividerGridItemDecoration;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.ReFresh;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.kd.current.view.HomeView;
import com.kd.current.view.UserView;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;
import com.kd.projectrack.home.menu.ImageResourceViewHolder;
import com.kd.projectrack.home.menu.MenuFragment;
import com.kd.projectrack.mine.PersonalActivity;
import com.kd.projectrack.mine.aboutus.AboutUsActivity;
import com.kd.projectrack.mine.authentication.AuthenticationActviity;
import com.kd.projectrack.mine.card.StudentExamListActivity;
import com.kd.projectrack.mine.card.StudentInfoListActivity;
import com.kd.projectrack.mine.contactus.ContactListActivity;
import com.kd.projectrack.mine.inotice.MyNoticeActivity;
import com.kd.projectrack.mine.mycollection.MyCollectionActivity;
import com.kd.projectrack.mine.mycoupon.MyCouponActivity;
import com.kd.projectrack.mine.myorder.EnrollOrderActivity;
import com.kd.projectrack.mine.myorder.WebHomeActivity;
import com.kd.projectrack.mine.notice.OpeningNoticeActivity;
import com.kd.projectrack.mine.notice.OpeningNoticeEntity;
import com.kd.projectrack.shop.ShopActivity;
import com.kd.projectrack.type.TypeActivity;
import com.kd.projectrack.type.typedetails.TypeDetailsActivity;
import com.kd.projectrack.util.Constants;
import com.kd.projectrack.util.Help;
import com.kd.projectrack.util.MessageDataActivity;
import com.kd.projectrack.util.PolicyAdapter;
import com.kd.projectrack.util.SharePopup;
import com.kd.projectrack.util.TrendsAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.HolderCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<MenuBean> implements HomeView, UserView, BaseQuickAdapter.OnItemClickListener, MarqueeView.OnItemClickListener, ReFresh, BannerViewPager.OnPageClickListener {
    /**
     * Pages for pagerHome. It holds only the single MenuFragment created on the first category
     * response.
     */
    List<Fragment> fragments;
    /**
     * Banner image addresses rebuilt from each banner response, in the same order as
     * mBannerListData. Emptied on refresh.
     */
    List<String> list;
    List<String> homeRoll;
    /**
     * Created once, on the first category response. Later responses only call select on it, so the
     * pager adapter is built a single time.
     */
    MenuFragment menuFragment;
    /**
     * Rows of the upper article list, for the policy or campus square tab. Each response replaces
     * it, and onItemClick reads it by position, so it must match what the adapter shows.
     */
    ArrayList<HomeBean> policyList;
    /**
     * Rows of the lower article list, for the news or fen tab. It is replaced per response and
     * read by position in onItemClick.
     */
    ArrayList<HomeBean> trendsList;
    PolicyAdapter policyAdapter;
    TrendsAdapter trendsAdapter;
    PagerSelectAdapter pagerAdapter;
    @BindView(R.id.layout_home)
    DrawerLayout layoutHome;
    @BindView(R.id.smart_home)
    SmartRefreshLayout smartHome;
    @BindView(R.id.recycler_home_policy)
    RecyclerView recyclerHomePolicy;
    @BindView(R.id.recycler_home_trends)
    RecyclerView recyclerHomeTrends;
    @BindView(R.id.recycler_home_left)
    RecyclerView recyclerHomeLeft;
    @BindView(R.id.pager_home)
    ViewPager pagerHome;
    @BindView(R.id.tv_home_policy_more)
    TextView tvHomePolicyMore;
    @BindView(R.id.tv_home_trends_more)
    TextView tvHomeTrendsMore;
    @BindView(R.id.ly_home_head)
    LinearLayout lyHomeHead;
    @BindView(R.id.iv_home_head)
    CircleImageView ivHomeHead;
    @BindView(R.id.tv_home_message)
    TextView tvHomeMessage;
    @BindView(R.id.tv_home_new_message)
    TextView tvHomeNewMessage;
    @BindView(R.id.iv_left_head)
    CircleImageView ivLeftHead;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_left_phone)
    TextView tvLeftPhone;
    @BindView(R.id.tv_left_address)
    TextView tvLeftAddress;
    @BindView(R.id.tv_home_square)
    TextView tvHomeSquare;
    @BindView(R.id.tv_home_policy)
    TextView tvHomePolicy;
    @BindView(R.id.tv_home_fen)
    TextView tvHomeFen;
    @BindView(R.id.tv_home_trends)
    TextView tvHomeTrends;
    /**
     * User status from the last profile response, passed to PersonalActivity under the key status.
     * It stays 0 until a profile loads.
     */
    int status;
    /**
     * Banner carousel, looked up with findViewById rather than bound. Its auto loop runs between
     * onResume and onStop.
     */
    BannerViewPager<String, ImageResourceViewHolder> mViewPager;
    /**
     * When true, userSuccess only updates the profile views and does not start the banner chain.
     * onResume sets it and onRefresh clears it.
     */
    private boolean isRefreshUserData = false;
    /**
     * Skips the reload in the first onResume, because initView has already called onRefresh.
     */
    private boolean isFirst = true;
    /**
     * Selected upper tab: true for policy, false for campus square. It is forwarded to
     * PolicyActivity.
     */
    private boolean isPolicy = true;
    /**
     * Selected lower tab: true for news trends, false for the fen tab. It is forwarded to
     * NewsActivity.
     */
    private boolean isVoyage = true;
    /**
     * Raw banner items. onPageClick indexes this list by page position.
     */
    private List<HomeBean> mBannerListData;
    /**
     * Badge layout from the row most recently bound; each call to bind overwrites it.
     */
    LinearLayout lyItemCoupon;
    @BindView(R.id.mViewFlipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.mLayoutRoot)
    LinearLayout mLayoutRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // setupDashIndicator later configures this carousel and fills it.
        mViewPager = view.findViewById(R.id.banner_view);
        list = new ArrayList<>();
        // Registers this fragment as the pull-to-refresh listener, so a pull calls onRefresh. Load
        // more is turned off because the page has no paging.
        Helper.getHelp().reFreshListener(smartHome, this);
        smartHome.setEnableLoadMore(false);
        // Registered before any request, so login and logout events are received; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        arrayList = new ArrayList<>();
        homeRoll = new ArrayList<>();
        policyList = new ArrayList<>();
        trendsList = new ArrayList<>();

        // Builds the drawer menu from two parallel constant arrays, pairing title i with icon i,
        // so homeTitleIcon needs at least as many entries as homeTitleList. onBindItemClick maps
        // positions 0 to 7 to screens in this same order.
        for (int i = 0; i < Constants.homeTitleList.length; i++) {
            MenuBean menuBean = new MenuBean();
            menuBean.setTitle(Constants.homeTitleList[i]);
            menuBean.setIcon(Constants.homeTitleIcon[i]);
            arrayList.add(menuBean);
        }
        // Both article lists get the same layout manager arguments and divider. Their item clicks
        // both reach onItemClick, which tells them apart by adapter.
        policyAdapter = new PolicyAdapter(policyList, R.layout.ry_home_policy, 0);
        recyclerHomePolicy.setLayoutManager(new CustomLinearLayoutManager(getActivity(), 2, 1, false));
        recyclerHomePolicy.addItemDecoration(new DividerGridItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_grid_item)));
        recyclerHomePolicy.setAdapter(policyAdapter);
        policyAdapter.setOnItemClickListener(this);
        trendsAdapter = new TrendsAdapter(trendsList);
        recyclerHomeTrends.setLayoutManager(new CustomLinearLayoutManager(getActivity(), 2, 1, false));
        recyclerHomeTrends.addItemDecoration(new DividerGridItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_grid_item)));
        recyclerHomeTrends.setAdapter(trendsAdapter);
        trendsAdapter.setOnItemClickListener(this);
        // RyItem binds the drawer menu to recyclerHomeLeft and calls back into bind and
        // onBindItemClick for each row.
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        //绑定
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerHomeLeft, getActivity(), true, R.layout.ry_home_left_list, 1, RecyclerView.VERTICAL);
        //判断身份信息
        if (StringUtils.isSpace(SharedUtil.userInfo(getActivity()).getString("token", ""))) {
            // A blank or whitespace-only token means no login, so the drawer stays locked shut
            // until the login event unlocks it.
            layoutHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        // The loader shown here is dismissed only when the chain reaches case 4 of
        // onHomeListSuccess.
        loadShow(getString(R.string.load_all_app));
        onRefresh();
    }

    @Override
    public void bind(MenuBean menuBean, ViewHolder holder, int position, int viewType) {
        super.bind(menuBean, holder, position, viewType);
        lyItemCoupon = holder.getView(R.id.ly_item_coupon);
        // Only position 0, the coupon entry, shows the count badge; every other row hides it, since
        // recycled holders keep their old visibility.
        if (position == 0) {
            lyItemCoupon.setVisibility(View.VISIBLE);
            holder.setText(R.id.mTvCouponsCount, menuBean.getCoupons_count());
        } else {
            lyItemCoupon.setVisibility(View.GONE);
        }
        // The icon is a drawable resource id taken from Constants.homeTitleIcon in initView.
        holder.setImageResource(R.id.iv_item_icon, menuBean.getIcon());
        holder.setText(R.id.tv_item_title, menuBean.getTitle());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int viewType) {
        super.onBindItemClick(view, holder, position, viewType);
        switch (position) {
            case 0://优惠券
                Helper.getHelp().Jump(getActivity(), MyCouponActivity.class, null);
                break;
            case 1://学员信息
                Helper.getHelp().Jump(getActivity(), StudentInfoListActivity.class, null);
                break;
            case 2://考生证
                Helper.getHelp().Jump(getActivity(), StudentExamListActivity.class, null);
                break;
            case 3://商品
                Helper.getHelp().Jump(getActivity(), ShopActivity.class, null);
                break;
            case 4://我的收藏
                Helper.getHelp().Jump(getActivity(), MyCollectionActivity.class, null);
                break;
            case 5://分享app
                getShareData();
                break;
            case 6://联系我们
                Helper.getHelp().Jump(getActivity(), ContactListActivity.class, null);
                break;
            case 7://关于我们
                Helper.getHelp().Jump(getActivity(), AboutUsActivity.class, null);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.mTvOpeningNotice, R.id.ly_home_head, R.id.ly_home_search, R.id.ly_left_user, R.id.tv_home_message, R.id.tv_home_policy_more, R.id.tv_home_policy, R.id.tv_home_square, R.id.tv_home_fen, R.id.tv_home_trends, R.id.tv_home_trends_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvOpeningNotice:
                Helper.getHelp().Jump(getContext(), OpeningNoticeActivity.class, null);
                break;
            //打开左侧菜单
            case R.id.ly_home_head:
                if (StringUtils.isSpace(SharedUtil.userInfo(getActivity()).getString("token", ""))) {
                    Help.getHelp().upLogin(getActivity());
                } else {
                    layoutHome.openDrawer(Gravity.LEFT);
                }
                break;
            //搜索
            case R.id.ly_home_search:
                Helper.getHelp().Jump(getActivity(), SearchActivity.class, null);
                break;
            case R.id.tv_home_message:
                if (StringUtils.isSpace(SharedUtil.userInfo(getActivity()).getString("token", ""))) {
                    Help.getHelp().upLogin(getActivity());
                } else {
                    // The unread badge is hidden as the message screen opens.
                    tvHomeNewMessage.setVisibility(View.GONE);
                    Helper.getHelp().Jump(getActivity(), MyNoticeActivity.class, null);
                }
                break;
            //个人中心
            case R.id.ly_left_user:
                if (StringUtils.isSpace(SharedUtil.userInfo(getActivity()).getString("token", ""))) {
                    Help.getHelp().upLogin(getActivity());
                } else {
                    Bundle bundle = new Bundle();
                    // Passes on the status kept from the last profile response.
                    bundle.putInt("status", status);
                    Helper.getHelp().Jump(getActivity(), PersonalActivity.class, bundle);
                }
                break;
            //招生政策More
            case R.id.tv_home_policy_more:
                if (StringUtils.isSpace(SharedUtil.userInfo(getActivity()).getString("token", ""))) {
                    Help.getHelp().upLogin(getActivity());
                } else {
                    Bundle policy = new Bundle();
                    policy.putBoolean("isPolicy", isPolicy);
                    Helper.getHelp().Jump(getActivity(), PolicyActivity.class, policy);
                }
                break;
            //校园广场
            case R.id.tv_home_square:
                tvHomePolicy.setTextColor(ContextCompat.getColor(getActivity(), R.color.fontWrite));
                tvHomePolicy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                tvHomeSquare.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvHomeSquare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_tab_indicator);
                newsData("xiaoyuanguangchang");
                policyList.clear();
                isPolicy = false;
                // diff 5 routes the article response into case 5 of onHomeListSuccess, which
                // replaces only the upper list.
                diff = 5;
                break;
            //招生政策
            case R.id.tv_home_policy:
                tvHomePolicy.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvHomePolicy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_tab_indicator);
                tvHomeSquare.setTextColor(ContextCompat.getColor(getActivity(), R.color.fontWrite));
                tvHomeSquare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                diff = 5;
                isPolicy = true;
                policyList.clear();
                newsData("my_news");
                break;
            case R.id.tv_home_fen:
                // diff 6 routes the article response into case 6, which replaces only the lower
                // list.
                diff = 6;
                tvHomeTrends.setTextColor(ContextCompat.getColor(getActivity(), R.color.fontWrite));
                tvHomeTrends.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                tvHomeFen.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvHomeFen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_tab_indicator);
                trendsList.clear();
                isVoyage = false;
                newsData("fangaojigui");
                break;
            //新闻动态
            case R.id.tv_home_trends:
                tvHomeTrends.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvHomeTrends.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_tab_indicator);
                tvHomeFen.setTextColor(ContextCompat.getColor(getActivity(), R.color.fontWrite));
                tvHomeFen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                newsData("yuanhangdongtai");
                isVoyage = true;
                trendsList.clear();
                diff = 6;
                break;
            //新闻动态More
            case R.id.tv_home_trends_more:
                if (StringUtils.isSpace(SharedUtil.userInfo(getActivity()).getString("token", ""))) {
                    Help.getHelp().upLogin(getActivity());
                } else {
                    Bundle trend = new Bundle();
                    trend.putBoolean("isVoyage", isVoyage);
                    Helper.getHelp().Jump(getActivity(), NewsActivity.class, trend);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHomeListSuccess(DataSource<List<HomeBean>> data) {
        switch (diff) {
            //轮播图
            case 0:
                // The raw list is kept so that onPageClick can map a banner position back to its
                // HomeBean; its indexes match the image list built again just below.
                this.mBannerListData = data.getData();
                // Image addresses are copied in response order, so banner page i shows item i of
                // mBannerListData.
                list.clear();
                for (int i = 0; i < data.getData().size(); i++) {
                    list.add(data.getData().get(i).getImage());
                }
                setupDashIndicator(list);
                // Advances to the category stage before requesting it.
                diff = 1;
                // The category endpoint is requested with GET, because type() chooses POST only
                // for the advert address.
                Url = "https://api.campus-app.example/api/recruit_student/specialty/eight_type";
                mainPresenter.homeRequestList(this);
                break;
            case 1:
                // The first result creates the pager with one MenuFragment; later refreshes just
                // pass new data to that fragment.
                if (menuFragment == null) {
                    fragments = new ArrayList<>();
                    menuFragment = new MenuFragment();
                    menuFragment.select(data.getData());
                    fragments.add(menuFragment);
                    pagerAdapter = new PagerSelectAdapter(getChildFragmentManager(), fragments);
                    pagerHome.setAdapter(pagerAdapter);
                } else {
                    menuFragment.select(data.getData());
                }
                diff = 2;
                newsData("my_news");
                break;
            //招生政策
            case 2:
                // policyList is reassigned to the response list that the adapter shows, so
                // onItemClick indexes the same rows the user sees.
                policyList = (ArrayList<HomeBean>) data.getData();
                policyAdapter.setNewData(policyList);
                policyAdapter.notifyDataSetChanged();
                diff = 3;
                // The next stage loads the news trends list into case 3.
                newsData("yuanhangdongtai");
                break;
            //新闻列表
            case 3:
                trendsList = (ArrayList<HomeBean>) data.getData();
                trendsAdapter.setNewData(trendsList);
                trendsAdapter.notifyDataSetChanged();
                // startClass sets diff to 4, so the enrollment plan response ends the chain.
                startClass();
                break;
            case 4:
                // Last stage: removes the startup loader and ends any pull-to-refresh animation.
                loaDismiss();
                smartHome.finishRefresh();
                break;
            case 5:
                // Tab switch result for the upper list. Nothing further is requested.
                policyList = (ArrayList<HomeBean>) data.getData();
                policyAdapter.setNewData(policyList);
                policyAdapter.notifyDataSetChanged();
                break;
            case 6:
                trendsList = (ArrayList<HomeBean>) data.getData();
                trendsAdapter.setNewData(trendsList);
                trendsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHomeSuccess(DataSource<HomeBean> data) {

    }

    @Override
    public String type() {
        if (Url == "https://api.campus-app.example/api/adv")
            return getString(R.string.typePost);
        else
            return getString(R.string.typeGet);
    }

    @Override
    public void onItemClick(int position, TextView menu) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        if (StringUtils.isSpace(SharedUtil.userInfo(getActivity()).getString("token", ""))) {
            Help.getHelp().upLogin(getActivity());
        } else {
            Bundle bundle = new Bundle();
            if (adapter == policyAdapter) {
                //招生政策
                bundle.putString("title", policyList.get(position).getTitle());
                bundle.putString("content", policyList.get(position).getDetail_url());
                // Concatenating with an empty string turns the numeric id into text for the
                // bundle.
                bundle.putString("id", policyList.get(position).getId() + "");
                if (policyList.get(position).getCollection() == null) {
                    bundle.putString("collect", null);
                } else {
                    bundle.putString("collect", "collect");
                }
                bundle.putString("subtitle", policyList.get(position).getSubtitle());
                String url = policyList.get(position).getMulti_thumb() != null && policyList.get(position).getMulti_thumb().size() > 0 ? policyList.get(position).getMulti_thumb().get(0) : "";
                bundle.putString("image", url);

            } else {
                //新闻
                bundle.putString("title", trendsList.get(position).getTitle());
                bundle.putString("content", trendsList.get(position).getDetail_url());
                bundle.putString("id", trendsList.get(position).getId() + "");
                if (trendsList.get(position).getCollection() == null) {
                    bundle.putString("collect", null);
                } else {
                    bundle.putString("collect", "collect");
                }
                bundle.putString("subtitle", trendsList.get(position).getSubtitle());
                String url = trendsList.get(position).getMulti_thumb() != null && trendsList.get(position).getMulti_thumb().size() > 0 ? trendsList.get(position).getMulti_thumb().get(0) : "";
                bundle.putString("image", url);
            }
            Helper.getHelp().Jump(getActivity(), MessageDataActivity.class, bundle);
        }

    }

    @Override
    public void userSuccess(DataSource<UserBean> data) {
        //加载头像
        Helper.getHelp().headGlide(getActivity(), data.getData().getAvatar(), ivHomeHead);
        Helper.getHelp().headGlide(getActivity(), data.getData().getAvatar(), ivLeftHead);
        if (data.getData().getNotify_count() > 0) {
            tvHomeNewMessage.setText(String.valueOf(data.getData().getNotify_count()));
            tvHomeNewMessage.setVisibility(View.VISIBLE);
        } else {
            tvHomeNewMessage.setVisibility(View.GONE);
        }
        tvLeftName.setText(data.getData().getNickname());
        tvLeftPhone.setText(data.getData().getName());
        status = data.getData().getStatus();
        // The drawer shows the study address of the first squad only. A user with no squads gets
        // the fixed not-selected text.
        if (data.getData().getUser_squads().size() != 0) {
            tvLeftAddress.setText(data.getData().getUser_squads().get(0).getSquad().getStudy_address().getName());
        } else {
            tvLeftAddress.setText("暂未选择");
        }
        // Index 0 of the drawer menu is the coupon entry, the only row whose bind (position 0) shows a
        // count. This relies on the first element of Constants.homeTitleList being that entry.
        arrayList.get(0).setCoupons_count(data.getData().getCoupons_count());
        // Redraws the menu so that row 0 shows the new coupon count.
        commonAdapter.notifyDataSetChanged();
        if (!isRefreshUserData) {
            bannerData();
        }

    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        if (code == 401) {
            bannerData();
        }
        Log.e("tag", "刷新失败：" + "code = " + code + "   msg = " + msg);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        smartHome.finishRefresh(false);
    }

    /**
     * 轮播图 招生政策 动态 八个分类一个方法
     */
    public void bannerData() {
        Url = "https://api.campus-app.example/api/adv";
        diff = 0;
        mainPresenter.homeRequestList(this);
    }


    /**
     * 招生政策 和 动态
     */
    public void newsData(String newsType) {
        // Requests an article list for the given code. It leaves diff unchanged, so callers must
        // already have set diff to choose the handler case. hashMap is cleared first, so only the
        // code entry remains in it.
        Url = "https://api.campus-app.example/api/article/list";
        hashMap.clear();
        hashMap.put("code", newsType);
        mainPresenter.homeRequestList(this);
    }

    /**
     * 开班公告
     */
    public void startClass() {
        // Stage 4 of the chain: the enrollment plan request, whose response only closes the loader
        // and the refresh.
        diff = 4;
        Url = "https://api.campus-app.example/api/recruit_student/enrollment_plan";
        mainPresenter.homeRequestList(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData eventData) {
        //登录成功
        if (eventData.getEventCode() == StaticClass.EVENT_BUS_LOGO_OK) {
            Url = "https://api.campus-app.example/api/user";
            mainPresenter.User(this);
            layoutHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        //退出登录
        if (eventData.getEventCode() == StaticClass.EVENT_BUS_LOGO_OUT) {
            layoutHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            Helper.getHelp().headGlide(getActivity(), R.mipmap.app_logo_icon, ivHomeHead);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewPager != null) {
            mViewPager.startLoop();
        }
        if (!isFirst) {
            diff = -1;
            Url = "https://api.campus-app.example/api/user";
            hashMap.clear();
            isRefreshUserData = true;
            mainPresenter.User(this);
            getOpenNoticeData();
        }
        isFirst = false;

    }

    @Override
    public void onStop() {
        // Stops the carousel loop while the screen is hidden; onResume starts it again.
        super.onStop();
        if (mViewPager != null) {
            mViewPager.stopLoop();
        }


    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        diff = -1;
        Url = "https://api.campus-app.example/api/user";
        hashMap.clear();
        list.clear();
        homeRoll.clear();
        isRefreshUserData = false;
        mainPresenter.User(this);
        getOpenNoticeData();
    }

    @Override
    public void onPageClick(int position) {
        HomeBean mHomeBean = this.mBannerListData.get(position);
        if (mHomeBean.getType() == 0) {
            return;
        }
        if (mHomeBean.getType() == 1) {
            Bundle mBundle = new Bundle();
            mBundle.putString("name", mHomeBean.getName());
            mBundle.putString("url", mHomeBean.getLink());
            Intent intent = new Intent(getContext(), WebHomeActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
            return;
        }
        if (mHomeBean.getType() == 2) {
            String mLink = mHomeBean.getLink();
            String[] mSplitStr = mLink.split(",");
            String mRoute = mSplitStr[0];
            switch (mRoute) {
                case "specialty_list_legion"://专业方向（分军队）
                    Bundle mBundle = new Bundle();
                    mBundle.putString("corpsSystemId", mSplitStr[1]);
                    Helper.getHelp().Jump(getActivity(), TypeActivity.class, mBundle);
                    break;
                case "specialty_list"://专业方向（不会分军队）
                    Helper.getHelp().Jump(getActivity(), TypeActivity.class, new Bundle());
                    break;
                case "specialty_legion"://特招、瑕疵
                    Bundle mBundle1 = new Bundle();
                    int i = Integer.parseInt(mSplitStr[1]);
                    mBundle1.putInt("type", i);
                    mBundle1.putString("corpsSystemId", mSplitStr[2]);
                    Helper.getHelp().Jump(getActivity(), TypeDetailsActivity.class, mBundle1);
                    break;
                case "specialty"://高考、中职
                    Bundle mBundle2 = new Bundle();
                    int j = Integer.parseInt(mSplitStr[1]);
                    mBundle2.putInt("type", j);
                    Helper.getHelp().Jump(getActivity(), TypeDetailsActivity.class, mBundle2);
                    break;
                case "user_info"://个人中心
                    // getActivity returns null once the fragment is detached. The cast expects the
                    // host to be MainActivity.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).toMineTab();
                    }
                    break;
                case "real_name"://实名认证
                    Helper.getHelp().Jump(getActivity(), AuthenticationActviity.class, null);
                    break;
                case "specialty_order"://我的订单
                    Helper.getHelp().Jump(getActivity(), EnrollOrderActivity.class, null);
                    break;
            }

        }
    }

    private void setupDashIndicator(List<String> list) {
        // Configures the carousel and gives it the image list; it is called again on every banner
        // response. Pages change every 3000 ms. Taps reach onPageClick with the page position,
        // which indexes mBannerListData.
        mViewPager.setIndicatorSlideMode(2)
                .setIndicatorStyle(2)
                .setHolderCreator(new HolderCreator<ImageResourceViewHolder>() {
                    @Override
                    public ImageResourceViewHolder createViewHolder() {
                        return new ImageResourceViewHolder();
                    }
                })
                .setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.fontBannerGrey), ContextCompat.getColor(getActivity(), R.color.white))
                .setIndicatorRadius(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setInterval(3000)
                .setIndicatorWidth(30)
                .setIndicatorHeight(4)
                .setOnPageClickListener(this)
                .create(list);
    }

    /**
     * 获取分享信息
     */
    private void getShareData() {
        // Fetches share info directly rather than through the presenter, showing the loader until
        // success or error. Only a body code of 200 opens the share popup; any other code just
        // dismisses the loader.
        loadShow(getString(R.string.load_all_app));
        HashMap<String, Object> mHashMap = new HashMap<>();
        OkGoManager.getOkManager().requestType("https://api.campus-app.example/api/share", mHashMap, getString(R.string.typeGet), new JsonCallback<DataSource<ShareEntity>>() {
            @Override
            public void onSuccess(Response<DataSource<ShareEntity>> response) {
                loaDismiss();
                if (response.body().getCode() == 200) {
                    shareApp(response.body().getData());
                }
            }

            @Override
            public void onError(Response<DataSource<ShareEntity>> response) {
                super.onError(response);
                loaDismiss();
            }
        });
    }


    /**
     * 分享app
     */
    private void shareApp(ShareEntity mEntity) {
        // Sharing starts from the drawer menu, so the drawer is closed before the popup is shown
        // on the root layout.
        layoutHome.closeDrawers();
        SharePopup mSharePopup = new SharePopup(getActivity(), mEntity.url);
        mSharePopup.show(mLayoutRoot);
    }

    /**
     * 获取开班公告数据
     */
    private void getOpenNoticeData() {
        // Loads enrollment plans into the ViewFlipper. An empty list returns early and leaves the
        // items already shown. Otherwise the old views are removed and one row is inflated per
        // plan, each opening its detail address in the web screen. Codes other than 200 change
        // nothing.
        HashMap<String, Object> mHashMap = new HashMap<>();
        OkGoManager.getOkManager().requestType("https://api.campus-app.example/api/recruit_student/enrollment_plan", mHashMap, getString(R.string.typeGet), new JsonCallback<DataSource<List<OpeningNoticeEntity>>>() {
            @Override
            public void onSuccess(Response<DataSource<List<OpeningNoticeEntity>>> response) {
                if (response.body().getCode() == 200) {
                    final List<OpeningNoticeEntity> mList = response.body().getData();
                    if (mList.isEmpty()) {
                        return;
                    }
                    mViewFlipper.removeAllViews();
                    for (final OpeningNoticeEntity mEntity : mList) {
                        // Inflated without a parent; the flipper gives the view default layout
                        // params when it is added.
                        View mItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_open_notice, null, false);
                        TextView mTvTitle = mItemView.findViewById(R.id.mTvTitle);
                        mTvTitle.setText(mEntity.title);
                        mItemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("name", "开班公告详情");
                                mBundle.putString("url", mEntity.detail_url);
                                Helper.getHelp().Jump(getContext(), WebHomeActivity.class, mBundle);
                            }
                        });
                        mViewFlipper.addView(mItemView);
                    }
                }
            }
        });
    }

    /**
     * 监听退出登录事件，退出登录请求会员消息数为0
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(EventData mEventData) {
        switch (mEventData.getEventCode()) {
            case StaticClass.EVENT_BUS_LOGO_OUT:
                tvHomeNewMessage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reports whether the left drawer is open; closeDrawer below shuts every drawer.
     */
    public boolean isOpenDrawer() {
        return layoutHome.isDrawerOpen(Gravity.LEFT);
    }

    public void closeDrawer() {
        layoutHome.closeDrawers();

    }
}
