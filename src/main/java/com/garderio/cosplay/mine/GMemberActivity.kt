/*
 * A membership purchase screen: it shows the current user's avatar, nickname, balance and VIP
 * status, fetches the list of price tiers from the server, and lays them out as a row of tappable
 * cards. priceList, recommendId and price are shared state. Building the cards and tapping them
 * set recommendId and price, the button shows that price, and confirming the dialog sends a
 * purchase for the tier at recommendId. After a successful purchase, user info is reloaded and the
 * header is redrawn.
 */
package com.garderio.cosplay.mine

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.dialog.GAlertDialog
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GPubAction
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GDisplay
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageView

class GMemberActivity: BaseActivity() {

    /**
     * View references are assigned in onCreate and stay nullable, so later code reaches them
     * through safe calls.
     */
    var navBar: GMainNavBar? = null
    var photoView: GImageView? = null
    var nameLa: TextView? = null
    var moneyLa: TextView? = null
    var vipView: ImageView? = null
    var vipLa: TextView? = null
    var rechargeLa: TextView? = null
    var doneBtn: Button? = null
    var priceView: ConstraintLayout? = null
    /**
     * This is the index in priceList of the selected tier. Because it starts at 0, the first card
     * is drawn as recommended and selected. priceItemClick changes it and makeVIP reads it.
     */
    var recommendId: Int = 0
    /**
     * This is the price text of the selected tier, used on the button and in the confirmation
     * dialog. It keeps its initial text until a tier is selected.
     */
    var price: String = "__"
    /**
     * Each entry is a map read through GRead with the keys hono_name, hono_price and time.
     */
    var priceList: List<Map<String, Any>> = mutableListOf<Map<String, Any>>()
    // price item views get ids baseId + index * 5
    val baseId: Int = 8949904


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views must be looked up before makeView runs, because makeView writes into them.
        setContentView(R.layout.activity_g_member)
        priceView = findViewById(R.id.priceView)
        navBar = findViewById(R.id.navBar)
        photoView = findViewById(R.id.photoView)
        nameLa = findViewById(R.id.nameLa)
        moneyLa = findViewById(R.id.moneyLa)
        vipView = findViewById(R.id.vipView)
        vipLa = findViewById(R.id.vipLa)
        rechargeLa = findViewById(R.id.rechargeLa)
        doneBtn = findViewById(R.id.doneBtn)


        navBar?.back?.setOnClickListener {
            finish()
        }

        makeView()

        GPub.loadUserInfo(false)
        loadVipList()

        doneBtn?.setOnClickListener {
            tryToMakeVIP()
        }

        rechargeLa?.setOnClickListener {
            GRechargeDialog(this).show()
        }

    }
    
    /**
     * Fills the header from GPub.user. An isVip of exactly 1 shows the VIP icon with the end time,
     * and any other value shows the non-member text. This runs again after a purchase.
     */
    fun makeView(){
        val user = GPub.user
        GlideHelper.CreatedGlide().
                load(user.userHeadSculpture)
                .error(R.mipmap.mine_iv_defaul_header)
                .placeholder(R.mipmap.mine_iv_defaul_header)
                .into(photoView!!)

        nameLa?.text = user.user_nick_name
        moneyLa?.text = user.conch

        if (user.isVip == 1){
            vipView?.setImageResource(R.mipmap.vip)
            vipLa?.text = "普通会员 ${user.vip_end_time}"
        }else {
            vipView?.setImageResource(R.mipmap.novip)
            vipLa?.text = "您还不是会员"
        }

        doneBtn?.text = "以${price}开通"
    }

    /**
     * Every showLoading here is matched by dismissLoading in the callback. On failure the message
     * is shown and the screen closes.
     */
    fun loadVipList(){
        showLoading()
        UserNetAction.getVIPPrice(GPub.user.much_id){
            dismissLoading()
            if (it.isOK){
                priceList = it.info as List<Map<String, Any>>
                makePriceView()
            }else {
                GPub.showMsg(it.msg)
                finish()
            }
        }
    }

    /**
     * An empty list hides the price container and adds no cards.
     */
    fun makePriceView(){
        if (priceList.size > 0){
            priceView?.visibility = View.VISIBLE
        }else {
            priceView?.visibility = View.GONE
            return
        }

        for (i: Int in 0..(priceList.size - 1)){
            val item = priceList.get(i)
            // Card ids are spaced by 5 from baseId, so card 2 gets baseId + 10. priceItemClick
            // uses the same formula to find a card again.
            val itemId = baseId + i * 5
            val itemView = LinearLayout(this)
            itemView.id = itemId
            itemView.orientation = LinearLayout.VERTICAL
            itemView.gravity = Gravity.CENTER
            itemView.setBackgroundResource(R.drawable.bg_member_price)
            itemView.setOnClickListener {
                priceItemClick(i)
            }
            var listItemLP = ConstraintLayout.LayoutParams(GDisplay.dip2px(this,100f),GDisplay.dip2px(this,150f))
            // The first card is pinned to the parent's left edge. Each later card attaches its
            // left edge to the previous card's id (itemId - 5) with a 25dp gap, which forms a
            // horizontal row.
            if (i == 0){
                listItemLP.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            }else {
                listItemLP.leftToRight = itemId - 5
                listItemLP.setMargins(GDisplay.dip2px(this,25f),GDisplay.dip2px(this,10f),0,0)
            }
            listItemLP.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            listItemLP.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            priceView?.addView(itemView,listItemLP)

            val nameLa = TextView(this)
            nameLa.setTextColor(Color.parseColor("#333333"))
            nameLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            nameLa.text = GRead.getStr("hono_name",item)
            itemView.addView(nameLa, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT))

            val priceLa = TextView(this)
            priceLa.setTextColor(Color.parseColor("#f6d365"))
            priceLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
            val priceStr = GRead.getStr("hono_price",item)
            // The currency sign sits at index 0, and the span over 0..1 shrinks only that sign to
            // 40% of 25dp, which is 10dp.
            val spannableString = SpannableString("￥$priceStr")
            val span: RelativeSizeSpan = RelativeSizeSpan(0.4f)
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceLa.text = spannableString

            priceLa.setPadding(0,GDisplay.dip2px(this,15f),0,GDisplay.dip2px(this,15f))
            itemView.addView(priceLa,LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT))

            // Only the card whose index equals recommendId gets the badge and the selected
            // background, and only that card sets price and the button text.
            if (i == recommendId){
                val recommendLa = TextView(this)
                recommendLa.text = "推荐"
                recommendLa.setTextColor(Color.parseColor("#ffffff"))
                recommendLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                recommendLa.setBackgroundResource(R.drawable.bg_member_recommend)
                recommendLa.setPadding(GDisplay.dip2px(this,10f),GDisplay.dip2px(this,3f),GDisplay.dip2px(this,10f),GDisplay.dip2px(this,3f))
                val recommendLP = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
                recommendLP.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                // The badge is anchored to the top of the container and to this card's left edge
                // plus 70dp. This places it near the right side of the 100dp-wide card.
                recommendLP.leftToLeft = itemId
                recommendLP.setMargins(GDisplay.dip2px(this,70f),0,0,0)
                priceView?.addView(recommendLa,recommendLP)

                price = GRead.getStr("hono_price",item)
                doneBtn?.text = "以${price}开通"
                itemView.setBackgroundResource(R.drawable.bg_member_price_s)
            }

        }
    }

    /**
     * Restores the plain background on the previously selected card, found by its computed id. It
     * then marks the tapped card and updates price and the button.
     */
    fun priceItemClick(idx: Int){
        val ls = priceView?.findViewById<LinearLayout>(baseId + recommendId * 5)
        if (ls != null)
            ls.setBackgroundResource(R.drawable.bg_member_price)

        recommendId = idx
        priceView?.findViewById<LinearLayout>(baseId + recommendId * 5)?.setBackgroundResource(R.drawable.bg_member_price_s)

        val item = priceList.get(idx)
        price = GRead.getStr("hono_price",item)
        doneBtn?.text = "以${price}开通"

    }


    /**
     * The dialog's done button gets its listener after show(). Only that button leads on to
     * makeVIP.
     */
    fun tryToMakeVIP(){
        val alertDialog = GAlertDialog(this,"购买确认","确认以${price}开通吗？")
        alertDialog.show()
        alertDialog.findViewById<Button>(R.id.doneBtn).setOnClickListener {
            alertDialog.dismiss()
            makeVIP()
        }
    }

    /**
     * Sends the selected tier's "time" value along with the user's ids. On success the loading
     * indicator stays up until makeVipSuccess finishes reloading, and on failure it is dismissed
     * at once. The server message is shown in both cases.
     */
    fun makeVIP(){
        showLoading()
        val item = priceList.get(recommendId)
        val timeId = GRead.getInt("time",item)
        UserNetAction.makeVip(GPub.user.much_id,timeId,GPub.user.id){
            if (it?.isOK == true){
                makeVipSuccess()
            }else {
                dismissLoading()
            }
            GPub.showMsg(it?.msg)
        }
    }

    /**
     * Reloads user info and then calls makeView, so the header picks up the new VIP status and
     * balance.
     */
    fun makeVipSuccess(){
        GPubAction.loadUserInfo {
            dismissLoading()
            makeView()
        }
    }

}
