/*
 * Shows a paged, pull-to-refresh timeline for `userId`, fetched from either the published or the
 * unpublished timeline endpoint depending on `publish`. `loadData` sends a request for the current
 * `page`, and `loadDataFinished` flattens the day groups in the reply into the shared `list` that
 * the adapter draws. Refresh and load-more both go through `page`, so that counter decides whether
 * a reply replaces the list or is appended to it. While the view is registered, a
 * `TIME_LINE_DETAIL_CHANGED` notification swaps a single entry in place.
 */
package com.garderio.cosplay.view.timeline

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNetAction
import com.garderio.qmlkit.tools.GNotificationCenter
import com.garderio.qmlkit.tools.GRead
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GMyTimeLineView : ConstraintLayout, GNotificationCenter.ReceiverInterface {

    private val TAG = "GMyTimeLineView"

    constructor(context: Context) : super(context) {
        loadView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadView(context)
    }

    /**
     * Sent with every request, so it must be set before the first load.
     */
    var userId: Int = 0

    private var adapter: GMyTimeLineAdapter? = null
    /**
     * The adapter holds this same list object, so every change here needs a notify call
     * afterwards.
     */
    private val list = mutableListOf<MutableMap<String, Any?>>()
    var refLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    /**
     * True selects `userTimeLine`, false selects `myUnPublishTimeLine`.
     */
    var publish = true

    fun loadView(context: Context?) {
        // Registered here, during construction, and again in onAttachedToWindow. It is removed in
        // onDetachedFromWindow.
        registerReceiver()
        LayoutInflater.from(context).inflate(R.layout.view_ref_recycler, this)
        recyclerView = findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(this.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        adapter = GMyTimeLineAdapter(this.context, list)
        recyclerView?.adapter = adapter

        refLayout = findViewById(R.id.refLayout)
        // Load-more advances `page` before fetching, and a failed load takes it back. A
        // pull-to-refresh resets it to 1, which makes loadDataFinished replace the list instead of
        // appending.
        refLayout?.setOnLoadMoreListener {
            page++
            loadData()
        }
        refLayout?.setOnRefreshListener {
            page = 1
            loadData()
        }
    }

    var page = 1

    fun reloadData() {
        page = 1
        loadData()
    }

    /**
     * Does not touch `page`; callers set it first.
     */
    fun loadData() {
        if (publish) {
            UserNetAction.userTimeLine(GPub.getUser().much_id, page, userId) {
                loadDataFinished(it)
            }
        } else {
            UserNetAction.myUnPublishTimeLine(GPub.getUser().much_id, page, userId) {
                loadDataFinished(it)
            }
        }
    }

    /**
     * Each element of `rev.info` is one day group with `month`, `day` and a nested `list` of
     * entries.
     */
    fun loadDataFinished(rev: NetRev<List<Map<String, Any>>>) {
        refLayout?.finishLoadMore()
        refLayout?.finishRefresh()
        if (rev.isOK()) {
            val info = rev.info
            // The threshold counts day groups, not entries. A reply with 7 days stops further
            // load-more even if those days hold 30 entries.
            if (info.size < 10) {
                refLayout!!.finishLoadMoreWithNoMoreData()
            }
            // The list is cleared only once the reply arrives, so old items stay on screen until
            // then.
            if (page == 1) {
                list.clear()
            }
            if (info.size > 0) {
                for (i in 0 until info.size) {
                    // Shadows the outer `info`. The nested `list` below likewise shadows the
                    // field, which is why the field is reached as `this.list`.
                    val info = info[i]
                    val month = GRead.getStr("month", info)
                    val day = GRead.getStr("day", info)
                    val list = GRead.getList("list", info)
                    if (list.size > 0) {
                        for (j in 0 until list.size) {
                            val itemObj = list[j] as MutableMap<String, Any?>?
                            if (itemObj != null) {
                                // the first entry of a day carries that day's month and day
                                if (j == 0) {
                                    itemObj["month"] = month
                                    itemObj["day"] = day
                                }
                                this.list.add(itemObj)
                            }
                        }
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        } else if (page > 1) {
            page--
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerReceiver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterReceiver()
    }

    fun registerReceiver() {
        GNotificationCenter.defaultCenter().registerReceiver("TIME_LINE_DETAIL_CHANGED", this)
        Log.e(TAG, "onAttachedToWindow: 监听通知 " + "TIME_LINE_DETAIL_CHANGED")
    }

    fun unregisterReceiver() {
        GNotificationCenter.defaultCenter().unregisterReceiver("TIME_LINE_DETAIL_CHANGED", this)
        Log.e(TAG, "onDetachedFromWindow: 移除通知 " + "TIME_LINE_DETAIL_CHANGED")
    }

    /**
     * The position comes from the sender, and the list may have been reloaded since then. The
     * bounds check and the `id` comparison keep the update from landing on a different entry. For
     * example, position 3 with a list of size 2 is ignored.
     */
    override fun onReceiveNotification(context: Context?, name: String, intent: Intent) {
        if (name == "TIME_LINE_DETAIL_CHANGED") {
            val bundle = intent.extras!!
            val position = bundle.getInt("TIME_LINE_DETAIL_CHANGED_KEY_POSITION", -1)
            val timeLineJson = bundle.getString("TIME_LINE_DETAIL_CHANGED_KEY_DETAIL")
            val gson = Gson()
            val timeLineDetail = gson.fromJson<MutableMap<String, Any?>>(timeLineJson, object : TypeToken<Map<String, Any>>() {}.type)
            if (position != -1 && position < list.size) {
                val item = list[position]
                if (GRead.getInt("id", item) == GRead.getInt("id", timeLineDetail)) {
                    list[position] = timeLineDetail
                    adapter!!.notifyItemChanged(position)
                }
            }
        }
    }

}
