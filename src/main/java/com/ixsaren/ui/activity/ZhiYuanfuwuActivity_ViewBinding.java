/*
 * Assigns the annotated view fields of ZhiYuanfuwuActivity. The constructor looks up six views by
 * id in source, casts each to its field type and stores it on target, and unbind sets the same six
 * fields back to null. unbind may run only once: after it has cleared target, a second call throws
 * IllegalStateException.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;
import com.ixsaren.weight.NoScrollListView;

import it.sephiroth.android.library.widget.HListView;

public class ZhiYuanfuwuActivity_ViewBinding<T extends ZhiYuanfuwuActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public ZhiYuanfuwuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and returns the view as the given class.
    target.hlistView = Utils.findRequiredViewAsType(source, R.id.headerview_hlistview_pinpai, "field 'hlistView'", HListView.class);
    target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'tv_gonggao'", TextView.class);
    target.listview_middle = Utils.findRequiredViewAsType(source, R.id.listview_middle, "field 'listview_middle'", NoScrollListView.class);
    target.listview_buttom = Utils.findRequiredViewAsType(source, R.id.listview_buttom, "field 'listview_buttom'", NoScrollListView.class);
    target.iv_toupiao = Utils.findRequiredViewAsType(source, R.id.service_iv_toupiao, "field 'iv_toupiao'", ImageView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.top, "field 'rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hlistView = null;
    target.tv_gonggao = null;
    target.listview_middle = null;
    target.listview_buttom = null;
    target.iv_toupiao = null;
    target.rel = null;

    // Clearing target last is what makes a second unbind fail the null check above.
    this.target = null;
  }
}
