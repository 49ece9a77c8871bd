/*
 * Shows the user's orders under a five-tab segment control, where each tab owns one order list
 * view from the layout. Switching tabs hides the previously visible list and shows the new one. On
 * a tab's first visit, its list is given an order type and this activity, then loaded. The
 * starting tab comes from the intent extras and defaults to 0.
 */
package com.garderio.cosplay.home.order

import android.os.Bundle
import android.view.View

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.R
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.view.GSegment

class GMyOrderActivity: BaseActivity() {


    /**
     * Holds the tab currently shown. showView reads it to find the view to hide before overwriting
     * it.
     */
    var index: Int = 0

    var unsendView: GOrderListView? = null
    var sendedView: GOrderListView? = null
    var applyView: GOrderListView? = null
    var applyDoneView: GOrderListView? = null
    var doneView: GOrderListView? = null

    /**
     * Each position in this array is a segment index. showView looks up views by that position, so
     * the order must match both the segment's tabs and the per-index branches below.
     */
    val rIds = arrayOf(R.id.unsendView, R.id.sendedView, R.id.applyView, R.id.applyDoneView, R.id.doneView)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_my_order)

        val navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar?.getBack()?.setOnClickListener {
            finish()
        }


        val bundle = intent.extras
        if (bundle != null) {
            index = bundle.getInt("index")
        }

        val segment = findViewById<GSegment>(R.id.segment)
        segment.setSelectedIndex(index)
        segment.setOnSelectedIndexChangedListener {
            index: Int -> showView(index)
        }

        // On this first call the old and new index are equal, so the same view is hidden, then
        // shown and initialized.
        showView(index)
    }

    /**
     * idx must be between 0 and 4, or the rIds lookup throws.
     */
    fun showView(idx: Int) {

        val lastView = findViewById<GOrderListView>(rIds[index])
        lastView.visibility = View.GONE

        index = idx
        val currentView = findViewById<GOrderListView>(rIds[index])
        currentView.visibility = View.VISIBLE

        // Each branch does its work only once, because the field stays null until that tab is
        // first shown. Data therefore loads only on the first visit, and returning to a tab keeps
        // its earlier content without reloading.
        if (index == 0) {
            if (unsendView == null) {
                unsendView = currentView
                unsendView?.orderType = "tab1"
                unsendView?.baseActivity = this
                unsendView?.reloadData()
            }
        }

        if (index == 1) {
            if (sendedView == null) {
                sendedView = currentView
                sendedView?.orderType = "tab2"
                sendedView?.baseActivity = this
                sendedView?.reloadData()
            }
        }

        if (index == 2) {
            if (applyView == null) {
                applyView = currentView
                applyView?.orderType = "tab3"
                applyView?.baseActivity = this
                applyView?.reloadData()
            }
        }

        if (index == 3) {
            if (applyDoneView == null) {
                applyDoneView = currentView
                applyDoneView?.orderType = "tab4"
                applyDoneView?.baseActivity = this
                applyDoneView?.reloadData()
            }
        }

        if (index == 4) {
            if (doneView == null) {
                doneView = currentView
                doneView?.orderType = "tab5"
                doneView?.baseActivity = this
                doneView?.reloadData()
            }
        }
    }


}
