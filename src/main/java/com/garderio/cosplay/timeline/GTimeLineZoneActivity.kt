/*
 * Shows one timeline per zone, switched by a segment control. The zones arrive as a JSON list in
 * the "JSON_DATA" extra. Each zone map gives a segment label from "realm_name" and a zone id from
 * "id". Choosing a segment calls showView. showView builds that zone's GTimeLineView on first use,
 * caches it in listMap and makes it the only visible view. Created views stay attached, so they
 * are hidden rather than rebuilt.
 */
package com.garderio.cosplay.timeline

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.R
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.timeline.GTimeLineView
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GSegment

class GTimeLineZoneActivity : BaseActivity() {
    var navBar: GMainNavBar? = null
    var segment: GSegment? = null
    var headerView: HorizontalScrollView? = null
    /**
     * Positions in this list match segment indices and listMap keys.
     */
    var zoneList: List<Map<String, Any>> = ArrayList<Map<String, Any>>()

    /**
     * Maps a segment index to its view. Each index gets an entry once, on first selection.
     */
    val listMap = mutableMapOf<Int, GTimeLineView>()
    var currentView: GTimeLineView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gtime_line_zone)

        navBar = findViewById(R.id.navBar)
        navBar?.back?.setOnClickListener { finish() }

        segment = findViewById(R.id.segment)
        headerView = findViewById(R.id.headerView)

        val extras = intent.extras
        if (extras == null) {
            finish()
            return
        }

        val zoneListString = extras.getString("JSON_DATA")
        val typeToken: TypeToken<List<Map<String, Any>>> =
            object : TypeToken<List<Map<String, Any>>>() {}
        zoneList = Gson().fromJson(zoneListString, typeToken.type)
        // With no zones there is nothing to show, so the screen closes.
        if (zoneList.size < 1) {
            finish()
            return
        }

        val names: MutableList<String> = ArrayList<String>()
        for (map in zoneList) {
            names.add(GRead.getStr("realm_name", map))
        }

        // With a single zone, the segment header is hidden.
        if (names.size < 2) {
            headerView?.visibility = View.GONE
        }

        segment?.setItems(names.toTypedArray())
        segment?.setOnSelectedIndexChangedListener(GSegment.OnSelectedIndexChangedListener { index: Int -> this.showView(index) })

        //默认选中
        segment?.setSelectedIndex(0)
    }

    /**
     * For example, selecting 1, then 0, then 1 creates the view for index 1, then creates the view
     * for 0 and hides 1, then reuses the cached view for 1 and hides 0.
     */
    fun showView(index: Int) {
        var mapView = listMap[index]
        if (mapView == null) {
            val map: Map<String, Any> = zoneList[index]

            val view = GTimeLineView(this)
            view.setZoneId(GRead.getInt("id", map))
            view.reloadData()

            // A height of 0 together with top and bottom constraints stretches the view from below
            // the nav bar to the bottom of the parent.
            val layoutParams: Constraints.LayoutParams = Constraints.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                0
            )

            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = R.id.navBar
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

            findViewById<ConstraintLayout>(R.id.contentView).addView(view, layoutParams)

            listMap.put(index, view)
            mapView = view
        }

        // On the first call currentView is null, so nothing is hidden.
        currentView?.setVisibility(View.GONE)
        currentView = mapView
        currentView?.setVisibility(View.VISIBLE)
    }
}
