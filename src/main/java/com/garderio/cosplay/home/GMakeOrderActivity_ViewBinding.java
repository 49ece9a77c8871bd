/*
 * Wires the views of GMakeOrderActivity's layout into that activity's fields, and later releases
 * them, under ButterKnife's Unbinder contract. A binding is built for the activity and searches
 * either its window decor view or a given root view. It assigns thirty-two fields in one pass, and
 * unbind nulls the same thirty-two fields. The two methods share only the target reference, which
 * stays non-null from construction until the first unbind, so unbind can succeed once per binding.
 * Because the fields are written directly, each must stay non-private in GMakeOrderActivity, which
 * is in the same package.
 */
package com.garderio.cosplay.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.cosplay.R;
import com.garderio.cosplay.view.GMainNavBar;
import com.garderio.qmlkit.view.GImageView;

public class GMakeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind treats a null here as a second call.
   */
  private GMakeOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below find nothing and throw.
   */
  public GMakeOrderActivity_ViewBinding(GMakeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the declared class.
   * findRequiredViewAsType throws, quoting the field description, when the id is absent or the
   * view has another class. A layout change that drops or retypes one of these views therefore
   * fails here, not at first use.
   */
  public GMakeOrderActivity_ViewBinding(GMakeOrderActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", GMainNavBar.class);
    target.contactLa = Utils.findRequiredViewAsType(source, R.id.contactLa, "field 'contactLa'", TextView.class);
    target.adrLa = Utils.findRequiredViewAsType(source, R.id.adrLa, "field 'adrLa'", TextView.class);
    target.noAdrLa = Utils.findRequiredViewAsType(source, R.id.noAdrLa, "field 'noAdrLa'", TextView.class);
    target.adrInfoView = Utils.findRequiredViewAsType(source, R.id.adrInfoView, "field 'adrInfoView'", ConstraintLayout.class);
    target.goodsImgView = Utils.findRequiredViewAsType(source, R.id.goodsImgView, "field 'goodsImgView'", GImageView.class);
    target.nameLa = Utils.findRequiredViewAsType(source, R.id.nameLa, "field 'nameLa'", TextView.class);
    target.priceLa = Utils.findRequiredViewAsType(source, R.id.priceLa, "field 'priceLa'", TextView.class);
    target.sizeLa = Utils.findRequiredViewAsType(source, R.id.sizeLa, "field 'sizeLa'", TextView.class);
    target.caseLa = Utils.findRequiredViewAsType(source, R.id.caseLa, "field 'caseLa'", TextView.class);
    target.timeLa = Utils.findRequiredViewAsType(source, R.id.timeLa, "field 'timeLa'", TextView.class);
    target.wePayImgView = Utils.findRequiredViewAsType(source, R.id.wePayImgView, "field 'wePayImgView'", ImageView.class);
    target.aliPayImgView = Utils.findRequiredViewAsType(source, R.id.aliPayImgView, "field 'aliPayImgView'", ImageView.class);
    target.qPayImgView = Utils.findRequiredViewAsType(source, R.id.qPayImgView, "field 'qPayImgView'", ImageView.class);
    // The only input field bound here; payBtn and the other labels are bound as plain TextViews,
    // and no click listener is attached anywhere in this class.
    target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remarkInput, "field 'remarkInput'", EditText.class);
    target.totalPriceLa = Utils.findRequiredViewAsType(source, R.id.totalPriceLa, "field 'totalPriceLa'", TextView.class);
    target.totalCashLa = Utils.findRequiredViewAsType(source, R.id.totalCashLa, "field 'totalCashLa'", TextView.class);
    target.totalExpressLa = Utils.findRequiredViewAsType(source, R.id.totalExpressLa, "field 'totalExpressLa'", TextView.class);
    target.payPriceLa = Utils.findRequiredViewAsType(source, R.id.payPriceLa, "field 'payPriceLa'", TextView.class);
    target.protocolLa = Utils.findRequiredViewAsType(source, R.id.protocolLa, "field 'protocolLa'", TextView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", TextView.class);
    target.giveBackLa = Utils.findRequiredViewAsType(source, R.id.giveBackLa, "field 'giveBackLa'", TextView.class);
    target.wxPayView = Utils.findRequiredViewAsType(source, R.id.wxPayView, "field 'wxPayView'", RelativeLayout.class);
    target.aliPrePayImgView = Utils.findRequiredViewAsType(source, R.id.aliPrePayImgView, "field 'aliPrePayImgView'", ImageView.class);
    target.aliPrePayView = Utils.findRequiredViewAsType(source, R.id.aliPrePayView, "field 'aliPrePayView'", RelativeLayout.class);
    target.aliPayView = Utils.findRequiredViewAsType(source, R.id.aliPayView, "field 'aliPayView'", RelativeLayout.class);
    target.qPayView = Utils.findRequiredViewAsType(source, R.id.qPayView, "field 'qPayView'", RelativeLayout.class);
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.protocolView, "field 'protocolView'", LinearLayout.class);
    target.payTypeTipLa = Utils.findRequiredViewAsType(source, R.id.payTypeTipLa, "field 'payTypeTipLa'", TextView.class);
    target.feeView = Utils.findRequiredViewAsType(source, R.id.feeView, "field 'feeView'", LinearLayout.class);
    target.wePayFenImgView = Utils.findRequiredViewAsType(source, R.id.wePayFenImgView, "field 'wePayFenImgView'", ImageView.class);
    target.wxPayFenView = Utils.findRequiredViewAsType(source, R.id.wxPayFenView, "field 'wxPayFenView'", RelativeLayout.class);
  }

  /**
   * Drops the activity's references to its views so they are not reached after the views are gone.
   */
  @Override
  public void unbind() {
    GMakeOrderActivity target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity; the fields below
    // are still reached through the local copy.
    this.target = null;

    target.navBar = null;
    target.contactLa = null;
    target.adrLa = null;
    target.noAdrLa = null;
    target.adrInfoView = null;
    target.goodsImgView = null;
    target.nameLa = null;
    target.priceLa = null;
    target.sizeLa = null;
    target.caseLa = null;
    target.timeLa = null;
    target.wePayImgView = null;
    target.aliPayImgView = null;
    target.qPayImgView = null;
    target.remarkInput = null;
    target.totalPriceLa = null;
    target.totalCashLa = null;
    target.totalExpressLa = null;
    target.payPriceLa = null;
    target.protocolLa = null;
    target.payBtn = null;
    target.giveBackLa = null;
    target.wxPayView = null;
    target.aliPrePayImgView = null;
    target.aliPrePayView = null;
    target.aliPayView = null;
    target.qPayView = null;
    target.protocolView = null;
    target.payTypeTipLa = null;
    target.feeView = null;
    target.wePayFenImgView = null;
    target.wxPayFenView = null;
  }
}
