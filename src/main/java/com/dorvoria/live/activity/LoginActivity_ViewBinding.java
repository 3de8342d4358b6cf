/*
 * Connects a LoginActivity to the seventeen views its fields name and later disconnects it. The
 * constructor finds each view under the source by resource id and stores it, cast to the expected
 * type, in the matching field. unbind clears the same fields and forgets the activity.
 * ButterKnife.bind(this) in LoginActivity.onCreate is what fills these fields before its listeners
 * are attached.
 */
package com.dorvoria.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Every lookup is required. If the layout lacks one of these ids, or holds it as another view
   * class, construction stops with an exception that names the field from its quoted description.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhNumber = Utils.findRequiredViewAsType(source, R.id.et_ph_number, "field 'etPhNumber'", EditText.class);
    target.ivPhoneDelete = Utils.findRequiredViewAsType(source, R.id.iv_phone_delete, "field 'ivPhoneDelete'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivPwdVisible = Utils.findRequiredViewAsType(source, R.id.iv_pwd_visible, "field 'ivPwdVisible'", ImageView.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.tvLoginInfo = Utils.findRequiredViewAsType(source, R.id.tv_login_info, "field 'tvLoginInfo'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvChangePwd = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    target.tvChangeCode = Utils.findRequiredViewAsType(source, R.id.tv_change_code, "field 'tvChangeCode'", TextView.class);
    target.tvPwdLost = Utils.findRequiredViewAsType(source, R.id.tv_pwd_lost, "field 'tvPwdLost'", TextView.class);
    target.llChangeCode = Utils.findRequiredViewAsType(source, R.id.ll_change_code, "field 'llChangeCode'", LinearLayout.class);
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'tvLoginRule'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are, so a second call throws instead of running
    // again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.etPhNumber = null;
    target.ivPhoneDelete = null;
    target.etCode = null;
    target.tvCode = null;
    target.llCode = null;
    target.etPwd = null;
    target.ivPwdVisible = null;
    target.llPwd = null;
    target.tvLoginInfo = null;
    target.tvLogin = null;
    target.tvChangePwd = null;
    target.tvChangeCode = null;
    target.tvPwdLost = null;
    target.llChangeCode = null;
    target.tvLoginRule = null;
  }
}
