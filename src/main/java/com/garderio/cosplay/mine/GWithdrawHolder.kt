/*
 * Caches the withdrawal settings. A call made when settings are already present runs the callback
 * at once. Otherwise the settings are fetched, parsed from JSON into a map and stored on the main
 * thread before the callback runs.
 */
package com.garderio.cosplay.mine

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.GPub
import com.garderio.cosplay.net.UserNetAction

object GWithdrawHolder {

    var settings : Map<String, Any> ?=null

    fun getWithdrawSettings(callback: (()->Unit)?){
        settings?.let {
            callback?.invoke()
            return
        }
        UserNetAction.getWithdrawSettings(GPub.user.much_id){
            data ->
            val _settings = Gson().fromJson<Map<String, Any>>(data ?: "", object : TypeToken<Map<String, Any>>() {}.type)
            // If parsing gives null, nothing is stored and the callback is never invoked.
            _settings?.also {
                var handler = Handler(Looper.getMainLooper())
                handler.post({
                    settings = it
                    callback?.invoke()
                })
            }
        }

    }
}
