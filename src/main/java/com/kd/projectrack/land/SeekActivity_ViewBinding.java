/*
 * Attaches SeekActivity's phone and code fields, its code button and its Next button to views
 * found under a root. Clicks on the two buttons go through a DebouncingOnClickListener to
 * target.onViewClicked. unbind clears those fields and listeners, and throws if called a second
 * time.
 */
package com.kd.projectrack.land;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.xw.repo.XEditText;

public class SeekActivity_ViewBinding implements Unbinder {
    private SeekActivity target;

    /**
     * Kept so unbind can detach the listeners from the code and Next buttons.
     */
    private View view7f0900b7;
    private View view7f09016d;

    @UiThread
    public SeekActivity_ViewBinding(SeekActivity target) {
        // Uses the decor view as the search root, which covers the whole window.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public SeekActivity_ViewBinding(final SeekActivity target, View source) {
        this.target = target;
        target.etSeekPhone=Utils.findRequiredViewAsType(source,R.id.et_seek_phone,"field 'etSeekPhone'", XEditText.class);
        target.etSeekCode=Utils.findRequiredViewAsType(source,R.id.et_seek_code,"field 'etSeekCode'",XEditText.class);
        View view;
        // Each button is looked up, cast and stored before its listener is set, so a missing or
        // wrongly typed view fails before any listener is attached.
        view=Utils.findRequiredView(source,R.id.tv_seek_code,"field 'tvSeekCode' and method 'onViewClicked'");
        target.tvSeekCode=Utils.castView(view,R.id.tv_seek_code,"field 'tvSeekCode'",TextView.class);
        view7f0900b7=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view=Utils.findRequiredView(source,R.id.bt_seek_last,"field 'btSeekLast' and method 'onViewClicked'");
        target.btSeekLast=Utils.castView(view, R.id.bt_seek_last, "field 'btSeekLast'", Button.class);
        view7f09016d=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SeekActivity target=this.target;
        // Setting target to null before clearing anything makes a repeated unbind fail at once
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.etSeekPhone=null;
        target.etSeekCode=null;
        target.tvSeekCode=null;
        target.btSeekLast=null;

        view7f0900b7.setOnClickListener(null);
        view7f0900b7=null;
        view7f09016d.setOnClickListener(null);
        view7f09016d=null;
    }
}
