/*
 * Stand-in for androidx.recyclerview.widget.OrientationHelper. The real library is served only by
 * Google's Maven repository, which cannot be reached here; the app reads only its orientation
 * constants (passed to LinearLayoutManager.setOrientation), which equal RecyclerView's.
 */
package androidx.recyclerview.widget;

public abstract class OrientationHelper {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private OrientationHelper() {
    }
}
