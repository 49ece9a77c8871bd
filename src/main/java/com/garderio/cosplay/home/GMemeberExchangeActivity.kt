package com.garderio.cosplay.home

import android.os.Bundle
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.goodslist.GGoodsListView

/**
 * The Q糖 exchange goods (product_type 6), listed like the shop's other goods lists; a tap opens
 * the goods detail. No request filters by product_type, so the list asks get_shop_list for
 * category (type_id) 6, the one the shop home keeps out of its hot-IP strip.
 */
class GMemeberExchangeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_memeber_exchange)

        val navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar.title = "商城"
        navBar.back?.setOnClickListener {
            finish()
        }

        val goodsList = findViewById<GGoodsListView>(R.id.goodsList)
        goodsList.setMuch_id(GPub.getUser().much_id)
        goodsList.setType_id(6)
        goodsList.reloadData()
    }

}
