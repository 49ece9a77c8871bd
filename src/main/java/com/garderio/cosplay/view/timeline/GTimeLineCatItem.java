/*
 * A category card that inflates its own layout into itself and keeps its image, name and
 * description views for an adapter to fill. Both constructors run the same setup, which also
 * rounds the image's two top corners by 5dp. makeVisible toggles only the inner content view, so
 * the card itself keeps its place.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garderio.cosplay.R;
import com.garderio.qmlkit.tools.GDisplay;
import com.garderio.qmlkit.view.GImageLoader;

public class GTimeLineCatItem extends ConstraintLayout {

	public GTimeLineCatItem(Context context) {
		super(context);

		makeInit(context);
	}

	public GTimeLineCatItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		makeInit(context);
	}

	void makeInit(Context cx) {
		loadView(cx);
	}

	private GImageLoader imgView;
	private TextView nameLa;
	private TextView descLa;

	private ConstraintLayout contentView;

	void loadView(Context cx) {
		// Using this view as the root attaches the inflated children to it, so the findViewById
		// calls below search them.
		LayoutInflater.from(cx).inflate(R.layout.view_time_line_cat_item, this);

		imgView = findViewById(R.id.imgView);
		nameLa = findViewById(R.id.nameLa);
		descLa = findViewById(R.id.descLa);
		contentView = findViewById(R.id.contentView);

		final int border = GDisplay.dip2px(cx, 5);
		imgView.getImageView().setLeftTopBorderRadius(border);
		imgView.getImageView().setRightTopBorderRadius(border);
	}

	/**
	 * Only the inner contentView is hidden or shown, not this card as a whole.
	 */
	void makeVisible(boolean b) {
		if (b) {
			contentView.setVisibility(View.VISIBLE);
		} else {
			contentView.setVisibility(View.GONE);
		}
	}

	public GImageLoader getImgView() {
		return imgView;
	}

	public TextView getNameLa() {
		return nameLa;
	}

	public TextView getDescLa() {
		return descLa;
	}
}
