/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView (with its nested Adapter, ViewHolder and
 * LayoutManager). The real library is served only by Google's Maven repository, which cannot be
 * reached here, so this small replacement is built on the platform's ViewGroup with the members the
 * app calls: the adapter creates and binds one holder per item (holders are reused by view type when
 * the data set changes, rebound on notify), the layout manager places the item views one after the
 * other in its orientation, and the list scrolls by touch (drag and fling) when they overflow it.
 * Updates are applied on the next measure pass, as in the real widget.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Applies pending adapter changes at each measure. A full change rebuilds one holder per position,
 * reusing old holders by view type, and then rebinds all of them; single changes rebind only those
 * positions. The layout manager then measures and places the item views. Layout applies any
 * pending scrollToPosition and clamps the scroll offset to the content length. Touch events drag
 * along the orientation once past the touch slop, and a fast release starts an OverScroller fling
 * that computeScroll follows.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /** The holder of each adapter position, in position order. */
    final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private boolean mDataSetChanged;
    private final TreeSet<Integer> mChangedPositions = new TreeSet<>();
    /** Length of the laid-out items in the scroll direction, padding included. */
    int mContentLength;
    int mPendingScrollPosition = -1;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchX;
    private float mLastTouchY;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        removeAllViews();
        mHolders.clear();
        mChangedPositions.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        mScroller.abortAnimation();
        scrollTo(0, 0);
        mDataSetChanged = true;
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        mScroller.abortAnimation();
        scrollTo(0, 0);
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** Scrolls (without animation) so that the item at the position starts at the list's edge. */
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mScroller.abortAnimation();
        requestLayout();
    }

    void onDataSetChanged() {
        mDataSetChanged = true;
        requestLayout();
    }

    /**
     * Nothing checks whether a layout or scroll is in progress, unlike androidx, whose notify
     * calls throw IllegalStateException during layout or scroll.
     */
    void onItemChanged(int position) {
        mChangedPositions.add(position);
        requestLayout();
    }

    /** Creates, reuses and binds holders for the pending adapter changes. */
    private void applyUpdates() {
        if (mAdapter == null) {
            return;
        }
        if (mDataSetChanged) {
            mDataSetChanged = false;
            mChangedPositions.clear();
            int count = mAdapter.getItemCount();
            ArrayList<ViewHolder> old = new ArrayList<>(mHolders);
            ViewHolder[] next = new ViewHolder[count];
            int[] types = new int[count];
            // A holder stays at its position when the type still fits; the others are reused by type.
            for (int i = 0; i < count; i++) {
                types[i] = mAdapter.getItemViewType(i);
                if (i < old.size() && old.get(i) != null && old.get(i).mItemViewType == types[i]) {
                    next[i] = old.get(i);
                    old.set(i, null);
                }
            }
            for (int i = 0; i < count; i++) {
                if (next[i] != null) {
                    continue;
                }
                for (int j = 0; j < old.size(); j++) {
                    ViewHolder h = old.get(j);
                    if (h != null && h.mItemViewType == types[i]) {
                        next[i] = h;
                        old.set(j, null);
                        break;
                    }
                }
            }
            for (ViewHolder h : old) {
                if (h != null) {
                    h.mPosition = -1;
                    removeViewInLayout(h.itemView);
                }
            }
            mHolders.clear();
            // A holder is created and attached for every adapter position, not only the visible
            // ones as in androidx, so a long list keeps all its item views alive.
            for (int i = 0; i < count; i++) {
                ViewHolder h = next[i];
                if (h == null) {
                    h = mAdapter.onCreateViewHolder(this, types[i]);
                    h.mItemViewType = types[i];
                    if (h.itemView.getParent() != null) {
                        throw new IllegalStateException("ViewHolder views must not be attached when created.");
                    }
                    LayoutParams lp = h.itemView.getLayoutParams();
                    addViewInLayout(h.itemView, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
                }
                mHolders.add(h);
            }
            for (int i = 0; i < count; i++) {
                bind(mHolders.get(i), i);
            }
        } else {
            for (int position : mChangedPositions) {
                if (position >= 0 && position < mHolders.size()) {
                    bind(mHolders.get(position), position);
                }
            }
            mChangedPositions.clear();
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.mPosition = position;
        mAdapter.onBindViewHolder(holder, position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mLayout == null) {
            // As the real widget: without a layout manager nothing is bound or laid out.
            setMeasuredDimension(
                    getDefaultSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    getDefaultSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        applyUpdates();
        mLayout.onMeasure(this, widthMeasureSpec, heightMeasureSpec);
    }

    /** Sets the list's measured size from the size its items need and the parent's specs. */
    void setMeasuredContentSize(int width, int height, int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        mLayout.onLayout(this);
        // The target item is always brought to the leading edge, limited only by the scroll clamp,
        // even when it is already visible, whereas androidx's LinearLayoutManager scrolls only the
        // minimum needed to make it visible.
        if (mPendingScrollPosition >= 0 && mPendingScrollPosition < mHolders.size()) {
            View v = mHolders.get(mPendingScrollPosition).itemView;
            if (isVerticalLayout()) {
                scrollTo(0, v.getTop() - getPaddingTop());
            } else {
                scrollTo(v.getLeft() - getPaddingLeft(), 0);
            }
        }
        mPendingScrollPosition = -1;
        clampScroll();
    }

    boolean isVerticalLayout() {
        return mLayout == null || mLayout.isVerticalLayout();
    }

    private int maxScroll() {
        int extent = isVerticalLayout() ? getHeight() : getWidth();
        return Math.max(0, mContentLength - extent);
    }

    private void clampScroll() {
        int max = maxScroll();
        if (isVerticalLayout()) {
            if (getScrollX() != 0 || getScrollY() > max || getScrollY() < 0) {
                scrollTo(0, Math.max(0, Math.min(getScrollY(), max)));
            }
        } else if (getScrollY() != 0 || getScrollX() > max || getScrollX() < 0) {
            scrollTo(Math.max(0, Math.min(getScrollX(), max)), 0);
        }
    }

    /** Scrolls by delta pixels along the layout orientation, within the content. */
    private void scrollByClamped(int delta) {
        int max = maxScroll();
        if (isVerticalLayout()) {
            scrollTo(0, Math.max(0, Math.min(getScrollY() + delta, max)));
        } else {
            scrollTo(Math.max(0, Math.min(getScrollX() + delta, max)), 0);
        }
    }

    private boolean canScrollBy(float delta) {
        int pos = isVerticalLayout() ? getScrollY() : getScrollX();
        return delta < 0 ? pos > 0 : pos < maxScroll();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mLayout != null && isVerticalLayout() ? Math.max(mContentLength, getHeight()) : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mLayout != null && !isVerticalLayout() ? Math.max(mContentLength, getWidth()) : super.computeHorizontalScrollRange();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            clampScroll();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                // A touch during a fling stops it and takes over the drag.
                mDragging = !mScroller.isFinished();
                mScroller.abortAnimation();
                trackVelocity(e, true);
                break;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(e, false);
                float delta = isVerticalLayout() ? e.getY() - mLastTouchY : e.getX() - mLastTouchX;
                if (!mDragging && Math.abs(delta) > mTouchSlop && canScrollBy(-delta)) {
                    startDrag(e);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                releaseVelocity();
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                mScroller.abortAnimation();
                trackVelocity(e, true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(e, false);
                float delta = isVerticalLayout() ? e.getY() - mLastTouchY : e.getX() - mLastTouchX;
                if (!mDragging && Math.abs(delta) > mTouchSlop) {
                    startDrag(e);
                    delta = 0;
                }
                if (mDragging) {
                    scrollByClamped(Math.round(-delta));
                    mLastTouchX = e.getX();
                    mLastTouchY = e.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mDragging && mVelocityTracker != null) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float v = isVerticalLayout() ? mVelocityTracker.getYVelocity() : mVelocityTracker.getXVelocity();
                    if (Math.abs(v) > mMinFlingVelocity) {
                        int max = maxScroll();
                        if (isVerticalLayout()) {
                            mScroller.fling(0, getScrollY(), 0, (int) -v, 0, 0, 0, max);
                        } else {
                            mScroller.fling(getScrollX(), 0, (int) -v, 0, 0, max, 0, 0);
                        }
                        postInvalidateOnAnimation();
                    }
                }
                mDragging = false;
                releaseVelocity();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                releaseVelocity();
                return true;
        }
        return true;
    }

    private void startDrag(MotionEvent e) {
        mDragging = true;
        mLastTouchX = e.getX();
        mLastTouchY = e.getY();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackVelocity(MotionEvent e, boolean reset) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Item views get plain MarginLayoutParams, where androidx gives RecyclerView.LayoutParams,
        // a MarginLayoutParams subclass, so a cast to RecyclerView.LayoutParams fails with this
        // stub.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Supplies the item views: one holder per position, created by view type and bound to the position. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public Adapter() {
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** No stable ids: RecyclerView.NO_ID. */
        public long getItemId(int position) {
            return -1;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.onDataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.onItemChanged(position);
            }
        }

        /** The payload is not kept: the item is rebound through onBindViewHolder(holder, position). */
        public final void notifyItemChanged(int position, Object payload) {
            notifyItemChanged(position);
        }
    }

    /** Holds one item view for the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Measures and places the item views; LinearLayoutManager is the one kind the app uses. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        abstract boolean isVerticalLayout();

        abstract void onMeasure(RecyclerView rv, int widthSpec, int heightSpec);

        abstract void onLayout(RecyclerView rv);
    }
}
