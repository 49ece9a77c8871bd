/*
 * Stand-in for androidx.constraintlayout.widget.ConstraintSet. The real library is served only by
 * Google's Maven repository, which cannot be reached here. As the real class, it holds a set of
 * constraints per view id (a new set's entries start as 0x0 with no constraints and no margins;
 * clone copies the children's current LayoutParams), connect/setMargin/setDimensionRatio edit them,
 * and applyTo writes them into the LayoutParams of the layout's children with those ids, replacing
 * their size, constraints, margins and ratio, then lays the layout out again.
 */
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;

/**
 * Keeps one LayoutParams copy per view id, edited by connect and setMargin and written back by
 * applyTo; in this stub clone and applyTo carry only the sizes, margins, left, right, top, bottom
 * and baseline links, biases, dimension ratio and chain styles, while the library's ConstraintSet
 * also carries start and end links, gone margins, circle constraints and visibility.
 */
public class ConstraintSet {
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;

    private final HashMap<Integer, ConstraintLayout.LayoutParams> mConstraints = new HashMap<>();

    public ConstraintSet() {
    }

    /** Takes the constraints of every child of the layout (replacing what the set held). */
    public void clone(ConstraintLayout constraintLayout) {
        mConstraints.clear();
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View child = constraintLayout.getChildAt(i);
            int id = child.getId();
            if (id == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            ConstraintLayout.LayoutParams c = new ConstraintLayout.LayoutParams(0, 0);
            copy((ConstraintLayout.LayoutParams) child.getLayoutParams(), c);
            mConstraints.put(id, c);
        }
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        ConstraintLayout.LayoutParams c = get(startID);
        // START and END sides fall to the default case and throw here, unlike the library, which
        // connects them.
        switch (startSide) {
            case LEFT:
                if (endSide == LEFT) {
                    c.leftToLeft = endID;
                    c.leftToRight = UNSET;
                } else if (endSide == RIGHT) {
                    c.leftToRight = endID;
                    c.leftToLeft = UNSET;
                } else {
                    throw new IllegalArgumentException("left to " + sideName(endSide) + " undefined");
                }
                break;
            case RIGHT:
                if (endSide == LEFT) {
                    c.rightToLeft = endID;
                    c.rightToRight = UNSET;
                } else if (endSide == RIGHT) {
                    c.rightToRight = endID;
                    c.rightToLeft = UNSET;
                } else {
                    throw new IllegalArgumentException("right to " + sideName(endSide) + " undefined");
                }
                break;
            case TOP:
                if (endSide == TOP) {
                    c.topToTop = endID;
                    c.topToBottom = UNSET;
                } else if (endSide == BOTTOM) {
                    c.topToBottom = endID;
                    c.topToTop = UNSET;
                } else {
                    throw new IllegalArgumentException("top to " + sideName(endSide) + " undefined");
                }
                c.baselineToBaseline = UNSET;
                break;
            case BOTTOM:
                if (endSide == BOTTOM) {
                    c.bottomToBottom = endID;
                    c.bottomToTop = UNSET;
                } else if (endSide == TOP) {
                    c.bottomToTop = endID;
                    c.bottomToBottom = UNSET;
                } else {
                    throw new IllegalArgumentException("bottom to " + sideName(endSide) + " undefined");
                }
                c.baselineToBaseline = UNSET;
                break;
            case BASELINE:
                if (endSide != BASELINE) {
                    throw new IllegalArgumentException("baseline to " + sideName(endSide) + " undefined");
                }
                c.baselineToBaseline = endID;
                c.topToTop = UNSET;
                c.topToBottom = UNSET;
                c.bottomToTop = UNSET;
                c.bottomToBottom = UNSET;
                break;
            default:
                throw new IllegalArgumentException(sideName(startSide) + " to " + sideName(endSide) + " unknown");
        }
    }

    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        connect(startID, startSide, endID, endSide);
        setMargin(startID, startSide, margin);
    }

    public void setMargin(int viewId, int anchor, int value) {
        ConstraintLayout.LayoutParams c = get(viewId);
        // START and END anchors throw here, whereas the library sets those margins.
        switch (anchor) {
            case LEFT:
                c.leftMargin = value;
                break;
            case RIGHT:
                c.rightMargin = value;
                break;
            case TOP:
                c.topMargin = value;
                break;
            case BOTTOM:
                c.bottomMargin = value;
                break;
            default:
                throw new IllegalArgumentException("unknown constraint");
        }
    }

    public void setDimensionRatio(int viewId, String ratio) {
        get(viewId).dimensionRatio = ratio;
    }

    /** Writes the set into the children with ids in it; the others keep their constraints. */
    public void applyTo(ConstraintLayout constraintLayout) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View child = constraintLayout.getChildAt(i);
            ConstraintLayout.LayoutParams c = mConstraints.get(child.getId());
            if (c == null) {
                continue;
            }
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) child.getLayoutParams();
            copy(c, lp);
            child.setLayoutParams(lp);
        }
        constraintLayout.requestLayout();
    }

    private ConstraintLayout.LayoutParams get(int id) {
        ConstraintLayout.LayoutParams c = mConstraints.get(id);
        if (c == null) {
            c = new ConstraintLayout.LayoutParams(0, 0);
            mConstraints.put(id, c);
        }
        return c;
    }

    private static void copy(ConstraintLayout.LayoutParams from, ConstraintLayout.LayoutParams to) {
        to.width = from.width;
        to.height = from.height;
        to.setMargins(from.leftMargin, from.topMargin, from.rightMargin, from.bottomMargin);
        to.leftToLeft = from.leftToLeft;
        to.leftToRight = from.leftToRight;
        to.rightToLeft = from.rightToLeft;
        to.rightToRight = from.rightToRight;
        to.topToTop = from.topToTop;
        to.topToBottom = from.topToBottom;
        to.bottomToTop = from.bottomToTop;
        to.bottomToBottom = from.bottomToBottom;
        to.baselineToBaseline = from.baselineToBaseline;
        to.horizontalBias = from.horizontalBias;
        to.verticalBias = from.verticalBias;
        to.dimensionRatio = from.dimensionRatio;
        to.horizontalChainStyle = from.horizontalChainStyle;
        to.verticalChainStyle = from.verticalChainStyle;
    }

    private static String sideName(int side) {
        switch (side) {
            case LEFT:
                return "left";
            case RIGHT:
                return "right";
            case TOP:
                return "top";
            case BOTTOM:
                return "bottom";
            case BASELINE:
                return "baseline";
            default:
                return "undefined";
        }
    }
}
