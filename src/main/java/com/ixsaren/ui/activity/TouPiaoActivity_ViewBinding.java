/*
 * Binds the WebView with id webview to the activity's webView field, and unbind clears that field
 * and the stored target.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

public class TouPiaoActivity_ViewBinding<T extends TouPiaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TouPiaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if webview is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
