/*
 * Binds and unbinds the five views of WenMingZhenActivity. The constructor looks up each view by
 * id in source, checks its type and stores it in the matching target field. unbind clears those
 * fields and the target.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

public class WenMingZhenActivity_ViewBinding<T extends WenMingZhenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WenMingZhenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.zhen_iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.zhen_tv_content, "field 'tv_content'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.zhen_tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.zhen_tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_network = Utils.findRequiredViewAsType(source, R.id.zhen_tv_network, "field 'tv_network'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_bg = null;
    target.tv_content = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_network = null;

    this.target = null;
  }
}
