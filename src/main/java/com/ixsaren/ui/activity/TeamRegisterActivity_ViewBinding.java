/*
 * Binds the activity's view fields and later releases them. The constructor looks up each view by
 * id in source, casts it to the field's type and assigns it to the matching field on target.
 * findRequiredViewAsType throws when a view is missing or of the wrong type, naming the field in
 * its message. unbind() sets every field to null and then target, so a second call hits the guard
 * and throws IllegalStateException.
 */
package com.ixsaren.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsaren.R;

public class TeamRegisterActivity_ViewBinding<T extends TeamRegisterActivity> implements Unbinder {
  /**
   * Kept until unbind(); a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Annotated to run on the UI thread, since it reads views from the hierarchy.
   */
  @UiThread
  public TeamRegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.team_cb, "field 'cb'", CheckBox.class);
    target.et_danweimingcheng = Utils.findRequiredViewAsType(source, R.id.team_et_danweimingcheng, "field 'et_danweimingcheng'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.team_et_email, "field 'et_email'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.team_et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.team_et_pwd, "field 'et_pwd'", EditText.class);
    target.et_realname = Utils.findRequiredViewAsType(source, R.id.team_et_realname, "field 'et_realname'", EditText.class);
    target.et_teamname = Utils.findRequiredViewAsType(source, R.id.team_et_teamname, "field 'et_teamname'", EditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.team_et_username, "field 'et_username'", EditText.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.team_tv_register, "field 'tv_register'", TextView.class);
    target.tv_zhuguangdanwei = Utils.findRequiredViewAsType(source, R.id.team_tv_zhuguandanwei, "field 'tv_zhuguangdanwei'", TextView.class);
    target.tv_dengjizhuangtai = Utils.findRequiredViewAsType(source, R.id.team_tv_dengjizhuangtai, "field 'tv_dengjizhuangtai'", TextView.class);
    // This field is bound as an EditText from the id team_tv_dengjibumen, so the layout's view at
    // that id must be an EditText or the lookup fails.
    target.tv_lianluotuanti = Utils.findRequiredViewAsType(source, R.id.team_tv_dengjibumen, "field 'tv_lianluotuanti'", EditText.class);
    target.tv_quyu = Utils.findRequiredViewAsType(source, R.id.team_tv_quyu, "field 'tv_quyu'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.team_et_xiangxidizhi, "field 'et_address'", EditText.class);
    target.et_youbian = Utils.findRequiredViewAsType(source, R.id.team_et_youbian, "field 'et_youbian'", EditText.class);
    target.tv_chengliriqi = Utils.findRequiredViewAsType(source, R.id.team_tv_chengliriqi, "field 'tv_chengliriqi'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.team_et_zhiyuanzherenshu, "field 'et_num'", EditText.class);
    target.tv_fuwuleibie = Utils.findRequiredViewAsType(source, R.id.team_tv_fuwuleibie, "field 'tv_fuwuleibie'", TextView.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.team_et_tel, "field 'et_tel'", EditText.class);
    // The id is spelled etam_et_qq and must match the layout exactly as written.
    target.et_qq = Utils.findRequiredViewAsType(source, R.id.etam_et_qq, "field 'et_qq'", EditText.class);
    target.et_fuzeren_name = Utils.findRequiredViewAsType(source, R.id.team_et_fuzerenname, "field 'et_fuzeren_name'", EditText.class);
    target.et_cardid = Utils.findRequiredViewAsType(source, R.id.team_et_card_id, "field 'et_cardid'", EditText.class);
    target.et_fuzerenphone = Utils.findRequiredViewAsType(source, R.id.team_et_fuzerenphone, "field 'et_fuzerenphone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference means the activity no longer holds any views after unbinding.
    target.cb = null;
    target.et_danweimingcheng = null;
    target.et_email = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.et_realname = null;
    target.et_teamname = null;
    target.et_username = null;
    target.tv_register = null;
    target.tv_zhuguangdanwei = null;
    target.tv_dengjizhuangtai = null;
    target.tv_lianluotuanti = null;
    target.tv_quyu = null;
    target.et_address = null;
    target.et_youbian = null;
    target.tv_chengliriqi = null;
    target.et_num = null;
    target.tv_fuwuleibie = null;
    target.et_tel = null;
    target.et_qq = null;
    target.et_fuzeren_name = null;
    target.et_cardid = null;
    target.et_fuzerenphone = null;

    this.target = null;
  }
}
