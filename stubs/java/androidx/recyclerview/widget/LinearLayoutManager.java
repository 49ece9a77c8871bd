/*
 * Stand-in for androidx.recyclerview.widget.LinearLayoutManager. The real library is served only by
 * Google's Maven repository, which cannot be reached here. This one stacks the RecyclerView's item
 * views one after the other in its orientation (vertical by default), each with its margins; the
 * list wraps them when its size in that direction is not fixed and scrolls when they overflow it.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measures each item view that is not GONE in list order. It sums their sizes plus margins in the
 * scroll direction and keeps the largest in the cross direction. It then places them at running
 * offsets and stores the total length, which the list uses to bound scrolling.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            if (mRecyclerView != null) {
                mRecyclerView.scrollTo(0, 0);
                mRecyclerView.requestLayout();
            }
        }
    }

    @Override
    boolean isVerticalLayout() {
        return mOrientation == VERTICAL;
    }

    /**
     * Measure spec of an item in the scroll direction: a fixed size is kept, match_parent takes the
     * list's size when it has one, wrap_content is unbounded.
     */
    private static int scrollDirectionSpec(int parentSpec, int padding, int childDimension) {
        if (childDimension >= 0) {
            return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
        }
        int mode = View.MeasureSpec.getMode(parentSpec);
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && mode != View.MeasureSpec.UNSPECIFIED) {
            int size = Math.max(0, View.MeasureSpec.getSize(parentSpec) - padding);
            return View.MeasureSpec.makeMeasureSpec(size, mode);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    void onMeasure(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean vertical = isVerticalLayout();
        int padH = rv.getPaddingLeft() + rv.getPaddingRight();
        int padV = rv.getPaddingTop() + rv.getPaddingBottom();
        int main = 0;
        int cross = 0;
        // Every holder is measured and laid out, on screen or not, unlike androidx, which lays out
        // only the items that fit in view and recycles the rest.
        for (RecyclerView.ViewHolder holder : rv.mHolders) {
            View child = holder.itemView;
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int mh = lp.leftMargin + lp.rightMargin;
            int mv = lp.topMargin + lp.bottomMargin;
            if (vertical) {
                child.measure(ViewGroup.getChildMeasureSpec(widthSpec, padH + mh, lp.width),
                        scrollDirectionSpec(heightSpec, padV + mv, lp.height));
                main += child.getMeasuredHeight() + mv;
                cross = Math.max(cross, child.getMeasuredWidth() + mh);
            } else {
                child.measure(scrollDirectionSpec(widthSpec, padH + mh, lp.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, padV + mv, lp.height));
                main += child.getMeasuredWidth() + mh;
                cross = Math.max(cross, child.getMeasuredHeight() + mv);
            }
        }
        int w = vertical ? cross : main;
        int h = vertical ? main : cross;
        rv.setMeasuredContentSize(w + padH, h + padV, widthSpec, heightSpec);
    }

    @Override
    void onLayout(RecyclerView rv) {
        boolean vertical = isVerticalLayout();
        int offset = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        for (RecyclerView.ViewHolder holder : rv.mHolders) {
            View child = holder.itemView;
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                int left = rv.getPaddingLeft() + lp.leftMargin;
                int top = offset + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                offset = top + h + lp.bottomMargin;
            } else {
                int left = offset + lp.leftMargin;
                int top = rv.getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                offset = left + w + lp.rightMargin;
            }
        }
        rv.mContentLength = offset + (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
    }
}
