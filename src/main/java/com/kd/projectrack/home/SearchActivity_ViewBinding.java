/*
 * Assigns SearchActivity's annotated fields from views found by id under a root view and sends
 * clicks on the clear area and the search button to onViewClicked. unbind undoes this by nulling
 * the fields and detaching both click listeners, and it may run only once.
 */
package com.kd.projectrack.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View lyTypeCloseView;
  private View tvTypeSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, lookups start at the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the message, when the id is missing or the
    // view has another type, so a layout change fails at bind time instead of leaving a null
    // field.
    target.ivTypeClose = Utils.findRequiredViewAsType(source, R.id.iv_type_close, "field 'ivTypeClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_type_close, "field 'lyTypeClose' and method 'onViewClicked'");
    target.lyTypeClose = Utils.castView(view, R.id.ly_type_close, "field 'lyTypeClose'", LinearLayout.class);
    lyTypeCloseView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_search, "field 'tvTypeSearch' and method 'onViewClicked'");
    target.tvTypeSearch = Utils.castView(view, R.id.tv_type_search, "field 'tvTypeSearch'", TextView.class);
    tvTypeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.tabSearch = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabSearch'", SlidingTabLayout.class);
    target.pagerSearch = Utils.findRequiredViewAsType(source, R.id.pager_search, "field 'pagerSearch'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind throw instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypeClose = null;
    target.lyTypeClose = null;
    target.tvTypeSearch = null;
    target.etSearchContent = null;
    target.tabSearch = null;
    target.pagerSearch = null;

    lyTypeCloseView.setOnClickListener(null);
    lyTypeCloseView = null;
    tvTypeSearchView.setOnClickListener(null);
    tvTypeSearchView = null;
  }
}
