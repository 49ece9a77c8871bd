/*
 * Stand-in for androidx.core.graphics.drawable.RoundedBitmapDrawableFactory (androidx.core). The
 * real library is served only by Google's Maven repository, which cannot be reached here. create
 * wraps the bitmap in a RoundedBitmapDrawable for the resources' density.
 */
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class RoundedBitmapDrawableFactory {
    private RoundedBitmapDrawableFactory() {
    }

    public static RoundedBitmapDrawable create(Resources res, Bitmap bitmap) {
        return new RoundedBitmapDrawable(res, bitmap) {
        };
    }
}
