/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout: the
 * library is not served by the repositories reachable here. A container around one list (its first
 * XML child): a pull down while the list is at its top, released past the header's height, starts a
 * refresh and calls the refresh listener; a pull up while the list is at its end starts a load-more
 * and calls the load-more listener, unless no more data is set. The finish calls end those states;
 * finishLoadMoreWithNoMoreData keeps load-more off until the next refresh starts.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final int barHeight;
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeBar(context);
        footer = makeBar(context);
    }

    private static TextView makeBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextSize(13);
        bar.setTextColor(0xFF666666);
        bar.setVisibility(INVISIBLE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        setOffset(0);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            // The refresh ends at once: the list jumps back and the header hides, with no finished
            // message and no closing animation, unlike the library, which shows its finished state
            // and slides the header away.
            setState(IDLE, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            setState(IDLE, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == PULL_DOWN || state == PULL_UP || startPull(dy)) {
                    // the bar follows the finger at half its speed
                    setOffset(state == PULL_DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == PULL_DOWN) {
                    if (released && offset >= barHeight) {
                        noMoreData = false;
                        // On release the list jumps straight to the header height, while the
                        // library animates it there.
                        setState(REFRESHING, barHeight);
                        if (refreshListener != null) {
                            refreshListener.onRefresh(this);
                        }
                    } else {
                        setState(IDLE, 0);
                    }
                } else if (state == PULL_UP) {
                    if (released && -offset >= barHeight && !noMoreData) {
                        // A load-more likewise jumps to the footer height with no animation, and
                        // finishLoadMore snaps it back at once, unlike the library's animated
                        // footer.
                        setState(LOADING, -barHeight);
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore(this);
                        }
                    } else {
                        setState(IDLE, 0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger moved past the touch slop toward an end the list cannot scroll to. */
    private boolean startPull(float dy) {
        if (state != IDLE || content == null) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            state = PULL_DOWN;
            return true;
        }
        if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            state = PULL_UP;
            return true;
        }
        return false;
    }

    private void setState(int state, float offset) {
        this.state = state;
        setOffset(offset);
    }

    /** Moves the list by offset (down for refresh, up for load-more) and shows the bar it uncovers. */
    private void setOffset(float offset) {
        this.offset = offset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        header.setTranslationY(offset - barHeight);
        header.setText(state == REFRESHING ? "正在刷新..." : offset >= barHeight ? "释放立即刷新" : "下拉可以刷新");
        footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        footer.setTranslationY(barHeight + offset);
        footer.setText(noMoreData ? "没有更多数据了" : state == LOADING ? "正在加载..." : -offset >= barHeight ? "释放立即加载" : "上拉加载更多");
    }
}
