/*
 * Stand-in for androidx.constraintlayout.widget.Constraints. The real library is served only by
 * Google's Maven repository, which cannot be reached here. The app uses only the nested
 * Constraints.LayoutParams, which is a ConstraintLayout.LayoutParams (the constraint fields and
 * PARENT_ID, MATCH_PARENT, WRAP_CONTENT are inherited) and is laid out by the ConstraintLayout
 * stand-in like any other.
 */
package androidx.constraintlayout.widget;

public class Constraints {
    private Constraints() {
    }

    public static class LayoutParams extends ConstraintLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
