/*
 * Stand-in for androidx.appcompat.widget.AppCompatImageView. The real library is served only by
 * Google's Maven repository, which cannot be reached here. The app's GImageView extends it and uses
 * only ImageView behaviour, so this is the platform ImageView with the same constructors.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
