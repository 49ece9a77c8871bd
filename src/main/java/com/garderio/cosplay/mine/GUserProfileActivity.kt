/*
 * Shows a user's profile header and their timelines, for the id passed in the intent extras or,
 * when none is passed, the signed-in user. onCreate resolves userId, paints the header once from
 * the still-empty userInfo, wires the segment to showView, shows the first timeline and starts
 * loadData. loadUserInfoFinished then stores the fetched map and repaints through refUserView, or
 * shows the message and closes the screen. userInfo is the shared state: refUserView reads every
 * header value from it, and followOrNot swaps in an updated copy before its request and puts the
 * old map back if the request fails.
 */
package com.garderio.cosplay.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNet
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.timeline.GMyZoneActivity
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.timeline.GMyTimeLineView
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GSegment
import java.util.HashMap

class GUserProfileActivity : BaseActivity() {

    /**
     * Holds 0 until onCreate runs. After that it is the id of the profile being shown, and the
     * timelines and the fans, follow and zone screens all use it.
     */
    @get:JvmName("getProfileUserId") var userId : Int = 0

    var userProfileHeaderView: GUserProfileHeaderView? = null

    /**
     * Always replaced as a whole and never changed in place, so a reference to the previous map
     * still holds the old values.
     */
    var userInfo: Map<String, Any> = HashMap()

    /**
     * The published timeline. It stays null until showView first selects index 0.
     */
    var timeLineView : GMyTimeLineView? = null

    /**
     * The unpublished timeline. It stays null until showView first selects index 1.
     */
    var unPublishView : GMyTimeLineView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.intent.extras
        this.setContentView(R.layout.activity_g_user_profile)
        val navBar = this.findViewById<GMainNavBar>(R.id.navBar)
        navBar.setBackgroundColor(Color.TRANSPARENT)
        navBar.back?.setOnClickListener { this.finish() }

        // Bundle.getInt returns 0 for a missing "id", so a missing id and an explicit 0 both fall
        // back to the signed-in user below. The !! throws if there is no signed-in user.
        if (bundle != null) {
            userId = bundle.getInt("id")
        }
        if (userId == 0){
            userId = GPub.user?.id!!
        }
        userProfileHeaderView = this.findViewById<GUserProfileHeaderView>(R.id.userProfileHeaderView)
        // Runs before any data has arrived, so the header first shows what GRead returns for an
        // empty map. It is called again in loadUserInfoFinished.
        refUserView()

        val segment = this.findViewById<GSegment>(R.id.segment)
        segment!!.setOnSelectedIndexChangedListener { index -> showView(index)}
        // Other users' profiles hide the segment, so only index 0, the published timeline, can be
        // reached there.
        if (userId != GPub.user?.id) {
            segment.visibility = View.GONE
        }
        showView(0)

        // The loading indicator is dismissed in loadUserInfoFinished, whether the request succeeds
        // or fails.
        this.showLoading()
        loadData()

    }

    fun loadData(){
       // Sends the signed-in user's much_id together with the profile's userId.
       UserNetAction.getUserInfo(GPub.user?.much_id!!,userId,{it -> loadUserInfoFinished(it)})
    }

    fun loadUserInfoFinished(rev : NetRev<Map<String,Any>>){
        this.dismissLoading()
        if (rev.isOK) {
           this.userInfo = rev.info
            refUserView()
        }else{
            // On failure the message is shown and the screen closes instead of leaving the empty
            // header.
            GPub.showMsg(rev.msg)
            this.finish()
        }
    }

    /**
     * Reads every value fresh from userInfo and sets the click listeners again on each call. The
     * listeners therefore carry the current counts: with user_fs 10, the label reads "10粉丝" and
     * the fans screen receives KEY_CNT 10.
     */
    fun refUserView(){
        val userHeadSculpture = GRead.getStr("user_head_sculpture", userInfo)
        val userNickName = GRead.getStr("user_nick_name", userInfo)
        val tags = GRead.getStr("tags", userInfo)
        val userFs = GRead.getInt("user_fs", userInfo)
        val userTrack = GRead.getInt("user_track", userInfo)
        val trailing = GRead.getInt("trailing", userInfo)
        val autograph = GRead.getStr("autograph", userInfo)
        val isUser = GRead.getInt("is_user", userInfo)
        val gender = GRead.getInt("gender", userInfo)

        GlideHelper.CreatedGlide().load(userHeadSculpture).error(R.mipmap.mine_iv_defaul_header).placeholder(R.mipmap.mine_iv_defaul_header).into(userProfileHeaderView!!.photoView!!)
        userProfileHeaderView?.nameLa?.setText(userNickName)
        userProfileHeaderView?.tagLa?.setText(tags)
        userProfileHeaderView?.fansLa?.setText(userFs.toString() + "粉丝")
        userProfileHeaderView?.zoneLa?.setText(trailing.toString() + "加入的")
        userProfileHeaderView?.followLa?.setText(userTrack.toString() + "关注")
        userProfileHeaderView?.descLa?.setText(autograph)

        // The fans and follow labels open the same screen. They differ only in KEY_FOR_FANS (true
        // here, false for follow) and in the count passed.
        this.userProfileHeaderView?.fansLa?.setOnClickListener{
            val intent = Intent(this, GUserFansActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean(GUserFansActivity.Keys.KEY_FOR_FANS, true)
            bundle.putInt(GUserFansActivity.Keys.KEY_ID, userId)
            bundle.putInt(GUserFansActivity.Keys.KEY_CNT, userFs)
            intent.putExtras(bundle)
            this.startActivity(intent)
        }

        // The zone screen takes the id under the plain "id" key, not under a GUserFansActivity
        // key.
        this.userProfileHeaderView?.zoneLa?.setOnClickListener{
            val intent = Intent(this, GMyZoneActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("id", userId)
            intent.putExtras(bundle)
            this.startActivity(intent)
        }

        this.userProfileHeaderView?.followLa?.setOnClickListener{
            val intent = Intent(this, GUserFansActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean(GUserFansActivity.Keys.KEY_FOR_FANS, false)
            bundle.putInt(GUserFansActivity.Keys.KEY_ID, userId)
            bundle.putInt(GUserFansActivity.Keys.KEY_CNT, userTrack)
            intent.putExtras(bundle)
            this.startActivity(intent)
        }

        // A gender value that matches neither MALE nor FEMALE clears the icon rather than keeping
        // the previous one.
        if (gender == UserNet.GENDER.MALE.toInt()) {
            this.userProfileHeaderView?.genderImgView?.setImageDrawable(this.resources.getDrawable(UserNet.GENDER.MALE.resId))
        }  else if (gender == UserNet.GENDER.FEMALE.toInt()) {
            this.userProfileHeaderView?.genderImgView?.setImageDrawable(this.resources.getDrawable(UserNet.GENDER.FEMALE.resId))
        }  else {
            this.userProfileHeaderView?.genderImgView?.setImageDrawable(null)
        }

        // On the user's own profile the button becomes an entry to GModifyProfileActivity.
        // Otherwise it reflects is_user, where 1 shows "已关注" and anything else shows "关注".
        if (userId == GPub.user?.id) {
            this.userProfileHeaderView?.followBtn?.setBackgroundResource(R.drawable.bg_profile_unfollow)
            this.userProfileHeaderView?.followBtn?.setText("编辑资料")
            this.userProfileHeaderView?.followBtn?.setTextColor(Color.parseColor("#333333"))
            this.userProfileHeaderView?.followBtn?.setOnClickListener {
                val intent = Intent(this, GModifyProfileActivity::class.java)
                this.startActivity(intent)
            }
        }  else {
            if (isUser == 1) {
                this.userProfileHeaderView?.followBtn?.setBackgroundResource(R.drawable.bg_profile_unfollow)
                this.userProfileHeaderView?.followBtn?.setText("已关注")
                this.userProfileHeaderView?.followBtn?.setTextColor(Color.parseColor("#333333"))
            }  else {
                this.userProfileHeaderView?.followBtn?.setBackgroundResource(R.drawable.bg_profile_follow)
                this.userProfileHeaderView?.followBtn?.setText("关注")
                this.userProfileHeaderView?.followBtn?.setTextColor(Color.parseColor("#ffffff"))
            }
            this.userProfileHeaderView?.followBtn?.setOnClickListener { followOrNot() }
        }
    }

    /**
     * Updates the screen before the request is sent. For example, with user_fs 10 and is_user 0,
     * the button shows "已关注", the count becomes 11 and is_user becomes 1. The callback
     * re-enables the button and shows the message; a failed request puts the old userInfo and
     * screen back.
     */
    fun followOrNot(){
        // Going the other way: with is_user 1 and user_fs 10, newFs is 9, the button turns back to
        // "关注" and is_user becomes 0.
        val isUser = GRead.getInt("is_user", userInfo)
        val userFs = GRead.getInt("user_fs", userInfo)
        var newFs = 0
        if (isUser == 1) {
            newFs = userFs - 1
        }  else {
            newFs = userFs + 1
        }

        // The button is switched to the state after the action, which is the opposite of the
        // current is_user.
        if (isUser == 0) {
            this.userProfileHeaderView?.followBtn?.setBackgroundResource(R.drawable.bg_profile_unfollow)
            this.userProfileHeaderView?.followBtn?.setText("已关注")
            this.userProfileHeaderView?.followBtn?.setTextColor(Color.parseColor("#333333"))
        }  else {
            this.userProfileHeaderView?.followBtn?.setBackgroundResource(R.drawable.bg_profile_follow)
            this.userProfileHeaderView?.followBtn?.setText("关注")
            this.userProfileHeaderView?.followBtn?.setTextColor(Color.parseColor("#ffffff"))
        }
        // Keeps the previous map. Because the changes go into a copy, this map still has the old
        // values for the rollback.
        val oldUserInfo = userInfo
        val tempUserInfo : MutableMap<String, Any> = userInfo.toMutableMap()
        if (isUser == 1) {
            tempUserInfo.put("is_user", 0)
        }  else {
            tempUserInfo.put("is_user", 1)
        }
        tempUserInfo.put("user_fs", newFs)
        userInfo = tempUserInfo.toMap()
        this.userProfileHeaderView?.fansLa?.setText(newFs.toString() + "粉丝")
        // Blocked until the request returns, to avoid duplicate requests
        this.userProfileHeaderView?.followBtn?.isClickable = false

        // isUser == 0 is the follow flag: true asks to follow and false asks to unfollow.
        UserNetAction.followUserOrNot(GPub.user?.much_id!!,userId,isUser == 0,{rev ->
            this.userProfileHeaderView?.followBtn?.isClickable = true
            if (!rev.isOK) {
                // Restoring the map and calling refUserView repaints both the button and the fan
                // count from the old values. The message is shown whether the request succeeds or
                // fails.
                userInfo = oldUserInfo
                refUserView()
            }
            GPub.showMsg(rev.msg)
        })
    }

    /**
     * Index 0 shows the published timeline and index 1 the unpublished one, and any other index
     * does nothing. The first time an index is selected, its view is looked up, given userId and
     * publish, and loaded once. Later selections only switch visibility.
     */
    fun showView(index: Int) {
        if (index == 0) {
            if (timeLineView == null) {
                timeLineView = this.findViewById<GMyTimeLineView>(R.id.timeLineView)
                timeLineView?.userId = userId
                timeLineView?.publish = true
                timeLineView?.reloadData()
            }
            if (timeLineView != null) {
                timeLineView?.visibility = View.VISIBLE
            }
            if (unPublishView != null) {
                unPublishView?.visibility = View.GONE
            }
        }
        if (index == 1) {
            if (unPublishView == null) {
                unPublishView = this.findViewById<GMyTimeLineView>(R.id.unPublishView)
                unPublishView?.userId = userId
                unPublishView?.publish = false
                unPublishView?.reloadData()
            }
            if (unPublishView != null) {
                unPublishView?.visibility = View.VISIBLE
            }
            if (timeLineView != null) {
                timeLineView?.visibility = View.GONE
            }
        }
    }
}
