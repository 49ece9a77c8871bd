/*
 * A pull-to-refresh list of tweets for one action, paged from UserNetAction.tweetListWithAction
 * using the page, actionId and sortType fields. A refresh or reloadData resets page to 1 and
 * replaces the list, and load-more raises page and appends to it. The adapter holds this same list
 * instance, so changing it and calling notifyDataSetChanged updates the rows.
 * reloladDataForSortType sets the action and sort, then loads page 1; until it runs, requests send
 * 0 for both.
 */
package com.garderio.cosplay.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ActionTweetView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        loadView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadView(context)
    }

    /**
     * Property initializers run before the secondary-constructor bodies that call loadView, so
     * this list already exists when the adapter is built from it.
     */
    private val list: MutableList<Map<String, Any>> = mutableListOf()

    lateinit var adapter: ActionTweetAdapter

    lateinit var refLayout: SmartRefreshLayout

    lateinit var recyclerView: RecyclerView

    var sortType: Int = 0

    var actionId: Int = 0

    var page: Int = 1

    fun loadView(context: Context) {

        LayoutInflater.from(context).inflate(R.layout.view_ref_recycler, this)

        recyclerView = findViewById(R.id.recyclerView)
        val manager = LinearLayoutManager(this.context)
        manager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = manager
        adapter = ActionTweetAdapter(list, context)
        recyclerView.adapter = adapter

        refLayout = findViewById(R.id.refLayout)
        refLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
        refLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

    }

    fun reloladDataForSortType(sortType: Int, actionId: Int) {
        this.sortType = sortType
        this.actionId = actionId
        reloadData()
    }


    fun reloadData() {
        page = 1
        loadData()
    }

    fun loadData() {
        UserNetAction.tweetListWithAction(page, actionId, sortType) {
            // This one callback serves both refresh and load-more, so both indicators are stopped
            // whatever the result.
            refLayout.finishLoadMore()
            refLayout.finishRefresh()

            if (it.isOK()) {
                val info = it.info
                // A page with fewer than 10 items is taken as the last one and load-more is turned
                // off; exactly 10 leaves it on.
                if (info.size < 10) {
                    refLayout.finishLoadMoreWithNoMoreData()
                }

                // Page 1 replaces the old rows and later pages append, so a refresh never shows
                // stale items below new ones.
                if (page == 1) {
                    list.clear()
                }
                list.addAll(info)
                adapter.notifyDataSetChanged()

            } else {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1) {
                    page--
                }
                GPub.showMsg(it.msg ?: "网络异常")
            }
        }
    }
}
