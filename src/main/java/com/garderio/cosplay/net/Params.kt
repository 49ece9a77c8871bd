/*
 * Builds the two maps a network request needs. header() gathers credential and language strings,
 * and params() puts the caller's payload under "param" next to app and device descriptors. Each
 * key is added only when its value is non-empty, or non-null for the payload, so setting a field
 * to an empty string leaves that key out instead of sending a blank value. Every call builds a new
 * map, so callers can change the result without touching this object.
 */
package com.garderio.cosplay.net

class Params<T>(private val param: T) {

    private var appId        = "YOUR_APP_ID"
    private var authCode     = "YOUR_AUTH_CODE"
    private var language     = "zh_CN"
    /**
     * token and tokenType are the only fields callers can change, and changes must happen before
     * header() is called to take effect; an empty string drops the key.
     */
    var token                = "YOUR_TOKEN"
    var tokenType             = "token"

    private var appType = "IOS"
    private var appVersion = "1"
    private var uuid = 18.toString()
    private var system = "IOS"
    private var brand = "Apple"
    private var model = "IPHONE 7 Plus"
    private var systemVersion = "12"

    private var apiVersion = "1"
    private var platform = "1"
    private var nonce = "181"
    private var requestTime = "2020-09-18 15:27:07.208"

    // 获取请求头
    fun header(): MutableMap<String, String> {

        val map = mutableMapOf<String, String>()

        if (this.appId.isNotEmpty()) {
            map["appId"] = this.appId
        }

        if (this.authCode.isNotEmpty()) {
            map["authCode"] = this.authCode
        }

        if (this.language.isNotEmpty()) {
            map["language"] = this.language
        }

        if (this.token.isNotEmpty()) {
            map["token"] = this.token
        }

        if (this.tokenType.isNotEmpty()) {
            map["tokenType"] = this.tokenType
        }

        return map
    }

    // 获取请求参数
    fun params(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()

        // T may be a nullable type, and a null payload leaves "param" out; any non-null payload is
        // stored as given, with no conversion.
        if (param != null) {
            map["param"] = this.param
        }

        // 公共参数

        // App类型
        if (this.appType.isNotEmpty()) {
            map["appType"] = this.appType
        }

        // App版本号
        if (this.appVersion.isNotEmpty()) {
            map["appVersion"] = this.appVersion
        }

        // 设备号
        if (this.uuid.isNotEmpty()) {
            map["uuid"] = this.uuid
        }

        // 手机系统
        if (this.system.isNotEmpty()) {
            map["system"] = this.system
        }

        // 手机品牌
        if (this.brand.isNotEmpty()) {
            map["brand"] = this.brand
        }

        // 手机型号
        if (this.model.isNotEmpty()) {
            map["model"] = this.model
        }

        // 系统版本
        if (this.systemVersion.isNotEmpty()) {
            map["systemVersion"] = this.systemVersion
        }

        // 接口版本号
        if (this.apiVersion.isNotEmpty()) {
            map["apiVersion"] = this.apiVersion
        }

        // 分发渠道
        if (this.platform.isNotEmpty()) {
            map["platform"] = this.platform
        }

        // 随机数
        if (this.nonce.isNotEmpty()) {
            map["nonce"] = this.nonce
        }

        // 请求时间
        if (this.requestTime.isNotEmpty()) {
            map["requestTime"] = this.requestTime
        }

        return map
    }
}
