/*
 * Shows a full-screen bottom dialog that lists the user's zones page by page and passes the map of
 * a tapped zone to didSelect. Refresh resets page to 1 and load-more advances it. Both go through
 * loadData, whose reply lands in loadDataFinished, which fills the list the adapter shares and
 * stops the refresh layout's indicators.
 */
package com.garderio.cosplay.timeline.publish

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.home.GBottomDialog
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNetAction
import com.garderio.qmlkit.tools.GRead
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GMyZoneDialog(context: BaseActivity):GBottomDialog(context,R.layout.dialog_my_zone) {


    var activity:BaseActivity? = null

    var bgView:ConstraintLayout? = null
    var didSelect:((list:Map<String,Any>)->Unit)? = null

    var refLayout:SmartRefreshLayout? = null
    val list = mutableListOf<Map<String,Any>>()
    var adapter:GMyZoneAdapter? = null
    var page = 1


    var recyclerView:RecyclerView? = null

    init {
        activity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window = window!!
        window.setGravity(Gravity.LEFT)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        bgView = findViewById(R.id.bgView)

        bgView?.setOnClickListener {
            dismiss()
        }

        recyclerView = findViewById(R.id.recyclerView)

        val ll = LinearLayoutManager(context)
        ll.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = ll

        // The adapter is given this same list object, so later additions and clears show up after
        // notifyDataSetChanged.
        adapter = GMyZoneAdapter(activity,list)
        recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener(object : GMyZoneAdapter.OnItemClickListener{
            override fun itemClick(position: Int) {
                // Taps are ignored while didSelect is unset. The position indexes list directly,
                // so it has to match the adapter's rows.
                if (didSelect != null){
                    didSelect?.invoke(list[position])
                }

            }

        })


        refLayout = findViewById(R.id.refLayout)

        // page is raised before the request, so loadDataFinished lowers it again if that load-more
        // fails.
        refLayout?.setOnLoadMoreListener {
            page++
            loadData()
        }
        refLayout?.setOnRefreshListener {
            page = 1
            loadData()
        }

        loadData()
    }

    fun loadData(){

        UserNetAction.getRightZone(GPub.user.much_id,GPub.user.id,page){
            loadDataFinished(it)
        }

    }

    fun loadDataFinished(rev: NetRev<List<Map<String,Any>>>){

        // Both indicators are stopped whatever the outcome, since either refresh or load-more may
        // have started this request.
        refLayout?.finishLoadMore()
        refLayout?.finishRefresh()

        if (rev.isOK){
            val info = rev.info

            // The check counts the reply before filtering, so a full page of 10 that holds the
            // left-out zone adds 9 rows and still keeps load-more enabled.
            if (info.size<10){
                refLayout?.finishLoadMoreWithNoMoreData()
            }

            // Page 1 replaces the list, and later pages append to it.
            if (page == 1){
                list.clear()
            }

            for (i in 0..info.size-1){
                val t = info[i]

                // the zone with id 20 is left out of the list
                if (GRead.getInt("id",t) != 20){
                    list.add(t)
                }

            }

            adapter!!.notifyDataSetChanged()
        }else if (page > 1){
            // the failed page is asked for again by the next load-more
            page--
        }
    }
}
