/*
 * Binds the six bottom-bar views of MainActivity to its annotated fields by view id, looking each
 * one up under a root view. The lookup fails with an exception if a view is missing or has another
 * type. unbind sets every field back to null and drops the target, so calling it a second time
 * throws.
 */
package com.kd.projectrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.radioMainSum = Utils.findRequiredViewAsType(source, R.id.radio_main_sum, "field 'radioMainSum'", RadioGroup.class);
    target.radioMainHome = Utils.findRequiredViewAsType(source, R.id.radio_main_home, "field 'radioMainHome'", RadioButton.class);
    target.radioMainType = Utils.findRequiredViewAsType(source, R.id.radio_main_type, "field 'radioMainType'", RadioButton.class);
    target.radioMainShop = Utils.findRequiredViewAsType(source, R.id.radio_main_shop, "field 'radioMainShop'", RadioButton.class);
    target.radioMainStudy = Utils.findRequiredViewAsType(source, R.id.radio_main_study, "field 'radioMainStudy'", RadioButton.class);
    target.radioMainMine = Utils.findRequiredViewAsType(source, R.id.radio_main_mine, "field 'radioMainMine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioMainSum = null;
    target.radioMainHome = null;
    target.radioMainType = null;
    target.radioMainShop = null;
    target.radioMainStudy = null;
    target.radioMainMine = null;
  }
}
