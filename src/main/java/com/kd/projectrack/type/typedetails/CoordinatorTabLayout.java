/*
 * A CoordinatorLayout that inflates a collapsing header and a sliding tab strip and offers
 * chainable setters to the screen that hosts it. The header has a title line, an hours and
 * favorites line, and a price line. A caller fills the header from a specialty detail object,
 * attaches a ViewPager to the tabs, adjusts the window's status and navigation bars, and starts an
 * image banner it passes in. initView finds the views once, and every setter shares those
 * references, so they need an instance whose layout was inflated.
 */
package com.kd.projectrack.type.typedetails;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.current.bean.SpecialtyDetailBean;
import com.kd.current.custom.GlideImageLoader;
import com.kd.projectrack.R;
import com.kd.projectrack.util.Constants;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CoordinatorTabLayout extends CoordinatorLayout{
    private Context mContext;

    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private SlidingTabLayout mTabLayout;
    TextView mTvName;
    TextView mTvTime;
    TextView mTvMoney;
    List<String> list ;

    /**
     * Unlike the two constructors that take attributes, this one skips initView, so every view
     * field stays null.
     */
    public CoordinatorTabLayout(Context context) {
        super(context);
        mContext = context;
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if (!isInEditMode()) {
            initView(context);
        }
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (!isInEditMode()) {
            initView(context);
        }
    }

    private void initView(Context context) {
        // The layout must be attached to this view before the findViewById calls below, because
        // they search this view's children.
        LayoutInflater.from(context).inflate(R.layout.view_coordinatortablayout, this, true);
        initToolbar();
        list = new ArrayList<>();
        mCollapsingToolbarLayout = findViewById(R.id.collapsingtoolbarlayout);
        mTabLayout = findViewById(R.id.tabLayout);
        mTvName = findViewById(R.id.tv_name);
        mTvTime = findViewById(R.id.tv_time);
        mTvMoney = findViewById(R.id.tv_money);

    }


    private void initToolbar() {
    }

    private void initWidget(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorTabLayout);
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        @ColorInt int scrimColor = typedArray.getColor(R.styleable.CoordinatorTabLayout_contentScrim, typedValue.data);
        mCollapsingToolbarLayout.setContentScrimColor(scrimColor);
        typedArray.recycle();
    }

    public CoordinatorTabLayout setHeaderdata(SpecialtyDetailBean data,int subjectCount,int collectCount) {
// Any exception while filling the header, such as a missing type on the bean, is only logged, and
// lines set before it keep their new text. For type name "A", name "B", 12 subjects and 30
// favorites, the lines read "A·B", "12课时  30人收藏", and "¥ " followed by the max money.
try {

       mTvName.setText(data.type.name + "·" + data.getName());
       mTvTime.setText(subjectCount + "课时  " + collectCount + "人收藏");
       mTvMoney.setText("¥ "+data.getMax_money());
}catch (Exception e){
    Log.e("TAG", "setHeaderdata: ", e);
}
        return this;
    }

    public CoordinatorTabLayout setTitle(String title) {
        return this;
    }

    public CoordinatorTabLayout setBackEnable(Boolean isEnable) {

        return this;
    }


    public CoordinatorTabLayout setupWithViewPager(ViewPager viewPager) {
        // Tab labels come from the fixed title array in Constants, not from the pager's adapter.
        mTabLayout.setViewPager(viewPager,Constants.typedetailsDataTitle);
        return this;
    }


    /***
     * 设置状态栏透明
     * @param activity
     * @return
     */
    public CoordinatorTabLayout setTranslucentStatusBar(@NonNull Activity activity) {
        // Below API 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return this;
        }
        // From API 21 the status bar is painted transparent, and the layout flags let content draw
        // under it while keeping insets stable. On API 19 and 20 only the translucent-status
        // window flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return this;
    }

    /**
     * 设置底部导航栏透明
     * @param activity
     * @return
     */
    public CoordinatorTabLayout setTranslucentNavigationBar(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return this;
        }
        // On API 21 and up, the window draws the system bar backgrounds itself, the
        // translucent-status flag is removed, the navigation bar is made translucent and the
        // status bar is set transparent. On API 19 and 20 only the navigation flag is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        return this;
    }

    /**
     * 加载banner图片
     * @param banner
     */
    public void addBanner(Banner banner,List<String> master_urls) {
        // master_urls must be non-null, because its size is read before anything else.
        Log.d("123456", "addBanner: "+master_urls.size());
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(master_urls);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Slides advance on their own every 3000 ms, and start comes last so the banner begins
        // with all the settings above applied.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        banner.start();
    }
}
