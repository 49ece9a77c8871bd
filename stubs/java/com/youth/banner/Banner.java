/*
 * Stand-in for Banner 2.x's com.youth.banner.Banner: the real one pages through androidx
 * viewpager2, which is not reachable here. Shows the adapter's pages one at a time (a holder per
 * item of its data list, bound with the item's real index), the indicator at the bottom, and, once
 * started, turns to the next page every 3 seconds while attached and not touched. A horizontal
 * swipe turns the page; taps reach the page views, so their click listeners work.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

public class Banner<T, BA extends BannerAdapter> extends FrameLayout {

    private static final long LOOP_TIME = 3000;

    private final FrameLayout pages;
    private final List<View> pageViews = new ArrayList<>();
    private final int touchSlop;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (showPage(current + 1)) {
                postDelayed(this, LOOP_TIME);
            }
        }
    };
    private BA adapter;
    private Indicator indicator;
    private boolean infiniteLoop = true;
    private boolean started;
    private int current;
    private float downX;
    private float downY;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        return setAdapter(adapter, true);
    }

    /** Builds one page per data item; with isInfiniteLoop the last page is followed by the first. */
    @SuppressWarnings("unchecked")
    public Banner<T, BA> setAdapter(BA adapter, boolean isInfiniteLoop) {
        this.adapter = adapter;
        this.infiniteLoop = isInfiniteLoop;
        pages.removeAllViews();
        pageViews.clear();
        int size = adapter.getRealCount();
        for (int i = 0; i < size; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateHolder(pages, 0);
            adapter.onBindView(holder, adapter.getData(i), i, size);
            pages.addView(holder.itemView);
            pageViews.add(holder.itemView);
        }
        current = 0;
        showPage(0);
        return this;
    }

    public Banner<T, BA> setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator.getIndicatorView());
        }
        this.indicator = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(10 * getResources().getDisplayMetrics().density);
        addView(indicator.getIndicatorView(), params);
        indicator.onPageChanged(pageViews.size(), current);
        return this;
    }

    /** Starts turning the pages on the timer. */
    public Banner<T, BA> start() {
        started = true;
        removeCallbacks(loop);
        if (pageViews.size() > 1) {
            postDelayed(loop, LOOP_TIME);
        }
        return this;
    }

    /** Shows page position (wrapped when looping); false when there is no such page. */
    private boolean showPage(int position) {
        int count = pageViews.size();
        if (count == 0) {
            return false;
        }
        if (position < 0 || position >= count) {
            if (!infiniteLoop) {
                return false;
            }
            position = (position + count) % count;
        }
        current = position;
        for (int i = 0; i < count; i++) {
            pageViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        if (indicator != null) {
            indicator.onPageChanged(count, position);
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // the timer waits while a finger is down
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(loop);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && started) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        float dx = ev.getX() - downX;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dx) > touchSlop
                && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    showPage(dx < 0 ? current + 1 : current - 1);
                }
                return true;
            default:
                return true;
        }
    }
}
