/*
 * Shows a list of help questions and opens an in-app customer chat. onCreate wires the list, then
 * loadData asks UserNetAction.getQuestion for the current page. The reply goes to
 * loadDataFinished, which fills the list that the adapter also holds. The page counter is shared
 * by the refresh listeners, loadData and loadDataFinished, so it must be set before each request.
 */
package com.garderio.cosplay.mine

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sobot.chat.SobotApi
import com.sobot.chat.api.model.Information

class GServiceActivity : BaseActivity() {

    var recyclerView: RecyclerView? = null
    var refLayout: SmartRefreshLayout? = null
    var page = 1
    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called, never replaced.
     */
    val list = mutableListOf<Map<String, Any>>()
    val adapter = GServiceAdapter(this@GServiceActivity, list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_service)

        // 返回按钮
        val navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar?.back?.setOnClickListener {
            finish()
        }

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        val manager = LinearLayoutManager(this@GServiceActivity)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = manager

        recyclerView?.adapter = adapter

        refLayout = findViewById<SmartRefreshLayout>(R.id.refLayout)
        // Each gesture sets page before loading, because loadDataFinished uses page == 1 to choose
        // between replacing and appending.
        refLayout?.setOnLoadMoreListener { page++; loadData() }
        refLayout?.setOnRefreshListener { page = 1; loadData() }
        // With both gestures off, only the first load of page 1 runs; the listeners above act only
        // if these are turned back on.
        refLayout?.setEnableLoadMore(false)
        refLayout?.setEnableRefresh(false)

        showLoading()
        loadData()

        // 客服按钮
        val customerBtn = findViewById<ImageView>(R.id.customerBtn)
        customerBtn.setOnClickListener {

            // The app key is set on the Information object before SobotApi opens the chat screen
            // for this activity.
            val info  = Information()
            info.app_key = "YOUR_SOBOT_APP_KEY"
            SobotApi.startSobotChat(this@GServiceActivity, info)
        }

    }

    fun loadData() {
        UserNetAction.getQuestion(GPub.user.much_id, page) {
            loadDataFinished(it)
        }
    }

    /**
     * Loading indicators are ended for any reply. On success a page with fewer than 10 items, for
     * example 7, marks no more data; page 1 clears the list first. On failure the list is left as
     * it was.
     */
    fun loadDataFinished(rev: NetRev<List<Map<String, Any>>>) {
        dismissLoading()
        refLayout!!.finishLoadMore()
        refLayout!!.finishRefresh()
        if (rev.isOK()) {
            val info = rev.info
            if (info.size < 10) {
                refLayout!!.finishLoadMoreWithNoMoreData()
            }
            if (page == 1) {
                list.clear()
            }
            list.addAll(info)
            adapter.notifyDataSetChanged()
        }
    }

}
