/*
 * Connects PmDetailActivity's view fields to the views in its layout and later disconnects them.
 * The constructor looks up each view by id in source, checks its type and stores it in the
 * matching field of target. The label string names that field in the error raised when a view is
 * missing or of the wrong type. unbind nulls the same fields and drops target, so any field set in
 * the constructor must also be cleared there.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PmDetailActivity_ViewBinding<T extends PmDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public PmDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The icon is bound as a CircleImageView, so the layout view with this id must be of that
    // type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.pmdetail_iv_icon, "field 'iv_icon'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_title, "field 'tv_title'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_zhandain, "field 'tv_team'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_status, "field 'tv_status'", TextView.class);
    target.tv_servicetype = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_servicetype, "field 'tv_servicetype'", TextView.class);
    target.tv_serviceobj = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_serviceobj, "field 'tv_serviceobj'", TextView.class);
    target.tv_zhaomudate = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_zhaoriqi, "field 'tv_zhaomudate'", TextView.class);
    target.tv_pmdate = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_pmdate, "field 'tv_pmdate'", TextView.class);
    target.tv_fabudate = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_faburiqi, "field 'tv_fabudate'", TextView.class);
    target.tv_servicetime = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_servicetime, "field 'tv_servicetime'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_count, "field 'tv_count'", TextView.class);
    target.tv_yizhoamucount = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_yizhoamucount, "field 'tv_yizhoamucount'", TextView.class);
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
    target.tv_tiaojain = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_tiaojain, "field 'tv_tiaojain'", TextView.class);
    target.tv_baoming = Utils.findRequiredViewAsType(source, R.id.pmdetail_tv_baoming, "field 'tv_baoming'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_team = null;
    target.tv_status = null;
    target.tv_servicetype = null;
    target.tv_serviceobj = null;
    target.tv_zhaomudate = null;
    target.tv_pmdate = null;
    target.tv_fabudate = null;
    target.tv_servicetime = null;
    target.tv_count = null;
    target.tv_yizhoamucount = null;
    target.tv_miaoshu = null;
    target.tv_tiaojain = null;
    target.tv_baoming = null;

    this.target = null;
  }
}
