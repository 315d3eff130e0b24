/*
 * Binds and unbinds the ten team detail views: the constructor finds each view by id in the source
 * view and assigns it into the target activity's matching field, and unbind sets every one of
 * those fields and the stored target to null.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;
import com.ixsaren.weight.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamDetailActivity_ViewBinding<T extends TeamDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type,
    // such as the icon not being a CircleImageView or the grid not a NoScrollGridView; the quoted
    // text names the field in the error.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.teamdetail_iv_icon, "field 'iv_icon'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.teamdetail_tv_name, "field 'tv_name'", TextView.class);
    target.tv_zhenshicount = Utils.findRequiredViewAsType(source, R.id.teamdetail_tv_zhishicount, "field 'tv_zhenshicount'", TextView.class);
    target.tv_quyu = Utils.findRequiredViewAsType(source, R.id.teamdetail_tv_quyu, "field 'tv_quyu'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.teamdetail_tv_date, "field 'tv_date'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.teamdetail_tv_address, "field 'tv_address'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.teamdetail_tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.teamdetail_tv_count, "field 'tv_count'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", NoScrollGridView.class);
    target.tv_jiaru = Utils.findRequiredViewAsType(source, R.id.teamdetail_tv_inteam, "field 'tv_jiaru'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass overriding unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_zhenshicount = null;
    target.tv_quyu = null;
    target.tv_date = null;
    target.tv_address = null;
    target.tv_contact = null;
    target.tv_count = null;
    target.gridView = null;
    target.tv_jiaru = null;

    this.target = null;
  }
}
