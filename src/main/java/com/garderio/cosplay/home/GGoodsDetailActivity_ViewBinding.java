/*
 * Looks up each view that the goods detail screen uses and stores it in the matching field of the
 * activity, then clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root view, so the layout must exist
 * before construction. unbind works once; a second call throws because the target reference has
 * already been set to null.
 */
package com.garderio.cosplay.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.cosplay.R;
import com.garderio.cosplay.view.GMainNavBar;
import com.garderio.qmlkit.view.GImgLabel;
import com.youth.banner.Banner;

public class GGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null here is what marks the bindings as cleared.
   */
  private GGoodsDetailActivity target;

  public GGoodsDetailActivity_ViewBinding(GGoodsDetailActivity target) {
    // The decor view is only usable after the activity's content view is set, so this constructor
    // must run after that point.
    this(target, target.getWindow().getDecorView());
  }

  public GGoodsDetailActivity_ViewBinding(GGoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view is not of the given class,
    // and the quoted text names the field in that error, so a layout that loses an id fails here
    // instead of leaving a null field for later code.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", GMainNavBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.orderBtn, "field 'orderBtn'", TextView.class);
    target.addToCartBtn = Utils.findRequiredViewAsType(source, R.id.addToCartBtn, "field 'addToCartBtn'", TextView.class);
    target.titleLa = Utils.findRequiredViewAsType(source, R.id.titleLa, "field 'titleLa'", TextView.class);
    target.descLa = Utils.findRequiredViewAsType(source, R.id.descLa, "field 'descLa'", TextView.class);
    target.priceLa = Utils.findRequiredViewAsType(source, R.id.priceLa, "field 'priceLa'", TextView.class);
    target.depositLa = Utils.findRequiredViewAsType(source, R.id.depositLa, "field 'depositLa'", TextView.class);
    target.expressLa = Utils.findRequiredViewAsType(source, R.id.expressLa, "field 'expressLa'", TextView.class);
    target.customerItem = Utils.findRequiredViewAsType(source, R.id.customerItem, "field 'customerItem'", GImgLabel.class);
    target.discountLa = Utils.findRequiredViewAsType(source, R.id.discountLa, "field 'discountLa'", TextView.class);
    target.oldPriceLa = Utils.findRequiredViewAsType(source, R.id.oldPriceLa, "field 'oldPriceLa'", TextView.class);
    target.pointLa = Utils.findRequiredViewAsType(source, R.id.pointLa, "field 'pointLa'", TextView.class);
    target.makeOrderProLa = Utils.findRequiredViewAsType(source, R.id.makeOrderProLa, "field 'makeOrderProLa'", TextView.class);
    target.goodsInfoView = Utils.findRequiredViewAsType(source, R.id.goodsInfoView, "field 'goodsInfoView'", ConstraintLayout.class);
    target.priceUnitLa = Utils.findRequiredViewAsType(source, R.id.priceUnitLa, "field 'priceUnitLa'", TextView.class);
    target.rmbImageView = Utils.findRequiredViewAsType(source, R.id.rmbImageView, "field 'rmbImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching the fields makes any repeated unbind fail at the
    // check above.
    this.target = null;

    // Each view field is reset so the activity stops referring to the old view tree; a field added
    // to the constructor needs a matching reset here.
    target.navBar = null;
    target.banner = null;
    target.webView = null;
    target.orderBtn = null;
    target.addToCartBtn = null;
    target.titleLa = null;
    target.descLa = null;
    target.priceLa = null;
    target.depositLa = null;
    target.expressLa = null;
    target.customerItem = null;
    target.discountLa = null;
    target.oldPriceLa = null;
    target.pointLa = null;
    target.makeOrderProLa = null;
    target.goodsInfoView = null;
    target.priceUnitLa = null;
    target.rmbImageView = null;
  }
}
