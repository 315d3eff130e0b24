/*
 * Assigns the three password EditText fields of an UpdatePwdActivity to views looked up by id
 * under the given root view, and sets them back to null on unbind.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdatePwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has that id or the view is not an EditText, so a
    // field is never left null here.
    target.et_oldpwd = Utils.findRequiredViewAsType(source, R.id.updatepwd_et_oldpwd, "field 'et_oldpwd'", EditText.class);
    target.et_newpwd = Utils.findRequiredViewAsType(source, R.id.updatepwd_et_newpwd, "field 'et_newpwd'", EditText.class);
    target.et_renewpwd = Utils.findRequiredViewAsType(source, R.id.updatepwd_et_renewpwd, "field 'et_renewpwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_oldpwd = null;
    target.et_newpwd = null;
    target.et_renewpwd = null;

    this.target = null;
  }
}
