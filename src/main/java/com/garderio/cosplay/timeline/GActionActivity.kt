/*
 * Hosts a GTimeLineView on the activity_g_action layout. The nav bar's back control closes the
 * screen, and in onCreate the timeline is given zone id 20 and then loaded.
 */
package com.garderio.cosplay.timeline

import android.os.Bundle
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.R
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.timeline.GTimeLineView

class GActionActivity : BaseActivity() {

    var navBar: GMainNavBar? = null

    var timeLineView: GTimeLineView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_action)

        navBar = findViewById(R.id.navBar)
        if (navBar != null) {
            navBar?.back?.setOnClickListener {
                finish()
            }
        }

        timeLineView = findViewById(R.id.timeLineView)
        timeLineView?.setZoneId(20)
        timeLineView?.reloadData()
    }

}
