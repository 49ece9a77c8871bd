/*
 * Builds the app's account, posting, messaging, wallet, order and activity requests to the server.
 * Each function except doSomething packs its arguments into a fresh HashMap of string form fields
 * and passes it, with a URL path and the caller's callback, to one NetAction helper. Most requests
 * read the shared GPub.U_TOKEN at call time, so whatever that field holds at that moment is what
 * gets sent. The "api" field always matches the path in dotted form, as /api/User/get_diy pairs
 * with User.get_diy, so keep the two matching when editing either. NetAction.form and the upload
 * helpers deliver a typed NetRev to the callback, while jsonForm delivers the raw response String
 * for the caller to parse.
 */
package com.garderio.cosplay.net

import android.text.TextUtils
import android.util.Log
import com.garderio.cosplay.GPub
import com.garderio.cosplay.timeline.publish.GImgHolder
import java.io.File
import java.util.HashMap

/**
 * A stateless singleton with no fields. Each map is built anew on every call, so nothing carries
 * over between requests. The only shared inputs are GPub.U_TOKEN and, in two functions,
 * GPub.getUser().
 */
object UserNetAction {

    fun doSomething(name: String): String {
        if (name == "123") return "123"
        return "345"
    }

    /**
     * Sends only the phone number and the api name, with no utoken. The result reaches callback as
     * a NetRev wrapping a string-keyed map.
     */
    fun getSMSCode(phone: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["mobile"] = phone
        map["api"] = "Login.get_sms_code"
        NetAction.form("/api/Login/get_sms_code", map, callback)
    }

    /**
     * Sends the chosen name, the password under upwd and the code, with no utoken. No field is
     * checked for being empty before the request goes out.
     */
    fun register(uname: String, upwd: String, code: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["uname"] = uname
        map["upwd"] = upwd
        map["code"] = code
        map["api"] = "Login.api_reg"
        NetAction.form("/api/Login/api_reg", map, callback)
    }

    /**
     * The one upwd argument fills both upwd1 and upwd2, so the two fields always match. Any
     * comparison between two typed entries has to happen in the caller before this is called.
     */
    fun resetPsd(uname: String, upwd: String, code: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["uname"] = uname
        map["upwd1"] = upwd
        map["upwd2"] = upwd
        map["code"] = code
        map["api"] = "Login.pwd_reset"
        NetAction.form("/api/Login/pwd_reset", map, callback)
    }


    /**
     * Unlike most User.* calls here, no much_id is sent, so the token alone decides whose info
     * comes back.
     */
    fun currentUserInfo(callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["api"] = "User.get_user_info"
        NetAction.form("/api/User/get_user_info", map, callback)
    }

    /**
     * Goes through jsonForm, so callback receives the raw response String rather than a NetRev,
     * and the caller must parse it.
     */
    fun getGift(much_id: Int, callback: (String) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["api"] = "User.get_liwu"
        NetAction.jsonForm("/api/User/get_liwu", map, callback)
    }


    /**
     * Logs the file size first. File.length() returns 0 for a path that does not exist, so a 0 in
     * that log points to a bad file. The file and the token fields then go together to
     * NetAction.uploadImg.
     */
    fun uploadImg(img: File, callback: (NetRev<Map<String, Any>>) -> Unit) {
        Log.e("imm", "imgSize:" + img.length())
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["api"] = "User.img_upload"
        NetAction.uploadImg("/api/User/img_upload", map, img, callback)
    }

    /**
     * Reuses the image upload path and api name. Only the upload filename differs: recoding.wav
     * here and video.mp4 in uploadVideo. The path is wrapped in a File without checking that it
     * exists.
     */
    fun uploadAudio(path: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["api"] = "User.img_upload"
        val file = File(path)
        NetAction.uploadMedia("/api/User/img_upload", map, file, "recoding.wav", callback)
    }

    /**
     * Same request as uploadAudio except for the filename. The server therefore sees the same
     * endpoint for both media kinds.
     */
    fun uploadVideo(path: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["api"] = "User.img_upload"
        val file = File(path)
        NetAction.uploadMedia("/api/User/img_upload", map, file, "video.mp4", callback)
    }

    /**
     * The ids and the count are each sent as decimal strings. num is not range-checked here, so 0
     * or a negative value reaches the server as given.
     */
    fun giftToUser(much_id: Int, li_id: Int, num: Int, user_id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["li_id"] = li_id.toString()
        map["user_id"] = user_id.toString()
        map["num"] = num.toString()
        map["api"] = "User.user_reward"
        NetAction.form("/api/User/user_reward", map, callback)
    }

    /**
     * reply_type 0 is used for this text reply, and 1 for the audio reply below. img_arr[] is
     * added only when imgUrl is non-empty, and TextUtils.isEmpty also treats null as empty, so a
     * text-only reply omits the key entirely. imgUrl is a string, so no file is uploaded here.
     */
    fun replyTweetImg(much_id: Int, id: Int, text: String, imgUrl: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["text"] = text
        map["reply_type"] = "0"
        if (!TextUtils.isEmpty(imgUrl))
            map["img_arr[]"] = imgUrl
        map["api"] = "User.add_paper_reply"
        NetAction.form("/api/User/add_paper_reply", map, callback)
    }

    /**
     * Same endpoint as replyTweetImg, but with reply_type 1. time goes out as file_ss and url as
     * file, and no text field is sent at all.
     */
    fun replyTweetAudio(much_id: Int, id: Int, time: Int, url: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["file_ss"] = time.toString()
        map["reply_type"] = "1"
        map["file"] = url
        map["api"] = "User.add_paper_reply"
        NetAction.form("/api/User/add_paper_reply", map, callback)
    }

    /**
     * Paged with UserNet.PAGE_SIZE. The result comes back through jsonForm as a raw String rather
     * than a NetRev.
     */
    fun getReplyInfo(much_id: Int, id: Int, page: Int, callback: (String) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_paper_reply_info"
        NetAction.jsonForm("/api/User/get_paper_reply_info", map, callback)
    }


    /**
     * user_id names the user being answered, and the text goes under duplex_content rather than
     * text as in replyTweetImg.
     */
    fun replyOtherReply(much_id: Int, id: Int, user_id: Int, content: String,
                        callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["user_id"] = user_id.toString()
        map["duplex_content"] = content
        map["api"] = "User.add_paper_reply_duplex"
        NetAction.form("/api/User/add_paper_reply_duplex", map, callback)

    }

    /**
     * get_id is fixed at -1 and cat_add at 1. getMyNeedle sends the same fields to the same
     * endpoint but without cat_add, so that one flag is the only difference between the two
     * requests.
     */
    fun getRightZone(much_id: Int, userId: Int, page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["uid"] = userId.toString()
        map["get_id"] = "-1"
        map["cat_add"] = "1"
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_right_needle"
        NetAction.form("/api/User/get_right_needle", map, callback)

    }


    /**
     * Sends the full add_circle field set. Location, title and user_file go out as blank strings
     * rather than being left out, and color is fixed at #000000. type is 0 here and in
     * addDrawTweet, 1 in addAudioTweet and 2 in addVideoTweet. The images in imgs are attached by
     * NetAction.formImages. The id goes under the key mch_id.
     */
    fun addImgTweet(much_id: Int, zoneId: Int, activity_id: Int?, imgs: List<GImgHolder>,
                    content: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["address_latitude"] = ""
        map["address_longitude"] = ""
        map["mch_id"] = much_id.toString()
        map["color"] = "#000000"
        map["content"] = content
        map["fa_class"] = zoneId.toString()
        map["file_ss"] = "0"

        map["is_open"] = "1"
        map["position"] = ""
        map["position_name"] = ""
        map["title"] = ""
        map["type"] = "0"
        map["user_file"] = ""
        map["api"] = "User.add_circle"
        // activity_id is optional: when it is null the key is absent from the request rather than
        // sent empty. All four add*Tweet functions follow this rule.
        if (activity_id != null)
            map["activity_id"] = activity_id.toString()
        NetAction.formImages("/api/User/add_circle", map, imgs, callback)
    }

    /**
     * Same fields and type 0 as addImgTweet, but the picture is a single URL string placed at
     * img_arr[0] and sent with plain form, so nothing is uploaded by this call.
     */
    fun addDrawTweet(much_id: Int, zoneId: Int, activity_id: Int?, url: String, content: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["address_latitude"] = ""
        map["address_longitude"] = ""
        map["mch_id"] = much_id.toString()
        map["color"] = "#000000"
        map["content"] = content
        map["fa_class"] = zoneId.toString()
        map["file_ss"] = "0"

        map["is_open"] = "1"
        map["position"] = ""
        map["position_name"] = ""
        map["title"] = ""
        map["type"] = "0"
        map["user_file"] = ""
        map["api"] = "User.add_circle"
        map["img_arr[0]"] = url
        if (activity_id != null)
            map["activity_id"] = activity_id.toString()
        NetAction.form("/api/User/add_circle", map, callback)
    }

    /**
     * Uses type 1. time becomes file_ss and the audio url becomes user_file. imgs still go through
     * formImages, so an audio post can carry pictures as well.
     */
    fun addAudioTweet(much_id: Int, zoneId: Int, activity_id: Int?, imgs: List<GImgHolder>,
                      content: String, time: Int, url: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["address_latitude"] = ""
        map["address_longitude"] = ""
        map["mch_id"] = much_id.toString()
        map["color"] = "#000000"
        map["content"] = content
        map["fa_class"] = zoneId.toString()
        map["file_ss"] = time.toString()

        map["is_open"] = "1"
        map["position"] = ""
        map["position_name"] = ""
        map["title"] = ""
        map["type"] = "1"
        map["user_file"] = url
        map["api"] = "User.add_circle"
        if (activity_id != null)
            map["activity_id"] = activity_id.toString()
        NetAction.formImages("/api/User/add_circle", map, imgs, callback)

    }

    /**
     * Uses type 2, with the video url in user_file. file_ss is never set and there are no images,
     * so plain form is used instead of formImages.
     */
    fun addVideoTweet(much_id: Int, zoneId: Int, activity_id: Int?,
                      content: String, url: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["address_latitude"] = ""
        map["address_longitude"] = ""
        map["mch_id"] = much_id.toString()
        map["color"] = "#000000"
        map["content"] = content
        map["fa_class"] = zoneId.toString()

        map["is_open"] = "1"
        map["position"] = ""
        map["position_name"] = ""
        map["title"] = ""
        map["type"] = "2"
        map["user_file"] = url
        map["api"] = "User.add_circle"
        if (activity_id != null)
            map["activity_id"] = activity_id.toString()
        NetAction.form("/api/User/add_circle", map, callback)
    }


    /**
     * Expects a list response, so the callback is typed NetRev of a list of maps.
     */
    fun getVIPPrice(much_id: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["api"] = "User.get_user_honorary"
        NetAction.form("/api/User/get_user_honorary", map, callback)

    }

    /**
     * The only callback here that accepts a nullable NetRev. time and uid are sent as decimal
     * strings to Pay.index.
     */
    fun makeVip(much_id: Int, time: Int, uid: Int, callback: (NetRev<Map<String, Any>>?) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["time"] = time.toString()
        map["uid"] = uid.toString()
        map["api"] = "Pay.index"
        NetAction.form("/api/Pay/index", map, callback)
    }

    /**
     * A raw-String result through jsonForm, like the other settings-style reads here.
     */
    fun getPublishNotice(much_id: Int, callback: (String) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["api"] = "User.get_post_notice"
        NetAction.jsonForm("/api/User/get_post_notice", map, callback)
    }

    /**
     * Each Boolean is flattened to 1 or 0. For example, is_gnaw_qulord=true with attention=false
     * sends "1" and "0". The text fields are forwarded exactly as given.
     */
    fun addZone(much_id: Int, needle_id: Int, realm_name: String, realm_synopsis: String,
                solicit_origin: String, realm_icon: String, is_gnaw_qulord: Boolean,
                attention: Boolean, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["needle_id"] = needle_id.toString()
        map["realm_name"] = realm_name
        map["realm_synopsis"] = realm_synopsis
        map["solicit_origin"] = solicit_origin
        map["realm_icon"] = realm_icon
        map["is_gnaw_qulord"] = if (is_gnaw_qulord) "1" else "0"
        map["attention"] = if (attention) "1" else "0"
        map["api"] = "User.add_territory_petition"
        NetAction.form("/api/User/add_territory_petition", map, callback)
    }

    /**
     * uid selects whose entries are listed, while page and psize drive paging. See getRightZone
     * for how the two requests differ.
     */
    fun getMyNeedle(much_id: Int, uid: Int, page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["get_id"] = "-1"
        map["uid"] = uid.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_right_needle"
        NetAction.form("/api/User/get_right_needle", map, callback)
    }

    /**
     * Paged with UserNet.PAGE_SIZE. Only the token identifies whose collection is listed.
     */
    fun getUserCollect(much_id: Int, page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_user_collection"
        NetAction.form("/api/User/get_user_collection", map, callback)
    }

    /**
     * getPointRecord and getBalanceRecord share the endpoint and fields and differ only in
     * evaluate: tab2 here and tab1 in getBalanceRecord.
     */
    fun getPointRecord(much_id: Int, page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["evaluate"] = "tab2"
        map["api"] = "User.get_user_amount"
        NetAction.form("/api/User/get_user_amount", map, callback)
    }

    /**
     * The tab1 counterpart of getPointRecord.
     */
    fun getBalanceRecord(much_id: Int, page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["evaluate"] = "tab1"
        map["api"] = "User.get_user_amount"
        NetAction.form("/api/User/get_user_amount", map, callback)

    }

    /**
     * Returns the raw response String through jsonForm. Any parsing of limits is up to the caller.
     */
    fun getWithdrawSettings(much_id: Int, callback: (String) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["api"] = "User.get_raws_setting"
        NetAction.jsonForm("/api/User/get_raws_setting", map, callback)
    }

    /**
     * Only the token and much_id are sent, so repeating the call sends an identical request each
     * time.
     */
    fun userSignIn(much_id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["api"] = "User.add_user_punch"
        NetAction.form("/api/User/add_user_punch", map, callback)
    }

    /**
     * userTimeLine and myUnPublishTimeLine send identical fields and differ only in endpoint:
     * get_my_list here and get_my_list_sh there. The user id goes under id, not uid.
     */
    fun userTimeLine(much_id: Int, page: Int, userId: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = userId.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_my_list"
        NetAction.form("/api/User/get_my_list", map, callback)

    }

    /**
     * Same fields as userTimeLine, sent to get_my_list_sh.
     */
    fun myUnPublishTimeLine(much_id: Int, page: Int, userId: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = userId.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_my_list_sh"
        NetAction.form("/api/User/get_my_list_sh", map, callback)
    }

    /**
     * uid is the user being viewed and this_uid is read from GPub.getUser().id at call time, so a
     * current user object must exist before this is called.
     */
    fun getUserInfo(much_id: Int, userId: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["uid"] = userId.toString()
        map["this_uid"] = GPub.getUser().id.toString()
        map["api"] = "User.get_user_info_my"
        NetAction.form("/api/User/get_user_info_my", map, callback)
    }

    /**
     * The flag is sent inverted: follow=true sends is_user "0" and follow=false sends "1".
     * Swapping the branches would reverse what the server is asked to do. this_uid comes from
     * GPub.getUser() as in getUserInfo.
     */
    fun followUserOrNot(much_id: Int, userId: Int, follow: Boolean, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["uid"] = userId.toString()
        map["this_uid"] = GPub.getUser().id.toString()
        if (follow)
            map["is_user"] = "0"
        else
            map["is_user"] = "1"
        map["api"] = "User.get_user_cancel"
        NetAction.form("/api/User/get_user_cancel", map, callback)
    }

    /**
     * A raw-String result through jsonForm.
     */
    fun aboutUs(much_id: Int, callback: (String) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["api"] = "User.get_authority"
        NetAction.jsonForm("/api/User/get_authority", map, callback)
    }


    /**
     * The second psize assignment replaces the first in the HashMap. The request therefore always
     * carries psize 10000, whatever UserNet.PAGE_SIZE holds.
     */
    fun getQuestion(much_id: Int, page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["psize"] = "10000"
        map["api"] = "User.get_help_info"
        NetAction.form("/api/User/get_help_info", map, callback)
    }

    fun getQuestionDetail(much_id: Int, id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN ?: "ABC123WSS"
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["api"] = "User.get_help_info_desc"
        NetAction.form("/api/User/get_help_info_desc", map, callback)
    }

    /**
     * gender is converted with UserNet.GENDER.toInt() and sent as its decimal string. img and tag
     * are plain strings, so no file is uploaded by this call.
     */
    fun saveUserInfo(much_id: Int, name: String, img: String, autograph: String, gender: UserNet.GENDER, tag: String,
                     callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["nick_name"] = name
        map["autograph"] = autograph
        map["img"] = img
        map["tags"] = tag
        map["gender"] = gender.toInt().toString()
        map["api"] = "User.edit_user_info"
        NetAction.form("/api/User/edit_user_info", map, callback)
    }

    /**
     * The paged message list, using UserNet.PAGE_SIZE.
     */
    fun getMsg(much_id: Int, page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_user_smail"
        NetAction.form("/api/User/get_user_smail", map, callback)
    }

    /**
     * Carries no message id, so it addresses every message at once. makeMsgRead and delMsg add an
     * id to target a single message.
     */
    fun makeAllMsgRead(much_id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["api"] = "User.up_user_smail_all"
        NetAction.form("/api/User/up_user_smail_all", map, callback)
    }

    /**
     * Same fields as delMsg; only the endpoint and api name differ.
     */
    fun makeMsgRead(much_id: Int, id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["api"] = "User.up_user_smail"
        NetAction.form("/api/User/up_user_smail", map, callback)
    }

    fun delMsg(much_id: Int, id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["api"] = "User.del_user_smail"
        NetAction.form("/api/User/del_user_smail", map, callback)
    }

    /**
     * Sends only the api field, with no token or much_id, and expects a list response.
     */
    fun appLaunch(callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["api"] = "Login.get_app_img"
        NetAction.form("/api/Login/get_app_img", map, callback)
    }

    /**
     * Name, phone and address are forwarded unchecked under buyer_name, buyer_phone and
     * buyer_address.
     */
    fun editAdrInfo(much_id: Int, name: String, mobile: String, adr: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["much_id"] = much_id.toString()
        map["utoken"] = GPub.U_TOKEN
        map["buyer_name"] = name
        map["buyer_phone"] = mobile
        map["buyer_address"] = adr
        map["api"] = "User.edit_user_address"
        NetAction.form("/api/User/edit_user_address", map, callback)
    }

    /**
     * The callback is typed NetRev<String> rather than a map or list. The requested user id goes
     * under uid.
     */
    fun getMyInviteCode(much_id: Int, id: Int, callback: (NetRev<String>) -> Unit) {
        val map = HashMap<String, String>()
        map["much_id"] = much_id.toString()
        map["utoken"] = GPub.U_TOKEN
        map["uid"] = id.toString()
        map["api"] = "User.ger_user_code"
        NetAction.form("/api/User/ger_user_code", map, callback)
    }

    /**
     * The code entered by the user goes under yzm_text.
     */
    fun addInviteCode(much_id: Int, code: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["much_id"] = much_id.toString()
        map["utoken"] = GPub.U_TOKEN
        map["yzm_text"] = code
        map["api"] = "User.add_user_invitation"
        NetAction.form("/api/User/add_user_invitation", map, callback)
    }

    /**
     * value is an Int sent as its decimal string, so only whole amounts can be requested. account
     * goes under withdraw_number.
     */
    fun doWithdraw(much_id: Int, value: Int, account: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["much_id"] = much_id.toString()
        map["utoken"] = GPub.U_TOKEN
        map["withdraw_money"] = value.toString()
        map["withdraw_number"] = account
        map["api"] = "User.withdraw"
        NetAction.form("/api/User/withdraw", map, callback)
    }

    /**
     * Sends only the token and much_id and expects a list back.
     */
    fun getMyManageZone(much_id: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["much_id"] = much_id.toString()
        map["utoken"] = GPub.U_TOKEN
        map["api"] = "User.user_mastert"
        NetAction.form("/api/User/user_mastert", map, callback)
    }

    /**
     * Paged with UserNet.PAGE_SIZE. Only the token identifies the user.
     */
    fun myGift(much_id: Int, page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_my_rec"
        NetAction.form("/api/User/get_my_rec", map, callback)
    }

    /**
     * order_type is forwarded as given, so its allowed values are set by the caller and the
     * server.
     */
    fun myOrderList(much_id: Int, order_type: String, page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["order_type"] = order_type
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_order_list"
        NetAction.form("/api/User/get_order_list", map, callback)

    }

    /**
     * Takes the same id that applyRefund takes, but carries no reason.
     */
    fun cancelApplyRefund(much_id: Int, id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["api"] = "User.refund_del_do"
        NetAction.form("/api/User/refund_del_do", map, callback)
    }

    /**
     * The reason text goes under refund_text.
     */
    fun applyRefund(much_id: Int, id: Int, reason: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["refund_text"] = reason
        map["api"] = "User.order_refund"
        NetAction.form("/api/User/order_refund", map, callback)
    }

    /**
     * A single-order read, keyed by id.
     */
    fun getOrderDetail(much_id: Int, id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["api"] = "User.get_my_order"
        NetAction.form("/api/User/get_my_order", map, callback)

    }

    /**
     * The order id is sent under order_id here, while the neighbouring order calls send it under
     * id. img is a string that goes under back_img.
     */
    fun giveBack(much_id: Int, id: Int, img: String, expName: String, expNo: String, remark: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["order_id"] = id.toString()
        map["back_img"] = img
        map["exp"] = expName
        map["expnum"] = expNo
        map["content"] = remark
        map["api"] = "User.exchange_back"
        NetAction.form("/api/User/exchange_back", map, callback)
    }


    /**
     * Sends only the code, with no utoken. The result comes back as a map.
     */
    fun loginWithWechatCode(code: String, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["code"] = code
        map["api"] = "Login.app_wxlogin"
        NetAction.form("/api/Login/app_wxlogin", map, callback)
    }

    /**
     * Generic in T, so each caller chooses the payload type, and the callback is passed straight
     * to NetAction.form. num is fixed at 1. fromDay, endDay and size are forwarded unformatted.
     */
    fun <T> makeOrder(much_id: Int, id: Int, name: String, phone: String, adr: String, size: String,
                      payType: String, fromDay: String, endDay: String, remark: String,
                      callback: (NetRev<T>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["real_name"] = name
        map["phone"] = phone
        map["address"] = adr
        map["remark"] = remark
        map["from_day"] = fromDay
        map["end_day"] = endDay
        map["num"] = "1"
        map["pay_type"] = payType
        map["size"] = size
        map["api"] = "User.exchange_goods_do"
        NetAction.form("/api/User/exchange_goods_do", map, callback)
    }

    /**
     * exchangeQ and exchangePoint differ only in the amount key (bei_money_b here, bei_money
     * there) and in the endpoint.
     */
    fun exchangeQ(much_id: Int, amount: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["bei_money_b"] = amount.toString()
        map["api"] = "User.get_ji_bei"
        NetAction.form("/api/User/get_ji_bei", map, callback)
    }

    /**
     * The counterpart of exchangeQ, using bei_money.
     */
    fun exchangePoint(much_id: Int, amount: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["bei_money"] = amount.toString()
        map["api"] = "User.add_bei_ji"
        NetAction.form("/api/User/add_bei_ji", map, callback)
    }


    /**
     * tory_id is fixed at 1, and no much_id is sent.
     */
    fun getTopTweet(callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["tory_id"] = "1"
        map["api"] = "User.get_placement_top"
        NetAction.form("/api/User/get_placement_top", map, callback)

    }

    /**
     * The keyword goes under search, unencoded by this code. Paging uses UserNet.PAGE_SIZE.
     */
    fun tweetSearch(much_id: Int, page: Int, keyword: String, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["page"] = page.toString()
        map["search"] = keyword
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_search_list"
        NetAction.form("/api/User/get_search_list", map, callback)
    }

    /**
     * Generic like makeOrder. money is a String passed exactly as given, so the caller controls
     * its formatting.
     */
    fun <T> recharge(much_id: Int, userId: Int, money: String, payType: String, callback: (NetRev<T>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["uid"] = userId.toString()
        map["money"] = money
        map["pay_type"] = payType
        map["api"] = "Pay.do_pay"
        NetAction.form("/api/Pay/do_pay", map, callback)
    }

    fun getGoodsDetail(much_id: Int, id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["api"] = "User.get_goods"
        NetAction.form("/api/User/get_goods", map, callback)
    }

    /**
     * type is passed through unchanged, so this one function serves each list kind the server
     * knows.
     */
    fun getFansList(much_id: Int, page: Int, userId: Int, type: Int,
                    callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["uid"] = userId.toString()
        map["type"] = type.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_follow_fansi"
        NetAction.form("/api/User/get_follow_fansi", map, callback)
    }

    /**
     * type goes out as tale_type and the text as content.
     */
    fun report(much_id: Int, id: Int, content: String, type: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["tale_type"] = type.toString()
        map["content"] = content
        map["api"] = "User.add_paper_complaint"
        NetAction.form("/api/User/add_paper_complaint", map, callback)
    }

    /**
     * The post id goes under paper_id.
     */
    fun delTweet(much_id: Int, id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["paper_id"] = id.toString()
        map["api"] = "User.del_article"
        NetAction.form("/api/User/del_article", map, callback)
    }

    /**
     * The reply id goes under id.
     */
    fun delReply(much_id: Int, id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["id"] = id.toString()
        map["api"] = "User.del_article_huifu"
        NetAction.form("/api/User/del_article_huifu", map, callback)
    }

    /**
     * Returns the raw response String through jsonForm for the caller to parse.
     */
    fun getSetings(much_id: Int, callback: (String) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["api"] = "User.get_diy"
        NetAction.jsonForm("/api/User/get_diy", map, callback)
    }

    /**
     * Sends only the token and much_id and expects a list.
     */
    fun getZoneImage(much_id: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["much_id"] = much_id.toString()
        map["api"] = "User.quanzi_image"
        NetAction.form("/api/User/quanzi_image", map, callback)
    }


    /**
     * No much_id is sent. uid selects whose joined activities are listed.
     */
    fun joinedActivityPage(page: Int, userId: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["uid"] = userId.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_join_activity_list"
        NetAction.form("/api/User/get_join_activity_list", map, callback)
    }

    /**
     * much_id is fixed at "3" rather than taken from a parameter. sort_type is forwarded
     * unchanged.
     */
    fun tweetListWithAction(page: Int, activity_id: Int, sort_type: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["activity_id"] = activity_id.toString()
        map["sort_type"] = sort_type.toString()
        map["much_id"] = "3"
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_activity_article_list"
        NetAction.form("/api/User/get_activity_article_list", map, callback)
    }

    /**
     * top is forwarded as a decimal string alongside the usual paging fields.
     */
    fun actionList(page: Int, top: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["top"] = top.toString()
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_activity_list"
        NetAction.form("/api/User/get_activity_list", map, callback)
    }

    /**
     * Only the token identifies whose collected activities are listed.
     */
    fun actionCollectPage(page: Int, callback: (NetRev<List<Map<String, Any>>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["page"] = page.toString()
        map["psize"] = UserNet.PAGE_SIZE.toString()
        map["api"] = "User.get_collect_activity_list"
        NetAction.form("/api/User/get_collect_activity_list", map, callback)
    }

    /**
     * The same id is sent under both activity_id and id.
     */
    fun actionDetail(id: Int, callback: (NetRev<Map<String, Any>>) -> Unit) {
        val map = HashMap<String, String>()
        map["utoken"] = GPub.U_TOKEN
        map["activity_id"] = id.toString()
        map["id"] = id.toString()
        map["api"] = "User.get_activity_detail"
        // the user token is left out of the log
        Log.e("actionDetail", "actionDetail: ${map.filterKeys { it != "utoken" }}")
        NetAction.form("/api/User/get_activity_detail", map, callback)
    }
}
