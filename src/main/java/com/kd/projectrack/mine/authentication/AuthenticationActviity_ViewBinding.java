/*
 * Looks up the five views of the verification screen by id and stores them in the activity's
 * fields. It also wires clicks on the two photo views and on the submit view to the activity's
 * onViewClicked. The constructor must run after the layout is set, or the lookups fail. unbind
 * undoes both steps exactly once.
 */
package com.kd.projectrack.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class AuthenticationActviity_ViewBinding implements Unbinder {
    private AuthenticationActviity target;

    /**
     * References to the three clickable views are kept so that unbind can detach their listeners
     * after the activity's fields are cleared.
     */
    private View view2131230978;
    private View view2131230979;
    private View view2131231701;

    @UiThread
    public AuthenticationActviity_ViewBinding(AuthenticationActviity target) {
        // The window's decor view is used as the root, so the search covers the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationActviity_ViewBinding(final AuthenticationActviity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookup throws if the view is absent or of the wrong type, so a
        // mismatched layout fails here rather than later with a null field.
        target.mEtReadName = Utils.findRequiredViewAsType(source, R.id.et_read_name, "field 'mEtReadName'", EditText.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'mIvCardFront' and method 'onViewClicked'");
        target.mIvCardFront = Utils.castView(view, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
        view2131230979 = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another one.
        // This keeps a double tap from opening the picker or submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_contrary, "field 'mIvCardContrary' and method 'onViewClicked'");
        target.mIvCardContrary = Utils.castView(view, R.id.iv_card_contrary, "field 'mIvCardContrary'", ImageView.class);
        view2131230978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131231701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationActviity target = this.target;
        // The target is cleared first, so a second call to unbind throws instead of running again
        // on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtReadName = null;
        target.mEtIdCard = null;
        target.mIvCardFront = null;
        target.mIvCardContrary = null;

        // Removing the listeners stops these views from keeping the activity reachable after it is
        // unbound.
        view2131230979.setOnClickListener(null);
        view2131230979 = null;
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
        view2131231701.setOnClickListener(null);
        view2131231701 = null;
    }
}
