/*
 * Shows a user's zone, either the circles or the activities they joined, chosen by a segment
 * control. onCreate binds the views and registers the segment listener. It then takes the owner id
 * from the intent's "id" extra, falling back to the signed-in user, and sets the heading. Finally
 * it wires the back button and hands the id to the circle timeline.
 */
package com.garderio.cosplay.timeline

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.timeline.view.ActionView
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.timeline.GTimeLineCatView
import com.garderio.qmlkit.view.GSegment

class GMyZoneActivity : BaseActivity() {

    /**
     * Heading whose wording depends on the selected segment and on whether the zone is the
     * signed-in user's own.
     */
    lateinit var totalLa: TextView
    lateinit var actionView: ActionView
    lateinit var segment: GSegment
    var timeLineCatView: GTimeLineCatView? = null
    var navBar: GMainNavBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_my_zone)
        totalLa = findViewById(R.id.totalLa)
        actionView = findViewById(R.id.actionView)
        segment = findViewById(R.id.segment)
        // Registered before timeLineCatView is looked up below, so the safe calls on it simply
        // skip the toggle if a change fires before then.
        segment.setOnSelectedIndexChangedListener(object : GSegment.OnSelectedIndexChangedListener{
            override fun selectedIndexChanged(index: Int){
                // the zone's owner, taken from the intent like below
                val userId = intent?.extras?.getInt("id", GPub.getUser().id) ?: GPub.getUser().id
                // Index 1 shows activities, and any other index shows circles; joined activities
                // are reloaded on each switch to index 1.
                if (index == 1) {
                    timeLineCatView?.visibility = View.GONE
                    actionView.visibility = View.VISIBLE
                    actionView.userId = userId
                    actionView.loadDataForType(ActionView.ActionType.joined)
                    if (userId == GPub.getUser().id) {
                        totalLa.text = "我加入的活动"
                    } else {
                        totalLa.text = "他/她加入的活动"
                    }
                } else {
                    // This branch only restores visibility; the circle timeline is not reloaded.
                    timeLineCatView?.visibility = View.VISIBLE
                    actionView.visibility = View.GONE
                    if (userId == GPub.getUser().id) {
                        totalLa.text = "我加入的圈子"
                    } else {
                        totalLa.text = "他/她加入的圈子"
                    }
                }
            }
        })

        // With no "id" extra, the id stays the signed-in user's, so the first-person circles
        // heading is shown.
        var userId = GPub.getUser().id
        if(intent?.extras != null){
            userId = intent.extras!!.getInt("id", userId)
        }
        if (userId == GPub.getUser().id) {
            totalLa.text = "我加入的圈子"
        } else {
            totalLa.text = "他/她加入的圈子"
        }
        timeLineCatView = findViewById(R.id.timeLineCatView)
        navBar = findViewById(R.id.navBar)
        navBar?.back?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        // The timeline receives the id only here, while ActionView receives it in the listener.
        timeLineCatView?.setUserId(userId)
    }
}
