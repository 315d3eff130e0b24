/*
 * Connects MainActivity's RadioGroup and five RadioButton fields to views found by id in a source
 * view, and nulls them again on unbind. The constructor fills the fields. unbind may run once; a
 * second call finds target cleared and throws IllegalStateException.
 */
package com.ixsaren;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends com.ixsaren.MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts the view. The quoted string names
    // the field in the error raised when the view is missing or has the wrong type.
    target.rg = Utils.findRequiredViewAsType(source, R.id.main_tabs_container, "field 'rg'", RadioGroup.class);
    target.rb_taopu = Utils.findRequiredViewAsType(source, R.id.main_btn_find, "field 'rb_taopu'", RadioButton.class);
    target.rb_wenming = Utils.findRequiredViewAsType(source, R.id.main_btn_destination, "field 'rb_wenming'", RadioButton.class);
    target.rb_service = Utils.findRequiredViewAsType(source, R.id.main_btn_service, "field 'rb_service'", RadioButton.class);
    target.rb_weichengnian = Utils.findRequiredViewAsType(source, R.id.main_btn_underage, "field 'rb_weichengnian'", RadioButton.class);
    target.rb_my = Utils.findRequiredViewAsType(source, R.id.main_btn_usercenter, "field 'rb_my'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg = null;
    target.rb_taopu = null;
    target.rb_wenming = null;
    target.rb_service = null;
    target.rb_weichengnian = null;
    target.rb_my = null;

    this.target = null;
  }
}
