/*
 * Butter Knife binding that fills two fields of the fragment: tv_back from the view with id
 * title_back, and listView from the pull-to-refresh list. unbind nulls both fields and drops the
 * target. Calling unbind again throws IllegalStateException, so it must run once per binding.
 */
package com.ixsaren;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TodayTaoPuFragment_ViewBinding<T extends TodayTaoPuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TodayTaoPuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'tv_back'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back = null;
    target.listView = null;

    this.target = null;
  }
}
