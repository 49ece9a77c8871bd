/*
 * Hosts a pull-to-refresh, vertically scrolling list of items fetched page by page from one of
 * three server lists, chosen by ActionType. The refresh and load-more gestures set page and call
 * loadData, and loadDataForType switches the source, sets the adapter's inCollect flag and
 * restarts at page 1. loadData starts the request for the current type. Its callback stops the
 * indicators, then either clears or appends to the shared list, or on failure shows a message and
 * rolls the page back.
 */
package com.garderio.cosplay.timeline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNetAction
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ActionView : ConstraintLayout {
    lateinit var refLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ActionAdapter
    /**
     * The adapter receives this same list object, so loadData changes it in place and calls
     * notifyDataSetChanged instead of creating a new adapter.
     */
    private val list = mutableListOf<Map<String, Any>>()

    /**
     * Pages start at 1. Refresh resets to 1, and load-more increments the page before requesting;
     * a failed request takes it back.
     */
    var page = 1
    /**
     * The type stays normal until loadDataForType is called, so a plain reloadData requests the
     * general list.
     */
    private var type = ActionType.normal
    /**
     * Only the joined branch reads this.
     */
    var userId: Int? = null

    enum class ActionType {
        normal,
        collect,
        joined
    }

    constructor(context: Context) : super(context) {
        loadView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadView(context)
    }

    fun loadView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_ref_recycler, this)

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        var manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager

        adapter = ActionAdapter(list, context)
        recyclerView.adapter = adapter

        //下拉刷新
        refLayout = findViewById<SmartRefreshLayout>(R.id.refLayout)
        refLayout.setOnLoadMoreListener {
            // The page is incremented before the request so the callback sees the page it asked
            // for; the failure path undoes this.
            page++
            loadData()
        }
        refLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
    }

    fun loadDataForType(type: ActionType) {
        this.type = type
        // This is set before the reload so rows bound from the new data already know whether they
        // are in the collect list.
        this.adapter.inCollect = this.type == ActionType.collect
        reloadData()
    }

    fun reloadData() {
        page = 1
        loadData()
    }

    fun loadData() {
        if (this.type == ActionType.normal) {
            UserNetAction.actionList(page, 0)
            { it: NetRev<List<Map<String, Any>>> ->
                refLayout.finishLoadMore()
                // Both indicators are stopped, whichever gesture started the request, or if none
                // did.
                refLayout.finishRefresh()

                if (it.isOK()) {
                    var info = it.getInfo()

                    // A short page ends paging: 7 items shows no more data, while exactly 10
                    // leaves load-more enabled even if the next page turns out empty.
                    if (info.size < 10) {
                        refLayout.finishLoadMoreWithNoMoreData()
                    }

                    // Page 1 replaces the list, and later pages are appended to it.
                    if (page == 1) {
                        list.clear()
                    }
                    list.addAll(info)

                    adapter.notifyDataSetChanged()
                } else {
                    if (page > 1) {
                        // For example, a failed load of page 3 sets page back to 2, so the next
                        // load-more asks for 3 again; page 1 is never decremented, and the list is
                        // left unchanged.
                        page--
                    }
                    var msg = it.getMsg()
                    // Shows the response message, or the fixed fallback text when the message is
                    // null.
                    GPub.showMsg(msg ?: "网络异常")
                }
            }
        }

        // The collect and joined branches handle responses exactly as the normal branch does; only
        // the request differs.
        if (this.type == ActionType.collect) {
            UserNetAction.actionCollectPage(page)
            { it: NetRev<List<Map<String, Any>>> ->
                refLayout.finishLoadMore()
                refLayout.finishRefresh()

                if (it.isOK()) {
                    var info = it.getInfo()

                    if (info.size < 10) {
                        refLayout.finishLoadMoreWithNoMoreData()
                    }

                    if (page == 1) {
                        list.clear()
                    }
                    list.addAll(info)

                    adapter.notifyDataSetChanged()
                } else {
                    if (page > 1) {
                        page--
                    }
                    var msg = it.getMsg()
                    GPub.showMsg(msg ?: "网络异常")
                }
            }
        }

        if (this.type == ActionType.joined) {
            // This branch requests pages for userId, or the current user's id when it is not set.
            UserNetAction.joinedActivityPage(page, userId ?: GPub.getUser().id)
            { it: NetRev<List<Map<String, Any>>> ->
                refLayout.finishLoadMore()
                refLayout.finishRefresh()

                if (it.isOK()) {
                    var info = it.getInfo()

                    if (info.size < 10) {
                        refLayout.finishLoadMoreWithNoMoreData()
                    }

                    if (page == 1) {
                        list.clear()
                    }
                    list.addAll(info)

                    adapter.notifyDataSetChanged()
                } else {
                    if (page > 1) {
                        page--
                    }
                    var msg = it.getMsg()
                    GPub.showMsg(msg ?: "网络异常")
                }
            }
        }

    }
}
