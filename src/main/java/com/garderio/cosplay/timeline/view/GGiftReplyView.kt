/*
 * Shows a panel where the user picks a gift, sets how many to send and sends it to another user.
 * Construction inflates the layout, wires the buttons and starts the gift-list fetch at once. The
 * reply goes through parsing into makeView, which shows the balance and adds one tappable cell per
 * gift. Tapping a cell sets gId and price, which the add, reduce and send buttons read; until a
 * gift is chosen, add and reduce do nothing and send is refused. Callers set userId, activity and
 * dismissHandle; activity is needed for the charge dialog and the loading indicator.
 */
package com.garderio.cosplay.timeline.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.mine.GRechargeDialog
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GNetParse
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.qmlkit.tools.GDisplay
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImgLabel

class GGiftReplyView : ConstraintLayout {

    var giftView: ConstraintLayout? = null
    var amountTitleLa: TextView? = null
    var addBtn: TextView? = null
    var input: EditText? = null
    var reduceBtn: TextView? = null
    var myQAmountLa: TextView? = null
    var chargeBtn: ImageView? = null
    var pubBtn: TextView? = null
    var activity: BaseActivity? = null

    /**
     * Gift id of the selected cell; 0 means nothing is selected yet.
     */
    var gId = 0
    /**
     * Receiving user, passed to giftToUser.
     */
    var userId = 0;
    /**
     * Unit price of the selected gift, used to compute the total shown in amountTitleLa.
     */
    var price = 0.00
    /**
     * View id of the first gift cell; cell i gets baseId + i * 5, so cell 2 is 10062124.
     */
    val baseId = 10062114
    var giftList: List<Map<String, Any?>> = ArrayList()
    /**
     * Id of the highlighted cell; 0 means no cell has been highlighted.
     */
    var lastCellId = 0
    /**
     * Run only after a send succeeds.
     */
    var dismissHandle: (() -> Unit)? = null

    fun showChargeDialog() {
        val c = GRechargeDialog(activity!!)
        c.show()
    }


    /**
     * Both constructors call loadView, so the network fetch starts as soon as the view is created.
     */
    constructor(context: Context) : super(context) {
        loadView(context)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadView(context)
    }

    fun loadView(context: Context) {
        // Passing this as the root attaches the inflated layout directly to this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_gift_reply_view, this)
        giftView = view.findViewById(R.id.giftView)
        amountTitleLa = view.findViewById(R.id.amountTitleLa)
        addBtn = view.findViewById(R.id.addBtn)
        input = view.findViewById(R.id.input)
        reduceBtn = view.findViewById(R.id.reduceBtn)
        myQAmountLa = view.findViewById(R.id.myQAmountLa)
        chargeBtn = view.findViewById(R.id.chargeBtn)
        pubBtn = view.findViewById(R.id.pubBtn)

        addBtn?.setOnClickListener {
            addAction()
        }
        reduceBtn?.setOnClickListener {
            reduceAction()
        }
        pubBtn?.setOnClickListener {
            doReply()
        }

        chargeBtn?.setOnClickListener {
            showChargeDialog()
        }
        loadData()
    }

    fun loadData() {
        // A null response is dropped, so the gift row stays empty.
        UserNetAction.getGift(GPub.user.much_id, { r ->
            r?.let {
                loadDataFinished(r)
            }
        })
    }

    fun loadDataFinished(json: String) {
        // makeView runs only when parsing reports success true; false or null leaves the view
        // unchanged.
        GNetParse.parse(json, { reV, success ->
            success?.let {
                if (it) {
                    makeView(reV!!)
                }
            }
        })
    }

    fun makeView(rev: Map<String, Any?>) {
        // Expects "user_info" as a map and "info" as a list; a missing list becomes an empty one.
        val info = rev.get("user_info") as Map<String, Any?>?
        val giftData = rev.get("info") as List<Map<String, Any?>>?
        giftList = giftData ?: ArrayList()
        info?.let {
            // A missing balance is shown as "0.00".
            val conch = it.get("conch") as String? ?: "0.00"
            myQAmountLa?.text = conch
        }
        // With an empty list count is -1, so the range 0..-1 builds no cells.
        val count = giftList.size - 1
        // Each gift cell reserves `span` ids: the cell itself, its image label at +1
        val span = 5
        for (i in 0..count) {
            val giftLa = ConstraintLayout(context)
            val horizontalMargin = GDisplay.dip2px(context, 10.0F)
            val verticalMargin = GDisplay.dip2px(context, 10.0F)
            giftLa.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
            val lId = baseId + i * span
            giftLa.id = lId
            val gifLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The first cell is pinned to the parent's left and each later cell to the right of
            // the one before, giving one horizontal row.
            if (i == 0) {
                gifLp.leftToLeft = LayoutParams.PARENT_ID
            } else {
                // lId - span is the previous cell's id, e.g. 10062119 for cell 1.
                gifLp.leftToRight = lId - span
            }
            gifLp.topToTop = LayoutParams.PARENT_ID
            gifLp.bottomToBottom = LayoutParams.PARENT_ID
            giftView?.addView(giftLa, gifLp)

            val giftImg = GImgLabel(context)
            giftImg.setStyle(1)
            // The amount text below anchors to this id through topToBottom.
            giftImg.id = lId + 1
            giftImg.setSpan(GDisplay.dip2px(context, 5.0F))
            giftImg.setImgHeight(GDisplay.dip2px(context, 40.0F))
            giftImg.setImgWidth(GDisplay.dip2px(context, 40.0F))
            giftImg.makeLayout()
            giftImg.label.setTextColor(Color.parseColor("#333333"))
            giftImg.label.text = GRead.getStr("tr_name", giftList[i])
            giftImg.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15.0F)
            val imgPath = GRead.getStr("tr_icon", giftList[i])
            GlideHelper.CreatedGlide().load(imgPath).into(giftImg.imgLoader.getImageView())
            val imgLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            imgLp.topToTop = LayoutParams.PARENT_ID
            imgLp.leftToLeft = LayoutParams.PARENT_ID
            imgLp.rightToRight = LayoutParams.PARENT_ID
            giftLa.addView(giftImg, imgLp)

            val giftAmount = TextView(context)
            giftAmount.text = "${GRead.getStr("tr_conch", giftList[i])}Q糖"
            giftAmount.setTextColor(Color.parseColor("#666666"))
            giftAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13.0F)
            val giftLP = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            giftLP.topToBottom = lId + 1
            giftLP.leftToLeft = LayoutParams.PARENT_ID
            giftLP.rightToRight = LayoutParams.PARENT_ID
            giftLa.addView(giftAmount, giftLP)

            // Each listener keeps its own lId, so the click handler can find the gift's index
            // again.
            giftLa.setOnClickListener {
                giftViewClick(lId)
            }
        }
    }

    fun giftViewClick(cellId: Int) {
        // Resets the previously selected cell to a white background before highlighting the new
        // one.
        if (lastCellId != 0) {
            val x = findViewById<ConstraintLayout>(lastCellId)
            x?.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        lastCellId = cellId;
        val cur = findViewById<ConstraintLayout>(cellId)
        val background: Drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.context.resources.getDrawable(R.drawable.bg_gift_border,null)
        }else{
            this.context.resources.getDrawable(R.drawable.bg_gift_border)
        }
        cur?.background = background
        // Recovers the list index from the id, e.g. (10062124 - 10062114) / 5 = 2; the 5 must
        // match span in makeView.
        val current = (cellId - baseId) / 5
        val item = giftList[current]
        gId = GRead.getInt("id", item)
        val c = GRead.getStr("tr_conch", item)
        price = c.toDouble()
        // A new selection resets the count to 1, so the title shows the single price.
        input?.setText("1")
        amountTitleLa?.text = "Q糖  ${String.format("%.2f",price)}"
    }

    fun reduceAction() {
        if (gId == 0) {
            return
        }
        val amt = input?.text.toString().toIntOrNull() ?: return
        // The count never drops below 1; reducing from 1 leaves it unchanged.
        if (amt < 2) {
            return
        }
        val s = amt - 1
        input?.setText("${s}")
        // The total is price times count, e.g. 2.50 × 3 gives "7.50".
        amountTitleLa?.text = "Q糖  ${String.format("%.2f",price * s)}"
    }

    fun addAction() {
        if (gId == 0) {
            return
        }
        // Input that is not a number makes add do nothing instead of restarting from 1.
        val amt = (input?.text.toString().toIntOrNull() ?: return) + 1
        input?.setText("${amt}")
        amountTitleLa?.text = "Q糖  ${String.format("%.2f",price * amt)}"
    }

    fun doReply() {
        // Checks that a gift is selected before reading the count.
        if (gId < 1) {
            GPub.showMsg("请选择礼物")
            return
        }
        if (TextUtils.isEmpty(input?.text.toString())) {
            GPub.showMsg("赠送数量异常")
            return
        }
        // A count that is not a number or is too large for an Int is refused like 0.
        val amt = input?.text.toString().toIntOrNull() ?: 0
        if (amt < 1) {
            GPub.showMsg("赠送数量异常")
            return
        }

        // Loading is shown before the request and dismissed in its callback.
        activity?.showLoading()
        UserNetAction.giftToUser(GPub.user.much_id, gId, amt, userId, { da ->
            activity?.dismissLoading()
            // The server message is shown whether or not the send succeeded.
            GPub.showMsg(da.msg)
            // Only a successful send runs dismissHandle; on failure the panel stays open.
            if (da.isOK()) {
                dismissHandle?.let {
                    it()
                }
            }
        })

    }

}
