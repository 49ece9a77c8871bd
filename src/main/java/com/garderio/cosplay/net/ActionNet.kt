/*
 * Sends like and collect toggle requests for an item id as POST calls to the activity server,
 * carrying the RSA token from KeyNet. Each call builds params and headers, parses the response
 * body with Gson into a NetResp holding a map, and logs through HttpClient's logger. Only
 * collectOrNot hands the parsed result back, posting it to the main thread.
 */
package com.garderio.cosplay.net

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.httpclient.HttpClient
import com.garderio.httpclient.Options

object ActionNet {
    private const val TAG = "ActionNet"

    private val ACTIVITY_URL = Net.getActivityUrl()

    fun likeOrNot(id: Int) {
        val p = Params(mapOf("id" to id))
        p.tokenType = "RSA"
        // Before KeyNet has fetched its public key the token is null, so an empty token is sent.
        p.token = KeyNet.token ?: ""
        val url = ACTIVITY_URL + "/api/activity/v1/like/set"
        val options = Options(url, p.header(), p.params()) {
            val body = it?.body?.string() ?: ""
            Log.e(TAG, "actionPage: $body")
            try {
                val type = object : TypeToken<NetResp<Map<String, Any>>>() {}.type
                return@Options Gson().fromJson<NetResp<Map<String, Any>>>(body, type)
            } catch (e: Exception) {
                Log.e(TAG, "actionPage: $e")
                e.printStackTrace()
                null
            }
        }
        Log.e(TAG, "actionPage: ${p.params()}")
        // The logger is one global slot on HttpClient, and each call here replaces whatever logger
        // was set before.
        HttpClient.logger = {
            Log.e(TAG, "actionPage: $it")
        }
        HttpClient.doAction(options, HttpClient.Method.POST)
    }

    fun collectOrNot(id: Int, callback: ((NetResp<Map<String, Any>>?) -> Unit)? = null) {
        val p = Params(mapOf("id" to id))
        p.tokenType = "RSA"
        p.token = KeyNet.token ?: ""
        val url = ACTIVITY_URL + "/api/activity/v1/collect/set"
        val options = Options(url, p.header(), p.params()) {
            val body = it?.body?.string() ?: ""
            Log.e(TAG, "actionPage: $body")
            try {
                val type = object : TypeToken<NetResp<Map<String, Any>>>() {}.type
                return@Options Gson().fromJson<NetResp<Map<String, Any>>>(body, type)
            } catch (e: Exception) {
                Log.e(TAG, "actionPage: $e")
                e.printStackTrace()
                // An empty or malformed body gives a null response instead of an exception, and
                // the callback receives that null.
                null
            }
        }
        Log.e(TAG, "actionPage: ${p.params()}")
        HttpClient.logger = {
            Log.e(TAG, "actionPage: $it")
        }
        HttpClient.doAction(options, HttpClient.Method.POST) {
            // Switches to the main looper so the caller can touch views inside the callback.
            Handler(Looper.getMainLooper()).post {
                callback?.invoke(it)
            }

        }
    }
}
