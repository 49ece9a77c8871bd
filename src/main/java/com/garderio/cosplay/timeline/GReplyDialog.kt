/*
 * Shows one reply at the top of a bottom dialog, lists the replies made to it, and lets the user
 * post a new one. The caller must set rId and replyInfo before the dialog is created, because
 * onCreate reads them once to fill the header and start the first fetch. A fetch goes loadData,
 * then the network callback, then loadDataFinished, which hands parsed data to makeView or calls
 * loadDataFailed. The page counter is shared by refresh, load-more, posting and failure handling.
 * The list is the same instance the adapter draws from, so it is changed in place and never
 * replaced.
 */
package com.garderio.cosplay.timeline

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.home.GBottomDialog
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNet
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GNetParse
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * The passed activity is kept so it can show and hide the loading indicator, supply resources and
 * build the adapter.
 */
class GReplyDialog(context: BaseActivity) : GBottomDialog(context, R.layout.dialog_reply) {

    var activity:BaseActivity? = null ;
    init {
        this.activity = context ;
    }

    var titleLa:TextView? = null ;
    var photoImgView:GImageLoader? = null ;
    var nameLa:TextView? = null ;
    var contentLa:TextView? = null ;
    var imgView:ImageView? = null ;
    var descLa:TextView? = null ;
    var genderImgView:ImageView? = null ;
    var closeBtn:ImageView? = null ;
    var audioView:RelativeLayout? = null ;
    var audioImgView:GifImageView? = null;
    var audioTimeLa:TextView? = null ;
    var inputView:EditText? = null ;
    var pubBtn:TextView? = null ;

    var tagLa:TextView? = null ;

    var refLayout:SmartRefreshLayout? = null;
    var recyclerView:RecyclerView? = null ;
    var adapter:GReplyAdapter? = null
    /**
     * The adapter holds this same instance, so it is only cleared and appended to, followed by
     * notifyDataSetChanged.
     */
    val list:MutableList<Map<String, Any?>> = mutableListOf()
    /**
     * Page numbers start at 1. Refresh and a successful post reset it to 1, load-more adds one,
     * and a failed load gives one back.
     */
    var page:Int = 1

    /**
     * Id of the reply whose child replies are fetched and answered. It is sent with every
     * getReplyInfo and replyOtherReply call.
     */
    var rId:Int = 0
    /**
     * Map that makeReplyView reads for the header fields. Its user_id becomes the target of a new
     * reply.
     */
    var replyInfo:Map<String, Any?>? = null ;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleLa = this.findViewById(R.id.titleLa) ;
        this.photoImgView = this.findViewById(R.id.photoImgView) ;
        this.nameLa = this.findViewById(R.id.nameLa) ;
        this.contentLa = this.findViewById(R.id.contentLa) ;
        this.imgView = this.findViewById(R.id.imgView) ;
        this.descLa = this.findViewById(R.id.descLa) ;

        this.closeBtn = this.findViewById(R.id.closeBtn) ;
        this.genderImgView = this.findViewById(R.id.genderImgView) ;
        this.audioView = this.findViewById(R.id.audioView) ;
        this.audioImgView = this.findViewById(R.id.audioImgView) ;
        this.audioTimeLa = this.findViewById(R.id.audioTimeLa) ;
        this.inputView = this.findViewById(R.id.inputView) ;
        this.pubBtn = this.findViewById(R.id.pubBtn) ;

        this.tagLa = this.findViewById(R.id.tagLa) ;

        this.closeBtn?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })

        this.pubBtn?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                doReply()
            }
        })

        refLayout = this.findViewById(R.id.refLayout)
        recyclerView = this.findViewById(R.id.recyclerView)
        // The default header image is set first, so the avatar is not blank before Glide loads the
        // real one. API 21 and above use the getDrawable overload that takes a theme, passed as
        // null.
        var drawable:Drawable? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.activity?.resources?.getDrawable(R.mipmap.mine_iv_defaul_header, null)?.let {
                drawable = it
            }
        } else {
            this.activity?.resources?.getDrawable(R.mipmap.mine_iv_defaul_header)?.let {
                drawable = it
            }
        }

        this.photoImgView?.getImageView()?.setImageDrawable(drawable)
        // Both views start hidden, and makeReplyView shows them only when the reply has text or an
        // image.
        contentLa?.visibility = View.GONE
        imgView?.visibility = View.GONE;

        val layoutManager = LinearLayoutManager(this.getContext());
        layoutManager.orientation = RecyclerView.VERTICAL
        this.recyclerView?.layoutManager = layoutManager//代替setLayoutManager
        this.adapter =  GReplyAdapter(this.activity, list)
        this.recyclerView?.adapter = adapter;
        this.refLayout?.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                // The page is raised before loading. If the load fails, loadDataFailed lowers it
                // again so the same page is asked for next time.
                page ++
                loadData()
            }

        })
        this.refLayout?.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                loadData()
            }
        })
        // The header is built from replyInfo before the first list fetch.
        this.makeReplyView()

        this.loadData()
    }

    fun doReply() {
        val content:String = this.inputView?.text.toString();
        // Empty input shows a message and sends nothing.
        if (TextUtils.isEmpty(content)) {
            GPub.showMsg("内容不能为空")
            return ;
        }

        activity?.showLoading()
        // The new reply is addressed to the author of the header reply.
        val touserId = GRead.getInt("user_id", replyInfo)
        UserNetAction.replyOtherReply(GPub.user.much_id, this.rId, touserId, content, fun(it:NetRev<Map<String, Any>>){
            activity?.dismissLoading()
            // On success the input is cleared and the list reloads from page 1, so the new reply
            // shows. The server message is shown whether or not the call succeeded.
            if (it.isOK) {
                this.inputView?.setText("")
                this.page = 1
                loadData()
            }
            GPub.showMsg(it.msg)
        })
    }

    fun loadData() {
        UserNetAction.getReplyInfo(GPub.user.much_id, this.rId, this.page, fun(json:String?){
            json?.let { loadDataFinished(it) }
        })
    }

    fun loadDataFinished(json:String) {
        // When isOK is true, rev is expected to be non-null, since it is force-unwrapped.
        GNetParse.parse(json, fun(rev:Map<String, Any?>?, isOK:Boolean){
            if (isOK) {
                makeView(rev!!)
            } else {
                loadDataFailed()
            }
        })
    }

    /**
     * A page that did not come stops both indicators and is given back, so the next load-more asks
     * for it again.
     */
    fun loadDataFailed() {
        this.refLayout?.finishLoadMore()
        this.refLayout?.finishRefresh()
        // For example, a failed load of page 3 leaves page at 2. Page 1 never goes below 1.
        if (this.page > 1) {
            this.page --
        }
    }

    fun makeReplyView() {

        val nick = GRead.getStr("user_nick_name", this.replyInfo)
        this.nameLa?.setText(nick)

        val tags = GRead.getStr("tags", this.replyInfo)
        this.tagLa?.setText(tags)

        val phase = GRead.getInt("phase", this.replyInfo)
        this.descLa?.setText("${phase}楼")

        val gender = GRead.getInt("gender", this.replyInfo)
        // A gender code that matches neither enum value clears the icon instead of leaving an old
        // one.
        if (gender == UserNet.GENDER.FEMALE.toInt()) {
            this.genderImgView?.setImageDrawable(this.context.resources.getDrawable(UserNet.GENDER.FEMALE.resId))
        } else if (gender == UserNet.GENDER.MALE.toInt()) {
            this.genderImgView?.setImageDrawable(this.context.resources.getDrawable(UserNet.GENDER.MALE.resId))
        } else {
            this.genderImgView?.setImageDrawable(null);
        }

        val headUrl = GRead.getStr("user_head_sculpture", this.replyInfo)
        // The default header image serves as both placeholder and error image, so a bad or empty
        // URL still shows an avatar.
        GlideHelper.CreatedGlide().load(headUrl)
            .error(R.mipmap.mine_iv_defaul_header)
            .placeholder(R.mipmap.mine_iv_defaul_header)
            .into(photoImgView!!.getImageView()) ;

        // The reply count is read as a string and put straight into the title text.
        val replyCount = GRead.getStr("huifu_count", replyInfo)
        titleLa?.setText("${replyCount}条回复")

        val content = GRead.getStr("reply_content", replyInfo)
        if (TextUtils.isEmpty(content)) {
            contentLa?.visibility = View.GONE
        } else {
            contentLa?.visibility = View.VISIBLE
            contentLa?.setText(content)
        }

        val rType = GRead.getInt("reply_type", replyInfo)
        // type 1 is a voice reply
        if (rType == 1) {
            audioView?.visibility = View.VISIBLE ;
            val time = GRead.getInt("reply_voice_time", replyInfo) ;
            audioTimeLa?.setText("${time}\"")

            // The cast expects the layout to give this view a GifDrawable. The animation is
            // stopped on its last frame, so it appears still until played.
            val gifDrawable = audioImgView?.drawable as GifDrawable
            gifDrawable.seekToFrame(gifDrawable.numberOfFrames - 1)
            gifDrawable.stop()
        } else {
            audioView?.visibility = View.GONE ;
        }

        val pics = GRead.getList("image_part", replyInfo)
        // Only the first image in image_part is shown, even when there are several.
        if (pics != null && pics.count() > 0 ) {
            imgView?.visibility = View.VISIBLE
            val pic = pics[0]
            GlideHelper.CreatedGlide()
                .load(pic)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        resource?.let {
                            val w = resource.intrinsicWidth
                            val h = resource.intrinsicHeight
                            val layoutParams = imgView?.layoutParams as ConstraintLayout.LayoutParams ;
                            // A height of 0 together with dimensionRatio makes ConstraintLayout
                            // derive the height from the width. For example, an 800x600 image
                            // gives "800:600", so a 400-pixel-wide view becomes 300 pixels tall.
                            layoutParams.height = 0
                            layoutParams.dimensionRatio="${w}:${h}"
                            imgView?.layoutParams = layoutParams
                        }
                        // Returning false lets Glide still put the drawable into imgView itself.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                })
                .into(imgView!!)
        } else {
            imgView?.visibility = View.GONE
        }
    }

    fun makeView(rev:Map<String, Any?>) {
        // Both indicators are stopped on every successful response, whichever gesture started it.
        this.refLayout?.finishLoadMore()
        this.refLayout?.finishRefresh()
        // This is an unchecked cast. A list entry of another shape fails only when the adapter
        // reads it.
        val array = rev["list"] as List<Map<String, Any?>>?
        if (array != null) {
            // A page with fewer than 10 items is treated as the last. For example, 7 items turn
            // off further load-more.
            if (array.size < 10) {
                this.refLayout?.finishLoadMoreWithNoMoreData()
            }
            // Page 1 replaces the current items, and later pages are appended.
            if (this.page == 1) {
                this.list.clear()
            }
            this.list.addAll(array)
            this.adapter?.notifyDataSetChanged()
        } else {
            // A response without a list is also treated as the end of the data.
            this.refLayout?.finishLoadMoreWithNoMoreData()
        }
    }
}
