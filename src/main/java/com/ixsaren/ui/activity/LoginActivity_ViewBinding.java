/*
 * Fetches the username and password EditTexts and the login TextView from the source view into the
 * activity's fields; unbind sets all three back to null and forgets the activity.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must succeed, because a missing id stops the constructor with an exception and
    // leaves the later fields unset.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'et_password'", EditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.login_tv_login, "field 'tv_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // @CallSuper means a subclass overriding unbind must still reach this check and the clearing
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_username = null;
    target.et_password = null;
    target.tv_login = null;

    this.target = null;
  }
}
