/*
 * Links VoluntaryServiceFragment's annotated fields to views in an inflated layout, and clears
 * those links again later. The constructor looks up each required view by id and expected type and
 * writes it straight into the target's fields. unbind sets those fields and the stored target to
 * null, so calling it a second time throws.
 */
package com.ixsaren;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.weight.NoScrollListView;

import it.sephiroth.android.library.widget.HListView;

public class VoluntaryServiceFragment_ViewBinding<T extends VoluntaryServiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VoluntaryServiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it puts
    // the quoted field description in that error.
    target.hlistView = Utils.findRequiredViewAsType(source, R.id.headerview_hlistview_pinpai, "field 'hlistView'", HListView.class);
    target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'tv_gonggao'", TextView.class);
    target.listview_middle = Utils.findRequiredViewAsType(source, R.id.listview_middle, "field 'listview_middle'", NoScrollListView.class);
    target.listview_buttom = Utils.findRequiredViewAsType(source, R.id.listview_buttom, "field 'listview_buttom'", NoScrollListView.class);
    target.iv_toupiao = Utils.findRequiredViewAsType(source, R.id.service_iv_toupiao, "field 'iv_toupiao'", ImageView.class);
    target.tv_morepinpai = Utils.findRequiredViewAsType(source, R.id.more_tv_pinpai, "field 'tv_morepinpai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field lets the fragment drop its references to the views.
    target.hlistView = null;
    target.tv_gonggao = null;
    target.listview_middle = null;
    target.listview_buttom = null;
    target.iv_toupiao = null;
    target.tv_morepinpai = null;

    this.target = null;
  }
}
