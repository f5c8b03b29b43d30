/*
 * Connects CourseDataActivity's view fields to its layout through ButterKnife and routes taps on
 * the collect row and the play button to onViewClicked, which tells them apart by view id. The two
 * clickable views are also kept in fields of this class, so unbind can remove their listeners
 * after it has cleared the target's fields. unbind works only once: a second call throws.
 */
package com.kd.projectrack.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class CourseDataActivity_ViewBinding implements Unbinder {
    private CourseDataActivity target;

    private View lyCourseCollectView;
    private View ivCourseDataPlayView;

    @UiThread
    public CourseDataActivity_ViewBinding(CourseDataActivity target) {
        // With no source view given, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the click listeners below capture it.
     */
    @UiThread
    public CourseDataActivity_ViewBinding(final CourseDataActivity target, View source) {
        this.target = target;

        target.tvCourseDataTitle =  Utils.findRequiredViewAsType(source, R.id.tv_course_data_title, "field 'tvCourseDataTitle'", TextView.class);
        target.tvCourseDataContent =  Utils.findRequiredViewAsType(source, R.id.tv_course_data_content, "field 'tvCourseDataContent'", TextView.class);
        target.tabCourse =  Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", SlidingTabLayout.class);
        target.pagerCourse =  Utils.findRequiredViewAsType(source, R.id.pager_course, "field 'pagerCourse'", ViewPager.class);
        target.ivCourseCollect =  Utils.findRequiredViewAsType(source, R.id.iv_course_collect, "field 'ivCourseCollect'", ImageView.class);

        View view;
        // findRequiredView throws if the id is absent, and castView then checks the type; the
        // message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.ly_course_collect, "field 'lyCourseCollect' and method 'onViewClicked'");
        target.lyCourseCollect = Utils.castView(view, R.id.ly_course_collect, "field 'lyCourseCollect'", LinearLayout.class);
        lyCourseCollectView = view;
        // Taps pass through ButterKnife's debouncing listener, which collapses a burst of clicks
        // into one onViewClicked call with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.ivCourseDataCover =  Utils.findRequiredViewAsType(source, R.id.iv_course_data_cover, "field 'ivCourseDataCover'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_course_data_play, "field 'ivCourseDataPlay' and method 'onViewClicked'");
        target.ivCourseDataPlay = Utils.castView(view, R.id.iv_course_data_play, "field 'ivCourseDataPlay'", ImageView.class);
        ivCourseDataPlayView = view;
        // The play button uses the same routing, and its id selects the playback branch of
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.lyCourseData =  Utils.findRequiredViewAsType(source, R.id.ly_course_data, "field 'lyCourseData'", CoordinatorLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseDataActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseDataTitle = null;
        target.tvCourseDataContent = null;
        target.tabCourse = null;
        target.pagerCourse = null;
        target.ivCourseCollect = null;
        target.lyCourseCollect = null;
        target.ivCourseDataCover = null;
        target.ivCourseDataPlay = null;
        target.lyCourseData = null;

        // The listeners are removed from the held views, so those views no longer call back into
        // the activity after unbind.
        lyCourseCollectView.setOnClickListener(null);
        lyCourseCollectView = null;
        ivCourseDataPlayView.setOnClickListener(null);
        ivCourseDataPlayView = null;
    }
}
