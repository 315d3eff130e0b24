/*
 * Binds and unbinds the five settings rows: the constructor looks up each view by id in the given
 * source view and stores it in the matching field of the target activity, and unbind reverses
 * that.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not a TextView; the
    // quoted text names the field in that error.
    target.tv_aboutus = Utils.findRequiredViewAsType(source, R.id.setting_tv_aboutus, "field 'tv_aboutus'", TextView.class);
    target.tv_checknewversion = Utils.findRequiredViewAsType(source, R.id.setting_tv_checknewversion, "field 'tv_checknewversion'", TextView.class);
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.setting_tv_logout, "field 'tv_logout'", TextView.class);
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.setting_tv_feedback, "field 'tv_feedback'", TextView.class);
    target.tv_updatepwd = Utils.findRequiredViewAsType(source, R.id.setting_tv_updatepwd, "field 'tv_updatepwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_aboutus = null;
    target.tv_checknewversion = null;
    target.tv_logout = null;
    target.tv_feedback = null;
    target.tv_updatepwd = null;

    this.target = null;
  }
}
