/*
 * Shows a pull-to-refresh list of point or balance records, paged from the server. loadView
 * inflates the layout and wires the refresh and load-more gestures; both set page and call
 * loadData. loadData picks the request by type, and loadDataFinished stops the spinners, then
 * replaces or extends the list and redraws through the adapter. Set type before calling
 * reloadData, because every request reads it.
 */
package com.garderio.cosplay.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNet
import com.garderio.cosplay.net.UserNetAction
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GDetailView : ConstraintLayout {




    enum class Type { POINT, BALANCE }



    /**
     * Although the fields are declared below, Kotlin runs their initializers right after the super
     * call and before this body, so loadView finds list already created.
     */
    constructor(context: Context?) : super(context) {
        this.loadView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.loadView(context)
    }

    var recyclerView: RecyclerView? = null
    var refLayout: SmartRefreshLayout? = null
    /**
     * Filled only by loadDataFinished: it is cleared when page 1 arrives, and rows are appended
     * for later pages.
     */
    private val list: MutableList<Map<String, Any>> = ArrayList()
    private var adapter: GDetailAdapter? = null

    var type = Type.POINT

    /**
     * Pages start at 1. Load-more increments the page before requesting, and a failed load-more
     * steps it back, while refresh and reloadData reset it to 1.
     */
    var page = 1

    fun loadView(context: Context?){
        LayoutInflater.from(context).inflate(R.layout.view_ref_recycler, this)

        recyclerView = this.findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(this.context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        this.adapter = GDetailAdapter(this.context, list)
        recyclerView?.adapter = adapter




        refLayout = this.findViewById(R.id.refLayout)
        refLayout?.setOnLoadMoreListener{ refreshLayout ->

            this.page = this.page + 1
            this.loadData()
        }
        refLayout?.setOnRefreshListener{ refreshLayout ->

            this.page = 1

            this.loadData()
        }
    }

    fun reloadData(){
        this.page = 1
        this.loadData()
    }

    fun loadData(){
        if(this.type == Type.BALANCE){
            UserNetAction.getBalanceRecord(
                GPub.getUser().much_id,
                this.page
            ){
                this.loadDataFinished(it)
            }
        }
        if(this.type == Type.POINT){
            UserNetAction.getPointRecord(
                GPub.getUser().much_id,
                this.page
            ){
                this.loadDataFinished(it)
            }
        }


    }

    /**
     * Example: if page 3 fails, page drops to 2, so the next load-more asks for 3 again. A failed
     * page 1 leaves page and the list as they were.
     */
    fun loadDataFinished(rev: NetRev<List<Map<String, Any>>>){
        // Both spinners are stopped whichever gesture started the request, so this one handler
        // serves refresh, load-more and reloadData.
        refLayout?.finishLoadMore()
        refLayout?.finishRefresh()

        if(rev.isOK){

            val arr = rev.info

            // fewer than a full page means there is nothing more to load
            if(arr.size < UserNet.PAGE_SIZE){
                refLayout?.finishLoadMoreWithNoMoreData()
            }

            // Page 1 replaces the rows, so a refresh does not duplicate them; later pages append.
            if(this.page == 1){
                this.list.clear()
            }

            this.list.addAll(arr)
            this.adapter!!.notifyDataSetChanged()

        }else if(this.page > 1){
            // the failed page is asked for again by the next load-more
            this.page = this.page - 1
        }
    }


}
