/*
 * Wraps a GImageView with a placeholder image that shows while the image view holds no drawable.
 * The placeholder's size and drawable come from XML attributes, with app-wide defaults that
 * makeConfig stores in static fields as the fallback. makeConfig therefore affects only loaders
 * built after it runs. The constructor inflates the layout, and a listener on the image view hides
 * the placeholder when a drawable is set and shows it again when it is cleared.
 */
package com.garderio.qmlkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garderio.qmlkit.R;

public class GImageLoader extends ConstraintLayout {

    /**
     * App-wide fallbacks shared by every loader, 30 by 30 pixels until makeConfig replaces them.
     */
    private static int PLACEHOLDER_WIDTH = 30;
    private static int PLACEHOLDER_HIGHT = 30;
    private static Drawable PLACEHOLDER = null;
    private Drawable placeholder = null;

    ImageView placeholderView;
    private GImageView imageView;
    private int borderRadius = 0;
    private int placeholderWidth = 0;
    private int placeholderHeight = 0;


    /**
     * A null drawable here means that loaders without their own placeholder start with the
     * placeholder view hidden.
     */
    public static void makeConfig(int placeholderWidth, int placeholderHeight, Drawable placeholder){
        PLACEHOLDER_WIDTH = placeholderWidth;
        PLACEHOLDER_HIGHT = placeholderHeight;
        PLACEHOLDER = placeholder;
    }

    public GImageLoader(Context context) {
        super(context);
        makeInit(context);
    }

    public GImageLoader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GImageLoader);

        // Zero, the default when an attribute is absent, makes makeInit fall back to the static
        // size.
        borderRadius = ta.getDimensionPixelSize(R.styleable.GImageLoader_borderRadius, 0);
        placeholderWidth = ta.getDimensionPixelSize(R.styleable.GImageLoader_placeholderWidth, 0);
        placeholderHeight = ta.getDimensionPixelSize(R.styleable.GImageLoader_placeholderHeight, 0);
        placeholder = ta.getDrawable(R.styleable.GImageLoader_placeholder);

        ta.recycle();

        makeInit(context);
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        // Forwarded to the inner image view. Its setBorderRadius only stores the radii, so the new
        // corners appear on the next draw.
        getImageView().setBorderRadius(borderRadius);
    }

    private void makeInit(Context context){
        // Sizes of zero or less take the static defaults; the Context-only constructor always has
        // zero here.
        if (placeholderWidth <= 0) placeholderWidth = PLACEHOLDER_WIDTH;
        if (placeholderHeight <= 0) placeholderHeight = PLACEHOLDER_HIGHT;
        // This loader's own placeholder wins; PLACEHOLDER is used only while it is still null.
        if (placeholder == null) placeholder = PLACEHOLDER;

        loadView(context);
    }

    void loadView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's views to the loader, so findViewById
        // below finds them.
        inflater.inflate(R.layout.view_image_loader, this);

        placeholderView = findViewById(R.id.placeholderView);
        imageView = findViewById(R.id.imageView);

        imageView.setBorderRadius(borderRadius);

        // LayoutParams here is ConstraintLayout's nested class, and the fixed size replaces
        // whatever the layout file set.
        LayoutParams layoutParams = (LayoutParams)placeholderView.getLayoutParams();
        layoutParams.width = placeholderWidth;
        layoutParams.height = placeholderHeight;
        placeholderView.setLayoutParams(layoutParams);

        // The placeholder shows the resolved drawable (else the layout's own image), and starts
        // visible only when this loader has a placeholder.
        if (placeholder != null) placeholderView.setImageDrawable(placeholder);
        if (placeholder == null) placeholderView.setVisibility(GONE);
        else placeholderView.setVisibility(VISIBLE);

        // Runs on each setImageDrawable call on the image view. Null shows the placeholder view
        // and anything else hides it, even when this loader has no placeholder drawable.
        imageView.setOnImageDrawableListener(new GImageView.OnImageDrawableListener() {
            @Override
            public void didSetImageDrawable(Drawable drawable) {
                if (drawable == null){
                    placeholderView.setVisibility(VISIBLE);
                }else{
                    placeholderView.setVisibility(GONE);
                }
            }
        });
    }

    public GImageView getImageView() {
        return imageView;
    }
}
