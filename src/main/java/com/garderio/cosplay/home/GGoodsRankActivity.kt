/*
 * Shows goods in rank mode for the current user's much_id, with the nav bar's back button closing
 * the screen. The list is configured before reloadData so that the first load already uses rank
 * mode and the user's much_id.
 */
package com.garderio.cosplay.home

import android.os.Bundle
import android.view.View

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.goodslist.GGoodsListView

class GGoodsRankActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_goods_rank)

        var navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar?.let {
            it.getBack()?.let {
                it.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        this@GGoodsRankActivity.finish()
                    }

                })
            }
        }

        var goodsList = findViewById<GGoodsListView>(R.id.goodsList)
        goodsList.setMuch_id(GPub.getUser().much_id)
        goodsList.setForRank(true)
        goodsList.reloadData()
    }

}
