/*
 * Shows one goods list per category in a segmented control, building each list only the first time
 * its tab is chosen. onCreate reads a title, a JSON array of category maps and a starting index
 * from the intent extras. It fills the segment with each category's name and routes selection
 * changes to showView. showView keeps the lists it has built in listMap, attaches new ones under
 * the header inside contentView, and keeps one visible by hiding the previous currentView.
 */
package com.garderio.cosplay.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.R
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.goodslist.GGoodsListView
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GSegment

class GGoodListActivity : BaseActivity() {

    val TAG = "GGoodsListActivity"
    var navBar : GMainNavBar? = null
    var segment: GSegment? = null

    /**
     * Holds the category maps parsed from KEY_TYPE_LIST_JSON, where segment position i matches
     * ipList[i]; it stays empty when the activity has no extras.
     */
    var ipList : List<Map<String, Any>> = mutableListOf()
    /**
     * Keeps the lists already built, keyed by segment index, so returning to a tab reuses the
     * loaded view instead of reloading it.
     */
    val listMap = mutableMapOf<Int, GGoodsListView>()
    var currentView : GGoodsListView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ggood_list)
        this.navBar = findViewById<GMainNavBar>(R.id.navBar)
        this.navBar?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@GGoodListActivity.finish()
            }
        })

        this.segment = findViewById<GSegment>(R.id.segment)

        var index = 0
        val args = intent.extras
        args?.let {
            val titleStr = it.getString("KEY_TITLE")
            if (!TextUtils.isEmpty(titleStr)) {
                this.navBar?.setTitle(titleStr)
            }
            val jsonStr = it.getString("KEY_TYPE_LIST_JSON")
            val listType = object : TypeToken<List<Map<String,Any>>>(){}.type
            this.ipList = Gson().fromJson(jsonStr, listType)
            index = it.getInt("INDEX")
        }

        // setup segment
        var itemList = mutableListOf<String>()
        for (ip in this.ipList) {
            val name = GRead.getStr("name", ip)
            itemList.add(name)
        }
        this.segment?.setItems(itemList.toTypedArray())
        this.segment?.setOnSelectedIndexChangedListener(object : GSegment.OnSelectedIndexChangedListener{
            override fun selectedIndexChanged(index: Int) {
                showView(index)
            }

        })
        // The listener is attached first so it is in place when the starting index from INDEX is
        // applied; with no extras that index is 0.
        this.segment?.setSelectedIndex(index)
    }

    /**
     * index must be a valid position in ipList. For example, choosing tab 2 for the first time
     * builds a view from ipList[2]'s id and much_id and loads it; choosing tab 0 and then tab 2
     * again hides tab 0's view and shows the cached one without another reloadData.
     */
    fun showView(index: Int) {
        var currentListView = listMap.get(index)
        if (currentListView == null) {
            val ipInfo = ipList.get(index)
            currentListView = GGoodsListView(this)

            val type_id = GRead.getInt("id", ipInfo)
            val much_id = GRead.getInt("much_id", ipInfo)
            currentListView.setType_id(type_id)
            currentListView.setMuch_id(much_id)
            currentListView.reloadData()


            // Height 0 lets the constraints size the list, so it spans the parent's width and
            // stretches from the bottom of headerView to the bottom of the parent.
            val params = Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, 0)
            params.leftToLeft   = Constraints.LayoutParams.PARENT_ID
            params.rightToRight = Constraints.LayoutParams.PARENT_ID
            params.topToBottom  = R.id.headerView
            params.bottomToBottom = Constraints.LayoutParams.PARENT_ID
            this.findViewById<ConstraintLayout>(R.id.contentView).addView(currentListView, params)
            listMap.put(index, currentListView)
        }
        this.currentView?.visibility = View.GONE
        this.currentView = currentListView
        this.currentView?.visibility = View.VISIBLE
    }

}
