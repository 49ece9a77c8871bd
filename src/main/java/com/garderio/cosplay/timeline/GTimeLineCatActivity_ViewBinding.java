/*
 * Connects GTimeLineCatActivity's annotated view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view;
 * ButterKnife.bind(this) in the activity creates this class. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view has another type. As
 * a result, a layout that drops one of these ids fails at bind time in onCreate.
 */
package com.garderio.cosplay.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.cosplay.R;
import com.garderio.cosplay.view.timeline.GTimeLineView;

public class GTimeLineCatActivity_ViewBinding implements Unbinder {
    private GTimeLineCatActivity target;

    public GTimeLineCatActivity_ViewBinding(GTimeLineCatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GTimeLineCatActivity_ViewBinding(GTimeLineCatActivity target, View source) {
        this.target = target;

        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.joinBtn = Utils.findRequiredViewAsType(source, R.id.joinBtn, "field 'joinBtn'", TextView.class);
        target.nameLa = Utils.findRequiredViewAsType(source, R.id.nameLa, "field 'nameLa'", TextView.class);
        target.descLa = Utils.findRequiredViewAsType(source, R.id.descLa, "field 'descLa'", TextView.class);
        target.orderLa = Utils.findRequiredViewAsType(source, R.id.orderLa, "field 'orderLa'", TextView.class);
        target.timeLineView = Utils.findRequiredViewAsType(source, R.id.timeLineView, "field 'timeLineView'", GTimeLineView.class);
        target.pubBtn = Utils.findRequiredViewAsType(source, R.id.pubBtn, "field 'pubBtn'", ImageView.class);
        target.handleView = Utils.findRequiredViewAsType(source, R.id.handleView, "field 'handleView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        GTimeLineCatActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields are nulled.
        this.target = null;

        target.backBtn = null;
        target.joinBtn = null;
        target.nameLa = null;
        target.descLa = null;
        target.orderLa = null;
        target.timeLineView = null;
        target.pubBtn = null;
        target.handleView = null;
    }
}
