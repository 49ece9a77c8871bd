/*
 * Lists the zones the current user manages. Creation wires the nav bar, the list and
 * pull-to-refresh, then starts the first load with a spinner. Each response goes through
 * loadDataFinished, which rebuilds the shared list the adapter reads and tells the adapter to
 * redraw.
 */
package com.garderio.cosplay.mine

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.timeline.GTimeLineListCatAdapter
import com.garderio.qmlkit.tools.GRead
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GZoneManageActivity : BaseActivity() {

    var recyclerView : RecyclerView ?= null
    var refLayout : SmartRefreshLayout ?= null
    /**
     * The adapter holds this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    val list = mutableListOf<Map<String, Any>>()
    val adapter = GTimeLineListCatAdapter(this, list)

    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_zone_manage)

        // navBar
        findViewById<GMainNavBar>(R.id.navBar)?.also {
            it.back?.setOnClickListener{finish()}
        }

        // list
        recyclerView = findViewById(R.id.recyclerView)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = manager
        recyclerView?.adapter = adapter

        refLayout = findViewById(R.id.refLayout)
        // Load-more is switched off, so only the first load and pull-to-refresh call loadData, and
        // page is only ever set to 1.
        refLayout?.setEnableLoadMore(false)
        refLayout?.setOnRefreshListener{
            page = 1
            loadData()
        }

        // load data
        showLoading()
        loadData()
    }

    fun loadData(){
        UserNetAction.getMyManageZone(GPub.user.much_id){
            rev->
            loadDataFinished(rev)
        }
    }

    fun loadDataFinished(rev : NetRev<List<Map<String,Any>>>){
        // Both finish calls run on every response, so whichever of the refresh or load-more
        // spinners is active stops. A failed response leaves the list as it was.
        dismissLoading()
        refLayout!!.finishLoadMore()
        refLayout!!.finishRefresh()
        if (rev.isOK){
            // A reply with fewer than 10 items, say 7, marks the list as having no more data.
            if (rev.info.size < 10){
                refLayout!!.finishLoadMoreWithNoMoreData()
            }
            if (page == 1){
                list.clear()
            }

            for (item in rev.info){
                val tory_id = GRead.getInt("tory_id", item)
                // entries with tory_id 20 are left out
                if (tory_id == 20){
                    continue
                }
                list.add(item)

            }
            adapter.notifyDataSetChanged()
        }
    }

}
