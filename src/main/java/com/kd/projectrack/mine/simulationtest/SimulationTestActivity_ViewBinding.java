/*
 * Butter Knife binding for SimulationTestActivity: the constructor looks up each annotated view in
 * the source view and stores it in the activity's field. It also attaches click listeners to the
 * rule text and the start button, and both call onViewClicked. unbind reverses this by clearing
 * fields and listeners, and it may run only once.
 */
package com.kd.projectrack.mine.simulationtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SimulationTestActivity_ViewBinding implements Unbinder{
    private SimulationTestActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131231705;
    private View view2131230810;

    @UiThread
    public SimulationTestActivity_ViewBinding(SimulationTestActivity target) {
        // Without an explicit source, the activity window's decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimulationTestActivity_ViewBinding(final SimulationTestActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type; the quoted text names the field in that error.
        target.ivHomeHead = Utils.findRequiredViewAsType(source, R.id.iv_home_head, "field 'ivHomeHead'", CircleImageView.class);
        target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
        target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
        target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
        target.tvTestTimeSum = Utils.findRequiredViewAsType(source, R.id.tv_test_time_sum, "field 'tvTestTimeSum'", TextView.class);
        target.tvTestScore = Utils.findRequiredViewAsType(source, R.id.tv_test_score, "field 'tvTestScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_test_rule, "field 'tvTestRule' and method 'onViewClicked'");
        target.tvTestRule = Utils.castView(view, R.id.tv_test_rule, "field 'tvTestRule'", TextView.class);
        view2131231705 = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to the activity,
        // which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_test_start, "field 'btTestStart' and method 'onViewClicked'");
        target.btTestStart = Utils.castView(view, R.id.bt_test_start, "field 'btTestStart'", Button.class);
        view2131230810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCountScore = Utils.findRequiredViewAsType(source, R.id.tv_count_score, "field 'mTvCountScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimulationTestActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHomeHead = null;
        target.tvTestName = null;
        target.tvTestTime = null;
        target.tvTestTitle = null;
        target.tvTestTimeSum = null;
        target.tvTestScore = null;
        target.tvTestRule = null;
        target.btTestStart = null;
        target.mTvCountScore = null;

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous classes.
        view2131231705.setOnClickListener(null);
        view2131231705 = null;
        view2131230810.setOnClickListener(null);
        view2131230810 = null;
    }
}
