/*
 * ButterKnife binding for InfoActivity. The constructor finds each of the seventeen annotated
 * views in source and assigns it to the matching field of the target, and unbind sets them all
 * back to null. findRequiredViewAsType fails when an id is missing or the view has another type,
 * and names the field in its message. unbind works once; a second call throws
 * IllegalStateException because target has been cleared.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InfoActivity_ViewBinding<T extends InfoActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread, because it looks up views.
   */
  @UiThread
  public InfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted third argument is the field description used in the error when the lookup fails.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.info_et_username, "field 'et_username'", EditText.class);
    target.et_realname = Utils.findRequiredViewAsType(source, R.id.info_et_realname, "field 'et_realname'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.info_et_email, "field 'et_email'", EditText.class);
    target.et_qq = Utils.findRequiredViewAsType(source, R.id.info_et_qq, "field 'et_qq'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.info_et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.info_et_address, "field 'et_address'", EditText.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.info_circle_icon, "field 'iv_icon'", CircleImageView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.info_tv_birthday, "field 'tv_birthday'", TextView.class);
    target.et_cardid = Utils.findRequiredViewAsType(source, R.id.info_tv_cardid, "field 'et_cardid'", EditText.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.info_tv_cardtype, "field 'tv_cardtype'", TextView.class);
    target.et_country = Utils.findRequiredViewAsType(source, R.id.info_tv_country, "field 'et_country'", EditText.class);
    target.tv_jiguang = Utils.findRequiredViewAsType(source, R.id.info_tv_jiguang, "field 'tv_jiguang'", TextView.class);
    target.tv_minzu = Utils.findRequiredViewAsType(source, R.id.info_tv_minzu, "field 'tv_minzu'", TextView.class);
    target.tv_servicequyu = Utils.findRequiredViewAsType(source, R.id.info_tv_servicequyu, "field 'tv_servicequyu'", TextView.class);
    target.tv_servicetype = Utils.findRequiredViewAsType(source, R.id.info_tv_servicetype, "field 'tv_servicetype'", TextView.class);
    target.tv_zhengzhimianmao = Utils.findRequiredViewAsType(source, R.id.info_tv_zhengzhimianmao, "field 'tv_zhengzhimianmao'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.info_tv_sex, "field 'tv_sex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so that the null check and the clearing act on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_username = null;
    target.et_realname = null;
    target.et_email = null;
    target.et_qq = null;
    target.et_phone = null;
    target.et_address = null;
    target.iv_icon = null;
    target.tv_birthday = null;
    target.et_cardid = null;
    target.tv_cardtype = null;
    target.et_country = null;
    target.tv_jiguang = null;
    target.tv_minzu = null;
    target.tv_servicequyu = null;
    target.tv_servicetype = null;
    target.tv_zhengzhimianmao = null;
    target.tv_sex = null;

    // The target is cleared last, so a later unbind reaches the exception above.
    this.target = null;
  }
}
