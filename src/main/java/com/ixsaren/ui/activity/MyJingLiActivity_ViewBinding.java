/*
 * Connects the activity's five view fields to the views in a layout. The constructor looks up each
 * id in source and casts the result, and it fails when a view is missing or has the wrong type.
 * unbind nulls those fields and releases the target. Because the target is cleared, a second
 * unbind call throws IllegalStateException.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.czp.library.ArcProgress;
import com.ixsaren.R;
import com.ixsaren.weight.NoScrollListView;

public class MyJingLiActivity_ViewBinding<T extends MyJingLiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyJingLiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.tv_currentTime = Utils.findRequiredViewAsType(source, R.id.jiangli_tv_currenttime, "field 'tv_currentTime'", TextView.class);
    target.tv_historytime = Utils.findRequiredViewAsType(source, R.id.jiangli_tv_historytime, "field 'tv_historytime'", TextView.class);
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.jiangli_progress, "field 'arcProgress'", ArcProgress.class);
    target.tv_time_name = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tv_time_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tv_currentTime = null;
    target.tv_historytime = null;
    target.arcProgress = null;
    target.tv_time_name = null;

    // Clearing target here is what makes a later unbind hit the exception above.
    this.target = null;
  }
}
