/*
 * Shows each banner entry as a center-cropped image and turns a tap into navigation. The banner
 * library calls onCreateHolder to inflate item_ad and onBindView to load the entry's playbill_url
 * image through Glide and attach a click handler. That handler passes the bound position to
 * bannerClick, which reads the entry's url and opens a web page, an article or a goods detail
 * screen through the held BaseActivity.
 */
package com.garderio.cosplay

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garderio.cosplay.home.GGoodsDetailActivity
import com.garderio.cosplay.home.GWebActivity
import com.garderio.cosplay.timeline.GTimeLineDetailActivity
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.qmlkit.tools.GRead
import com.youth.banner.adapter.BannerAdapter

/**
 * context is nullable; when it is null no screen is started, because each startActivity goes
 * through a safe call.
 */
class BannerImgAdapter(var list: List<Map<String, Any>>, var context:BaseActivity?
): BannerAdapter<Map<String, Any>,
        BannerImgAdapter.ViewHolder>(list) {

    /**
     * Looks up imgView once per inflated item, so rebinding a recycled holder does not search the
     * view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgView: ImageView
        init {
            imgView = itemView.findViewById(R.id.imgView)
        }
    }


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_ad, parent, false)
        return ViewHolder(view)
    }

    override fun onBindView(holder: ViewHolder?, data: Map<String, Any>?, position: Int, size: Int) {
        data?.let {
            Log.e("BannerImgAdapter","onBindView: "+ data)
            val imgURL = GRead.getStr("playbill_url", it)
           holder?.imgView?.scaleType = ImageView.ScaleType.CENTER_CROP
            GlideHelper.CreatedGlide().load(imgURL).into(holder?.imgView!!)
            holder.imgView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    bannerClick(position)
                }
            })
        }
    }

    /**
     * Chooses the destination from the entry's url value. An empty value does nothing. Anything
     * starting with http, which includes https, opens GWebActivity with the address under URL_KEY.
     * Any other value goes to the type|id branch.
     */
    fun bannerClick(position: Int) {
        val adMap = list.get(position)
        val ops        = GRead.getStr("url", adMap)
        Log.e("123","OnBannerClick: " + ops)
        if (TextUtils.isEmpty(ops)) {
            return
        }
        if (ops.startsWith("http")) {
            val intent = Intent(context, GWebActivity::class.java)
            val bundle = Bundle()
            bundle.putString(GWebActivity.URL_KEY, ops)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        } else {
            // non-web links have the form "type|id"
            val urlInfo = ops.split("|")
            // A value without a separator splits into a single element and is ignored, as is any
            // type other than article or goods. For example, goods|42 splits into goods and 42 and
            // opens GGoodsDetailActivity with KEY_DETAIL_ID 42.
            if (urlInfo.size > 1) {
                val idStr = urlInfo[1]
                val type = urlInfo[0]
                if ("article" == type) {
                    val articleID = Integer.parseInt(idStr)
                    val intent         = Intent(context, GTimeLineDetailActivity::class.java)
                    val bundle       = Bundle()
                    bundle.putInt(GTimeLineDetailActivity.KEY_ID, articleID)
                    intent.putExtras(bundle)
                    context?.startActivity(intent)
                }
                if ("goods" == type) {
                    val goodsID = Integer.parseInt(idStr)
                    val intent  = Intent(context, GGoodsDetailActivity::class.java)
                    val bundle  = Bundle()
                    bundle.putInt(GGoodsDetailActivity.KEY_DETAIL_ID, goodsID)
                    intent.putExtras(bundle)
                    context?.startActivity(intent)
                }
            }
        }
    }
}
