/*
 * Fills RegisterActivity's annotated fields with views found by id in source and sends clicks on
 * five of them to its onClick; unbind undoes both. The constructor looks up each required view
 * through the Finder and casts it to the field's type. For each clickable view it also keeps its
 * own reference, so unbind can remove the listener after the activity fields are cleared. unbind
 * nulls target last, so a second call throws IllegalStateException.
 */
package com.dorradex.xxlc.business.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.PasswordEditText;
import com.dorradex.xxlc.R;

/**
 * RegisterActivity viewbinding
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Also acts as the bound marker: null after unbind.
   */
  protected T target;

  /**
   * These view references exist only so unbind can detach click listeners after the matching
   * target fields have been nulled.
   */
  private View getcodeView;//验证码


  private View goregisterView;//注册

  private View fastloginView;//快速登录

  private View ruleView;//会员注册协议

  private View rule2View;//风险提示书



  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that names the field when the id has no view or the
    // view is of the wrong type.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usernameEt = finder.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", LabelEditText.class);
    target.passwdEt = finder.findRequiredViewAsType(source, R.id.passwd_et, "field 'passwdEt'", PasswordEditText.class);
    target.vertify = finder.findRequiredViewAsType(source, R.id.vertify, "field 'vertify'", LabelEditText.class);

    // Find and cast are separate steps because the same View is kept and also given the click
    // listener.
    view = finder.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = finder.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap calls onClick only once.
    getcodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    target.invite = finder.findRequiredViewAsType(source, R.id.invite, "field 'invite'", LabelEditText.class);

    view = finder.findRequiredView(source, R.id.goregister, "field 'goregister' and method 'onClick'");
    target.goregister = finder.castView(view, R.id.goregister, "field 'goregister'", TextView.class);
    goregisterView = view;
    goregisterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

    view = finder.findRequiredView(source, R.id.fastlogin, "field 'fastlogin' and method 'onClick'");
    target.fastlogin = finder.castView(view, R.id.fastlogin, "field 'fastlogin'", TextView.class);
    fastloginView = view;
    fastloginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.rule, "field 'rule' and method 'onClick'");
    target.rule = finder.castView(view, R.id.rule, "field 'rule'", TextView.class);
    ruleView = view;
    ruleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.rule2, "field 'rule2' and method 'onClick'");
    target.rule2 = finder.castView(view, R.id.rule2, "field 'rule2'", TextView.class);
    rule2View = view;
    rule2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    


  }

  @Override
  public void unbind() {
    // A null target means unbind already ran.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.toolbar = null;
    target.usernameEt = null;
    target.passwdEt = null;
    target.vertify = null;
    target.getcode = null;
    target.invite = null;
    target.goregister = null;
    target.toolbarTitle = null;
    target.fastlogin = null;
    target.rule = null;
    target.rule2 = null;


    // Listeners are removed before the references are dropped, so the views no longer call onClick
    // on the activity.
    getcodeView.setOnClickListener(null);
    getcodeView = null;

    goregisterView.setOnClickListener(null);
    goregisterView = null;

    fastloginView.setOnClickListener(null);
    fastloginView = null;

    ruleView.setOnClickListener(null);
    ruleView = null;

    rule2View.setOnClickListener(null);
    rule2View = null;



    this.target = null;
  }

}
