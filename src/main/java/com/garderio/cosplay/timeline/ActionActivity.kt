/*
 * Shows the activity_action layout, makes the nav bar's back control close the screen, and asks
 * its ActionView to load the normal action list once when the activity is created.
 */
package com.garderio.cosplay.timeline

import android.os.Bundle
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.R
import com.garderio.cosplay.timeline.view.ActionView
import com.garderio.cosplay.view.GMainNavBar

class ActionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_action)

        findViewById<GMainNavBar>(R.id.navBar)?.back?.setOnClickListener {
            finish()
        }

        findViewById<ActionView>(R.id.actionView)?.loadDataForType(ActionView.ActionType.normal)

    }
}
