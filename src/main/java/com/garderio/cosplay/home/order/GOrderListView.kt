/*
 * Shows one tab of the current user's orders as a paged list that can be pulled to refresh and
 * scrolled to load more. Pages come from UserNetAction.myOrderList for the user and orderType, and
 * loadDataFinished either replaces or extends the list that GOrderAdapter draws. Row actions from
 * the adapter either open the detail or return screen, or show refund dialogs that reload the list
 * on success. The view registers for GOODS_GIVE_BACK_SUCCESS when constructed, reloads when it
 * arrives, and unregisters when detached. applyRefund needs baseActivity to be set first.
 */
package com.garderio.cosplay.home.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.dialog.GAlertDialog
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNet
import com.garderio.cosplay.net.UserNetAction
import com.garderio.qmlkit.tools.GNotificationCenter
import com.garderio.qmlkit.tools.GRead
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GOrderListView : ConstraintLayout, GOrderAdapter.OrderHandleListener,
    GNotificationCenter.ReceiverInterface {
    var baseActivity: BaseActivity? = null
    var recyclerView: RecyclerView? = null
    var refLayout: SmartRefreshLayout? = null
    /**
     * The adapter holds this same list, so it is changed in place and then the adapter is told to
     * redraw.
     */
    private val list = mutableListOf<Map<String, Any>>()
    /**
     * Pages start at 1, and load-more raises the number before it sends the request.
     */
    var page = 1
    var orderType = "tab1"

    private var adapter: GOrderAdapter? = null
    constructor(context: Context) : super(context) {
        loadView(context)
        registerReceiver()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadView(context)
        registerReceiver()
    }

    fun loadView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_ref_recycler, this)
        recyclerView = findViewById(R.id.recyclerView)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = manager
        adapter = GOrderAdapter(context, list)
        adapter?.setOrderHandleListener(this)
        recyclerView?.adapter = adapter

        refLayout = findViewById(R.id.refLayout)
        // Because page rises before the request, a failed load-more is rolled back in
        // loadDataFinished.
        refLayout?.setOnLoadMoreListener { ++page
            loadData()
        }

        refLayout?.setOnRefreshListener {
            page = 1
            loadData()
        }
    }

    fun reloadData() {
        page = 1
        loadData()
    }
    fun loadData() {
        UserNetAction.myOrderList(GPub.user.much_id, orderType, page) {
            loadDataFinished(it)
        }
    }

    fun loadDataFinished(rev: NetRev<List<Map<String, Any>>>) {
        // Both indicators are stopped whichever gesture started the load, so the running one
        // always finishes.
        refLayout?.finishLoadMore()
        refLayout?.finishRefresh()
        if (rev.isOK) {
            val info = rev.info
            // Fewer than a full page means nothing more to load
            if (info.size < UserNet.PAGE_SIZE) {
                refLayout!!.finishLoadMoreWithNoMoreData()
            }
            // Page 1 replaces the rows. For example, a refresh after three loaded pages clears
            // them all and then adds only the new first page.
            if (page == 1) {
                list.clear()
            }
            list.addAll(info)
            adapter?.notifyDataSetChanged()
        } else if (page > 1) {
            // The failed page is asked for again by the next load-more.
            page--
        }
    }

    override fun gotoDetail(info: Map<String, Any>) {
        val intent = Intent(context, GOrderDetailActivity::class.java)
        val b = Bundle()
        // The order id is read from the row's "id" key and passed on under the same key.
        var id = GRead.getInt("id", info)
        b.putInt("id", id)
        intent.putExtras(b)
        context.startActivity(intent)
    }

    //申请退款
    override fun applyRefund(info: Map<String, Any>) {
        val id = GRead.getInt("id", info)
        // This throws if baseActivity has not been set.
        val dialog = GApplyRefundDialog(baseActivity!!, id)
        dialog.applyRefundSuccess = {
            reloadData()
        }

        dialog.show()
    }

    override fun cancelApplyRefund(info: Map<String, Any>) {
        val dialog =
            GAlertDialog(context, "取消退款确认", "确认要取消退款吗?")
        dialog.show()
        // One view keeps only one click listener, so this one replaces any the dialog set. That is
        // why it dismisses the dialog itself before it cancels.
        dialog.findViewById<Button>(R.id.doneBtn).setOnClickListener {
            dialog.dismiss()
            val id = GRead.getInt("id", info)
            cancelApply(id)
        }
    }

    fun cancelApply(id: Int) {
        // The loading indicator is closed in the callback on both outcomes, and the server message
        // is shown either way. Only success reloads the list.
        baseActivity?.showLoading()
        UserNetAction.cancelApplyRefund(GPub.user.much_id, id) {
            baseActivity?.dismissLoading()
            if (it.isOK) {
                reloadData()
            }
            GPub.showMsg(it.msg)
        }
    }

    //退货
    override fun returnAction(info: Map<String, Any>) {
        var intent = Intent(context, GGiveBackActivity::class.java)
        var b = Bundle()
        // These extras carry the order id and the product details that the return screen receives.
        b.putInt("id", GRead.getInt("id", info))
        b.putString("name", GRead.getStr("product_name", info))
        b.putString("imgUrl", GRead.getStr("product_img", info))
        b.putString("time", GRead.getStr("buy_time", info))
        b.putString("size", GRead.getStr("size", info))
        intent.putExtras(b)
        context.startActivity(intent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterReceiver()
    }

    fun registerReceiver() {
        GNotificationCenter.defaultCenter().registerReceiver(
            "GOODS_GIVE_BACK_SUCCESS",
            this
        )
    }

    fun unregisterReceiver() {
        GNotificationCenter.defaultCenter().unregisterReceiver(
            "GOODS_GIVE_BACK_SUCCESS",
            this
        )
    }

    override fun onReceiveNotification(ctx: Context?, action: String?, intent: Intent?) {
        // A null action becomes an empty string, which matches no branch and is ignored.
        val act = action ?: ""
        when (act) {
            "GOODS_GIVE_BACK_SUCCESS" -> {
                reloadData()
            }
        }

    }

}
