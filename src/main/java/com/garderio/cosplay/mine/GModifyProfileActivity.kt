/*
 * Edits the signed-in user's profile: nickname, bio, gender, avatar and one of five identity tags.
 * onCreate binds the views, wires the click handlers and fills the form from GPub.getUser(). The
 * fields tag, gender and imgFile hold the pending choices until saving. saveAction first uploads a
 * newly picked image and passes the returned URL to saveUserInfo; without a new image it reuses
 * the current avatar URL. A successful save reloads the user info and closes the screen.
 */
package com.garderio.cosplay.mine

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.luck.picture.lib.entity.LocalMedia
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNet.GENDER
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.view.GImageView
import java.io.File

class GModifyProfileActivity : BaseActivity() {

    var photoImgView:GImageView? = null
    var nameInput:EditText? = null
    var maleImgView:ImageView? = null
    var femaleImgView:ImageView? = null
    var descInput:EditText? = null
    /**
     * Set only by didPickedImages; while it is null, saving keeps the existing avatar URL.
     */
    var imgFile:File? = null
    var coserLa:TextView? = null
    var syLa:TextView? = null
    var hqLa:TextView? = null
    var znLa:TextView? = null
    var hsLa:TextView? = null
    /**
     * Holds the selected identity tag as one of the five label strings compared in refTagView; an
     * empty value means none is chosen and blocks saving.
     */
    var tag:String = ""
    /**
     * Starts as MALE; onCreate overwrites it from the stored user, and the two gender rows change
     * it on click.
     */
    var gender:GENDER = GENDER.MALE

    /**
     * Restyles all five labels from tag: the label whose string equals tag gets the highlighted
     * background and white text, and the rest get the input background and dark grey text. A tag
     * that matches none of the five leaves every label unselected. Each label's click handler sets
     * tag and then calls this, so only the clicked label ends up highlighted.
     */
    fun refTagView() {
        coserLa?.setBackgroundResource(if (tag.equals("Coser")) R.drawable.bg_order_btn_main else R.drawable.bg_login_input)
        coserLa?.setTextColor(if (tag.equals("Coser")) Color.WHITE  else Color.parseColor("#333333"))

        syLa?.setBackgroundResource(if (tag.equals("摄影君")) R.drawable.bg_order_btn_main else R.drawable.bg_login_input)
        syLa?.setTextColor(if (tag.equals("摄影君")) Color.WHITE  else Color.parseColor("#333333"))

        hqLa?.setBackgroundResource(if (tag.equals("后期君")) R.drawable.bg_order_btn_main else R.drawable.bg_login_input)
        hqLa?.setTextColor(if (tag.equals("后期君")) Color.WHITE  else Color.parseColor("#333333"))

        znLa?.setBackgroundResource(if (tag.equals("妆娘")) R.drawable.bg_order_btn_main else R.drawable.bg_login_input)
        znLa?.setTextColor(if (tag.equals("妆娘")) Color.WHITE  else Color.parseColor("#333333"))

        hsLa?.setBackgroundResource(if (tag.equals("绘师")) R.drawable.bg_order_btn_main else R.drawable.bg_login_input)
        hsLa?.setTextColor(if (tag.equals("绘师")) Color.WHITE  else Color.parseColor("#333333"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_modify_profile)

        coserLa = findViewById(R.id.coserLa)
        syLa = findViewById(R.id.syLa)
        hqLa = findViewById(R.id.hqLa)
        znLa = findViewById(R.id.znLa)
        hsLa = findViewById(R.id.hsLa)
        coserLa?.setOnClickListener {
            tag = "Coser"
            refTagView()
        }
        syLa?.setOnClickListener {
            tag = "摄影君"
            refTagView()
        }
        hqLa?.setOnClickListener {
            tag = "后期君"
            refTagView()
        }
        znLa?.setOnClickListener {
            tag = "妆娘"
            refTagView()
        }
        hsLa?.setOnClickListener {
            tag = "绘师"
            refTagView()
        }
        // The stored tag is applied after the handlers are set, so the labels show it before any
        // click.
        tag = GPub.getUser().tag
        refTagView()

        var navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar?.getBack()?.setOnClickListener {
            finish()
        }

        var maleView = findViewById<RelativeLayout>(R.id.maleView)
        // maleImgView and femaleImgView are assigned further down, but this handler reads them
        // only on click, and by then onCreate has finished.
        maleView?.setOnClickListener {
            gender = GENDER.MALE
            maleImgView?.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_s))
            femaleImgView?.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_d))
        }

        var femaleView = findViewById<RelativeLayout>(R.id.femaleView)
        femaleView?.setOnClickListener {
            gender = GENDER.FEMALE
            femaleImgView?.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_s))
            maleImgView?.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_d))
        }

        var pubBtn = findViewById<TextView>(R.id.pubBtn)
        pubBtn?.setOnClickListener {
            saveAction()
        }

        photoImgView = findViewById(R.id.photoImgView)
        nameInput = findViewById(R.id.nameInput)
        maleImgView = findViewById(R.id.maleImgView)
        femaleImgView = findViewById(R.id.femaleImgView)
        descInput = findViewById(R.id.descInput)

        photoImgView?.setOnClickListener {
            showImagePicker(1)
        }

        nameInput?.setText(GPub.getUser().user_nick_name)
        descInput?.setText(GPub.getUser().autograph)

        var glide = GlideHelper.CreatedGlide()
            .load(GPub.getUser().userHeadSculpture)
            .error(R.mipmap.mine_iv_defaul_header)
            .placeholder(R.mipmap.mine_iv_defaul_header)
        // photoImgView must already be assigned, or the `!!` throws.
        glide.into(photoImgView!!)

        // Maps the stored numeric gender to the enum. Only the FEMALE code gives FEMALE; the MALE
        // code or any other value, such as an unset one, gives MALE.
        var sex = GPub.getUser().gender
        if (sex == GENDER.FEMALE.toInt()) {
            gender = GENDER.FEMALE
        } else if (sex == GENDER.MALE.toInt()) {
            gender = GENDER.MALE
        } else {
            gender = GENDER.MALE
        }

        // Syncs the checkbox icons with the resolved gender, so the form opens showing the stored
        // value.
        if (gender == GENDER.FEMALE) {
            femaleImgView?.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_s))
            maleImgView?.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_d))
        } else {
            maleImgView?.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_s))
            femaleImgView?.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_d))
        }
    }

    fun saveAction() {
        // An empty tag stops the save before any network call or loading indicator.
        if (TextUtils.isEmpty(tag)) {
            GPub.showMsg("请选择身份标签")
            return
        }
        showLoading()
        // With a picked image, the upload must finish first because saveUserInfo needs its URL. If
        // the upload fails, the loading indicator is dismissed here, since saveUserInfo never
        // runs.
        if (imgFile != null) {
            UserNetAction.uploadImg(imgFile!!,{
                if (it.isOK()) {
                    var imgUrl = it.url
                    saveUserInfo(imgUrl)
                } else {
                    dismissLoading()
                    GPub.showMsg(it.getMsg())
                }
            })
        } else {
            saveUserInfo(GPub.getUser().userHeadSculpture)
        }
    }

    /**
     * Sends the nickname, bio, gender, tag and the given avatar URL for the user's much_id. The
     * loading indicator is dismissed whatever the result, and the server message is shown in both
     * cases. Only success refreshes the cached user through GPub.loadUserInfo(false) and closes
     * the screen.
     */
    fun saveUserInfo(imgUrl:String) {
        var muchId = GPub.getUser().much_id
        var nick = nameInput?.text.toString()
        var desc = descInput?.text.toString()
        UserNetAction.saveUserInfo(muchId,
            nick,imgUrl,
            desc,
            gender,tag,{
            dismissLoading()
            if (it.isOK()) {
                GPub.loadUserInfo(false)
                finish()
            }
            GPub.showMsg(it.getMsg())
            })
    }

    /**
     * Uses only the first picked item and its compressPath, both for the preview and as imgFile
     * for the next save; a null or empty list changes nothing.
     */
    override fun didPickedImages(imgsList: List<LocalMedia>?) {
        if ((imgsList?.size ?: 0) > 0) {
            var curMedia = imgsList!!.get(0)
            val glide = GlideHelper.CreatedGlide().load(curMedia.compressPath)
            glide.into(photoImgView!!)
            imgFile = File(curMedia.compressPath)
        }
    }
}
