/*
 * Binds the PullToRefreshListView with id listview into the activity's listView, and unbind clears
 * it along with the target reference.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.R;

public class MyPmActivity_ViewBinding<T extends MyPmActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyPmActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once, because the null target left by the first call makes a second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
