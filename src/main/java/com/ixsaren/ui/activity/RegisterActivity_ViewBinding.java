/*
 * Connects RegisterActivity's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id in source and assigns the cast view to the matching
 * field of target, so the fields are usable as soon as construction returns. unbind later sets
 * every one of those fields, and the stored target, to null. A binding is used once: it is
 * constructed, then unbound at most once.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

/**
 * Generic in T so that a subclass of RegisterActivity is bound through the same fields.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards; unbind uses that null to detect a
   * repeat call.
   */
  protected T target;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.register_cb, "field 'cb'", CheckBox.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.register_et_username, "field 'et_username'", EditText.class);
    target.et_realname = Utils.findRequiredViewAsType(source, R.id.register_et_realname, "field 'et_realname'", EditText.class);
    target.et_cardid = Utils.findRequiredViewAsType(source, R.id.register_et_cardid, "field 'et_cardid'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'et_pwd'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.register_et_email, "field 'et_email'", EditText.class);
    // The field name and the id differ here, as they also do for tv_fuwulingyu with
    // register_tv_fuwuhangye, so a renamed layout id must be matched by id and not by field name.
    target.et_country = Utils.findRequiredViewAsType(source, R.id.register_et_diqu, "field 'et_country'", EditText.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.addcustomer_rg_juece, "field 'rg'", RadioGroup.class);
    target.rb_nan = Utils.findRequiredViewAsType(source, R.id.addcustomer_rb_juece_yes, "field 'rb_nan'", RadioButton.class);
    target.rb_nv = Utils.findRequiredViewAsType(source, R.id.addcustomer_rb_juece_no, "field 'rb_nv'", RadioButton.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.register_tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_zhengzhimianmao = Utils.findRequiredViewAsType(source, R.id.register_tv_zhengzhimianmao, "field 'tv_zhengzhimianmao'", TextView.class);
    target.tv_mizu = Utils.findRequiredViewAsType(source, R.id.register_tv_minzu, "field 'tv_mizu'", TextView.class);
    target.tv_jiguan = Utils.findRequiredViewAsType(source, R.id.register_tv_jiguang, "field 'tv_jiguan'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'et_phone'", EditText.class);
    target.tv_quyu = Utils.findRequiredViewAsType(source, R.id.register_tv_juzhuquyu, "field 'tv_quyu'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.register_et_address, "field 'et_address'", EditText.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.register_tv_zuigaoxueli, "field 'tv_xueli'", TextView.class);
    target.tv_congyezhuangkuang = Utils.findRequiredViewAsType(source, R.id.register_tv_congyezhuangkuang, "field 'tv_congyezhuangkuang'", TextView.class);
    target.tv_fuwuquyu = Utils.findRequiredViewAsType(source, R.id.register_tv_fuwuquyu, "field 'tv_fuwuquyu'", TextView.class);
    target.tv_fuwuleibie = Utils.findRequiredViewAsType(source, R.id.register_tv_fuwuleibie, "field 'tv_fuwuleibie'", TextView.class);
    target.tv_fuwulingyu = Utils.findRequiredViewAsType(source, R.id.register_tv_fuwuhangye, "field 'tv_fuwulingyu'", TextView.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.register_tv_cardtype, "field 'tv_cardtype'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.login_tv_login, "field 'tv_register'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb = null;
    target.et_username = null;
    target.et_realname = null;
    target.et_cardid = null;
    target.et_pwd = null;
    target.et_email = null;
    target.et_country = null;
    target.rg = null;
    target.rb_nan = null;
    target.rb_nv = null;
    target.tv_birthday = null;
    target.tv_zhengzhimianmao = null;
    target.tv_mizu = null;
    target.tv_jiguan = null;
    target.et_phone = null;
    target.tv_quyu = null;
    target.et_address = null;
    target.tv_xueli = null;
    target.tv_congyezhuangkuang = null;
    target.tv_fuwuquyu = null;
    target.tv_fuwuleibie = null;
    target.tv_fuwulingyu = null;
    target.tv_cardtype = null;
    target.tv_register = null;

    // Clearing target last marks this binding as used up for the check above.
    this.target = null;
  }
}
