/*
 * Connects MyFragment's avatar and six TextView fields to views found by id in a source view, and
 * nulls them on unbind. unbind clears target after its first call, so calling it again throws
 * IllegalStateException.
 */
package com.ixsaren;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding<T extends com.ixsaren.MyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar is looked up as a CircleImageView. A missing view, or one of another type, makes
    // findRequiredViewAsType throw an error that names the field in the quoted string.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.my_circle_icon, "field 'iv_icon'", CircleImageView.class);
    target.tv_jiangli = Utils.findRequiredViewAsType(source, R.id.my_tv_jiangli, "field 'tv_jiangli'", TextView.class);
    target.tv_rongyu = Utils.findRequiredViewAsType(source, R.id.my_tv_rongyu, "field 'tv_rongyu'", TextView.class);
    target.tv_myinfo = Utils.findRequiredViewAsType(source, R.id.my_tv_myinfo, "field 'tv_myinfo'", TextView.class);
    target.tv_mypm = Utils.findRequiredViewAsType(source, R.id.my_tv_mypm, "field 'tv_mypm'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.my_tv_setting, "field 'tv_setting'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_jiangli = null;
    target.tv_rongyu = null;
    target.tv_myinfo = null;
    target.tv_mypm = null;
    target.tv_setting = null;
    target.tv_name = null;

    // Clearing target marks the binding as used, so the null check above rejects a second unbind.
    this.target = null;
  }
}
