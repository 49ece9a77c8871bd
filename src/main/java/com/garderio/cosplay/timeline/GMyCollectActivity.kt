/*
 * A collections screen that switches between two lists with a GSegment. Index 1 hides the
 * GTimeLineView, shows the ActionView and loads its collected actions; any other index shows the
 * timeline and hides the action view. The timeline is set to collect mode once, at creation.
 */
package com.garderio.cosplay.timeline

import android.os.Bundle
import android.view.View
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.R
import com.garderio.cosplay.timeline.view.ActionView
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.timeline.GTimeLineView
import com.garderio.qmlkit.view.GSegment

class GMyCollectActivity : BaseActivity() {

    var navBar: GMainNavBar? = null

    var timeLineView: GTimeLineView? = null

    lateinit var actionView: ActionView

    lateinit var segment: GSegment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_my_collect)

        navBar = findViewById(R.id.navBar)
        if (navBar != null) {
            navBar?.back?.setOnClickListener {
                finish()
            }
        }

        timeLineView = findViewById(R.id.timeLineView)
        timeLineView?.setForCollect(true)

        actionView = findViewById(R.id.actionView)

        segment = findViewById(R.id.segment)
        segment.setOnSelectedIndexChangedListener { i ->
            if (i == 1) {
                timeLineView?.visibility = View.GONE
                actionView.visibility = View.VISIBLE
                // The collected actions are requested again each time index 1 is selected, not
                // just the first time.
                actionView.loadDataForType(ActionView.ActionType.collect)
            } else {
                // Switching back only changes visibility, and the timeline keeps what it already
                // shows.
                timeLineView?.visibility = View.VISIBLE
                actionView.visibility = View.GONE
            }
        }
    }

}
