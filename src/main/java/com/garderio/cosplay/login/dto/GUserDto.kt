/*
 * Fills a user record from a loosely typed map, such as decoded JSON, and returns the same
 * instance so it can be chained after construction.
 */
package com.garderio.cosplay.login.dto

class GUserDto {

    var token = ""
    var user_nick_name = ""
    var user_phone = ""
    var login_phone = ""
    var much_id = 0
    var id = 0
    var password = ""
    var user_wechat_open_id = ""
    var gender = 0
    var isSign = 0
    var userHeadSculpture = ""
    var userFs = 0
    var userTrack = 0
    var trailing = 0
    var isVip = 0
    var conch = ""
    var vip_end_time = ""
    var fraction = ""
    var autograph = ""
    var buyer_address = ""
    var buyer_phone = ""
    var buyer_name = ""
    var bei_ji = 0
    var user_male = 0
    var tag = ""


    fun init(info: Map<String, Any?>) : GUserDto {
        token = info["token"] as String? ?: ""
        user_nick_name = info["user_nick_name"] as String? ?: ""
        user_phone = info["user_phone"] as String? ?: ""
        login_phone = info["login_phone"] as String? ?: ""
        much_id = info["much_id"].toString().toDoubleOrNull()?.toInt() ?: 0
        id = info["id"].toString().toDoubleOrNull()?.toInt() ?: 0
        password = info["password"] as String? ?: ""
        user_wechat_open_id = info["user_wechat_open_id"] as String? ?: ""
        gender = info["gender"].toString().toDoubleOrNull()?.toInt() ?: 0
        isSign = info["is_sign"].toString().toDoubleOrNull()?.toInt() ?: 0
        userHeadSculpture = info["user_head_sculpture"] as String? ?: ""
        userFs = info["user_fs"].toString().toDoubleOrNull()?.toInt() ?: 0
        userTrack = info["user_track"].toString().toDoubleOrNull()?.toInt() ?: 0
        trailing = info["trailing"].toString().toDoubleOrNull()?.toInt() ?: 0
        isVip = info["is_vip"].toString().toDoubleOrNull()?.toInt() ?: 0
        // Unlike the other strings, a missing key here becomes the literal text "null".
        conch = info["conch"].toString()
        vip_end_time = info["vip_end_time"].toString()
        fraction = info["fraction"]?.toString() ?: "0"
        autograph = info["autograph"] as String? ?: ""
        buyer_address = info["buyer_address"] as String? ?: ""
        buyer_phone = info["buyer_phone"] as String? ?: ""
        buyer_name = info["buyer_name"] as String? ?: ""
        bei_ji = info["bei_ji"].toString().toDoubleOrNull()?.toInt() ?: 0
        user_male = info["user_male"].toString().toDoubleOrNull()?.toInt() ?: 0
        // The key read here is "tags", not "tag".
        tag = info["tags"] as String? ?: ""


        return this
    }
}
