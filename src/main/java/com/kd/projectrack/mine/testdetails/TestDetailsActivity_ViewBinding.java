/*
 * Butter Knife binding for TestDetailsActivity: it finds each annotated view in the source view
 * and assigns it to the activity's field. The start button and the tips-address text get listeners
 * that call onViewClicked. unbind clears all of that, once.
 */
package com.kd.projectrack.mine.testdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class TestDetailsActivity_ViewBinding implements Unbinder{
    private TestDetailsActivity target;

    /**
     * References to the two clickable views, kept so unbind can remove their listeners.
     */
    private View view2131230810;
    private View view2131231532;

    @UiThread
    public TestDetailsActivity_ViewBinding(TestDetailsActivity target) {
        // This form searches the activity's decor view, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestDetailsActivity_ViewBinding(final TestDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the quoted field if the layout lacks the id
        // or the view's type differs.
        target.recyclerSubject = Utils.findRequiredViewAsType(source, R.id.recycler_subject, "field 'recyclerSubject'", RecyclerView.class);
        target.tvDataTestTime = Utils.findRequiredViewAsType(source, R.id.tv_data_test_time, "field 'tvDataTestTime'", TextView.class);
        target.tvDataTestAddress = Utils.findRequiredViewAsType(source, R.id.tv_data_test_address, "field 'tvDataTestAddress'", TextView.class);
        target.tvDataTestState = Utils.findRequiredViewAsType(source, R.id.tv_data_test_state, "field 'tvDataTestState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_test_start, "field 'btTestStart' and method 'onViewClicked'");
        target.btTestStart = Utils.castView(view, R.id.bt_test_start, "field 'btTestStart'", Button.class);
        view2131230810 = view;
        // Clicks are debounced, and one handler serves both views, choosing by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tips-address text is both a bound field and a click target, so one lookup feeds
        // both.
        view = Utils.findRequiredView(source, R.id.tv_data_tips_address, "field 'tvDataTipsAddress' and method 'onViewClicked'");
        target.tvDataTipsAddress = Utils.castView(view, R.id.tv_data_tips_address, "field 'tvDataTipsAddress'", TextView.class);
        view2131231532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lyDataTips = Utils.findRequiredViewAsType(source, R.id.ly_data_tips, "field 'lyDataTips'", LinearLayout.class);
        target.lyTestDataAddress = Utils.findRequiredViewAsType(source, R.id.ly_test_data_address, "field 'lyTestDataAddress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestDetailsActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerSubject = null;
        target.tvDataTestTime = null;
        target.tvDataTestAddress = null;
        target.tvDataTestState = null;
        target.btTestStart = null;
        target.tvDataTipsAddress = null;
        target.lyDataTips = null;
        target.lyTestDataAddress = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view2131230810.setOnClickListener(null);
        view2131230810 = null;
        view2131231532.setOnClickListener(null);
        view2131231532 = null;
    }
}
