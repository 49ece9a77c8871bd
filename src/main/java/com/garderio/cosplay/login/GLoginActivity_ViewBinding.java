/*
 * Assigns GLoginActivity's six bound fields, namely the two inputs, the login button, the two
 * links and the WeChat label, from the inflated layout, and nulls all six on unbind. The
 * one-argument constructor searches the activity window's decor view, the path
 * ButterKnife.bind(activity) takes, so setContentView has to run first, as it does in
 * GLoginActivity.onCreate.
 */
package com.garderio.cosplay.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.cosplay.R;
import com.garderio.qmlkit.view.GImgLabel;

public class GLoginActivity_ViewBinding implements Unbinder {
    private GLoginActivity target;

    public GLoginActivity_ViewBinding(GLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GLoginActivity_ViewBinding(GLoginActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when its id is missing from the layout or the view
        // is not of the expected class, so a renamed or removed layout id fails at bind time and
        // not later as a null.
        target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInput, "field 'phoneInput'", EditText.class);
        target.psdInput = Utils.findRequiredViewAsType(source, R.id.psdInput, "field 'psdInput'", EditText.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", Button.class);
        target.forgetLa = Utils.findRequiredViewAsType(source, R.id.forgetLa, "field 'forgetLa'", TextView.class);
        target.registerLa = Utils.findRequiredViewAsType(source, R.id.registerLa, "field 'registerLa'", TextView.class);
        target.wechatView = Utils.findRequiredViewAsType(source, R.id.wechatView, "field 'wechatView'", GImgLabel.class);
    }

    @Override
    public void unbind() {
        GLoginActivity target = this.target;
        // A binding can be released once; target is cleared here, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneInput = null;
        target.psdInput = null;
        target.loginBtn = null;
        target.forgetLa = null;
        target.registerLa = null;
        target.wechatView = null;
    }
}
