package com.garderio.cosplay.home

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNet
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The user's system messages, 10 a page, with a "mark all read" button. On leaving, the user info
 * is reloaded so the unread badges on the tabs refresh.
 */
class GMsgActivity : BaseActivity() {

    var recyclerView: RecyclerView? = null
    var refLayout: SmartRefreshLayout? = null
    var page = 1
    val list = mutableListOf<Map<String, Any>>()
    /**
     * The adapter keeps this same list instance, and marks or deletes rows in it.
     */
    val adapter = GMsgAdapter(this, list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_msg)
        val navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar.title = "系统消息"
        navBar.back?.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.readAllBtn).setOnClickListener {
            makeAllRead()
        }

        recyclerView = findViewById(R.id.recyclerView)
        val layout = LinearLayoutManager(this)
        layout.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layout
        recyclerView?.adapter = adapter

        refLayout = findViewById(R.id.refLayout)
        refLayout?.setOnLoadMoreListener { page++; loadData() }
        refLayout?.setOnRefreshListener { page = 1; loadData() }

        showLoading()
        loadData()
    }

    fun loadData() {
        UserNetAction.getMsg(GPub.getUser().much_id, page) {
            loadDataFinished(it)
        }
    }

    fun loadDataFinished(rev: NetRev<List<Map<String, Any>>>) {
        dismissLoading()
        refLayout?.finishLoadMore()
        refLayout?.finishRefresh()
        if (rev.isOK()) {
            val info = rev.info
            // A page shorter than 10 rows is the last one.
            if (info.size < UserNet.PAGE_SIZE) {
                refLayout?.finishLoadMoreWithNoMoreData()
            }
            // Page 1 replaces the list, and later pages append to it.
            if (page == 1) {
                list.clear()
            }
            list.addAll(info)
            adapter.notifyDataSetChanged()
        } else {
            // the failed page is asked for again by the next load-more
            if (page > 1) page--
            GPub.showMsg(rev.msg)
        }
    }

    /**
     * On success the list is loaded again from page 1, so every row shows the server's status.
     */
    fun makeAllRead() {
        showLoading()
        UserNetAction.makeAllMsgRead(GPub.getUser().much_id) {
            if (it.isOK()) {
                page = 1
                loadData()
            } else {
                dismissLoading()
                GPub.showMsg(it.msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GPub.loadUserInfo(false)
    }

}
