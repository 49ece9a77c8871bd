/*
 * Shows the user's gifts in a vertical list with pull-to-refresh and paged load-more. The page
 * counter and list are shared state: refresh resets page to 1, and load-more advances it.
 * loadDataFinished merges each response into list, which the adapter reads by reference.
 */
package com.garderio.cosplay.mine

import android.os.Bundle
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

class GMyGiftActivity : BaseActivity() {

    var recyclerView:RecyclerView? = null
    var refLayout:SmartRefreshLayout? = null
    var page = 1
    /**
     * This same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    val list = mutableListOf<Map<String,Any>>()
    val adapter = GMyGiftAdapter(this, list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_my_gift)
        var navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar?.getBack()?.setOnClickListener {
            finish()
        }

        recyclerView = findViewById(R.id.recyclerView)
        var layout = LinearLayoutManager(this)
        layout.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layout
        recyclerView?.adapter = adapter

        refLayout = findViewById(R.id.refLayout)
        // The page is incremented before the request. A failed load-more rolls it back.
        refLayout?.setOnLoadMoreListener {
            page++
            loadData()
        }


        refLayout?.setOnRefreshListener {
            page = 1
            loadData()
        }

        showLoading()
        loadData()
    }

    fun loadData() {
        UserNetAction.myGift(GPub.getUser().much_id,page, {
            loadDataFinished(it)
        })
    }

    /**
     * Ends the loading indicator and both the refresh and load-more animations before checking the
     * result, so a failure never leaves a spinner running.
     */
    fun loadDataFinished(rev:NetRev<List<Map<String, Any>>>) {
        dismissLoading()
        refLayout!!.finishLoadMore()
        refLayout!!.finishRefresh()
        if (rev.isOK()) {
            var info = rev.getInfo()
            // A page with fewer than PAGE_SIZE items is taken as the last one, so load-more is
            // switched off.
            if (info.size < UserNet.PAGE_SIZE) {
                refLayout!!.finishLoadMoreWithNoMoreData()
            }
            // Page 1 comes from the first load or from a refresh, so it replaces the list instead
            // of appending to it.
            if (page == 1) {
                list.clear()
            }
            list.addAll(info)
            adapter.notifyDataSetChanged()
        } else if (page > 1) {
            page--
        }
    }

}
