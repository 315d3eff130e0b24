/*
 * Binds a plain ListView with the lower-case id listview to the activity's listView field, and
 * releases it in unbind.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

public class KeyActivity_ViewBinding<T extends KeyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KeyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    // Nulling target last makes any later unbind fail the check above.
    this.target = null;
  }
}
