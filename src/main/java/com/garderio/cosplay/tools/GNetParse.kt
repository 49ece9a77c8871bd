/*
 * Turns a JSON reply into a map with Gson and hands it to the callback along with a flag that is
 * true only when status is "success". Every outcome, including failures, is posted to the main
 * looper, so callbacks run on the UI thread. A reply with status "error" and one specific msg text
 * calls GPub.tryToGoLogin instead of the callback.
 */
package com.garderio.cosplay.tools

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.GPub
import com.garderio.qmlkit.tools.GRead

object GNetParse {

    fun parse(json: String, callback: (Map<String, Any>?, Boolean) -> Unit) {
        // Empty input, like a reply that is no JSON object, calls back with no map and false.
        val failed = Runnable { callback.invoke(null, false) }
        if (TextUtils.isEmpty(json)) {
            Handler(Looper.getMainLooper()).post(failed)
            return
        }
        try {
            // The TypeToken keeps the generic Map type so Gson builds a map rather than an
            // arbitrary object.
            val objType = object : TypeToken<Map<String?, Any?>?>() {}.type
            val rev: Map<String, Any>? = Gson().fromJson(json, objType)
            if (rev != null) {
                var status = GRead.getStr("status", rev)
                var msg = GRead.getStr("msg", rev)
                Handler(Looper.getMainLooper()).post(Runnable {
                    // Both fields must be non-empty for the login check; for example,
                    // {"status":"error","msg":"x"} reaches the callback with false.
                    if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(msg)) if ("error".equals(status) && msg == "登录失效，请重新登录") {
                        GPub.tryToGoLogin()
                        return@Runnable
                    }
                    callback.invoke(rev, "success".equals(status))
                })
            } else {
                Handler(Looper.getMainLooper()).post(failed)
            }
        } catch (e: Exception) {
            // 解析失败
            Handler(Looper.getMainLooper()).post(failed)
        }
    }

}
