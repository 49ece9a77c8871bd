/*
 * Fills GWebActivity's navBar and webView fields from the inflated layout and sets them back to
 * null on unbind. ButterKnife.bind(activity) reaches this class through the one-argument
 * constructor, which searches the window's decor view, so setContentView must run first.
 */
package com.garderio.cosplay.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.cosplay.R;
import com.garderio.cosplay.view.GMainNavBar;

public class GWebActivity_ViewBinding implements Unbinder {
    private GWebActivity target;

    public GWebActivity_ViewBinding(GWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GWebActivity_ViewBinding(GWebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view is of another class.
        target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", GMainNavBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        GWebActivity target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.webView = null;
    }
}
