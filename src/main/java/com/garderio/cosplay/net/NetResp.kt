/*
 * Generic response envelope that Gson fills from server JSON; status starts at -1 and data at
 * null, and any field missing from the body keeps its default.
 */
package com.garderio.cosplay.net

class NetResp<T> {
    var status = -1
    var message = "网络异常"
    var dataType = "CLASS"
    var dataVersion = 0
    var msgType = "HINT"
    var path = "NotFound"
    var last = false
    var maxCount = 0
    var nowCount = 0
    var nonce = "181"
    var receiveTime = "2020-10-12 22:40:28.432"
    var requestTime = "2020-10-12 22:40:28.434"
    var handlerDuration = "4ms"
    var allDuration = "24d7h13min21s228ms"

    /**
     * Payload typed by the caller's TypeToken, such as String for the public key.
     */
    var data: T? = null

    override fun toString(): String {
        return "NetResp(data=$data, status=$status, message='$message', dataType='$dataType', dataVersion=$dataVersion, msgType='$msgType', path='$path', last=$last, maxCount=$maxCount, nowCount=$nowCount, nonce='$nonce', receiveTime='$receiveTime', requestTime='$requestTime', handlerDuration='$handlerDuration', allDuration='$allDuration')"
    }


}
