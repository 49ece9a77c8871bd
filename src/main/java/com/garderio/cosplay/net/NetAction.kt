package com.garderio.cosplay.net

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.garderio.cosplay.GPub
import com.garderio.cosplay.timeline.publish.GImgHolder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * The Kotlin side of Net.form: posts to Net's base URL plus the api path with Net's client, and
 * hands every result to the callback on the main thread. A null value in the map (U_TOKEN before
 * any login) is sent as "".
 */
object NetAction {
    private const val TAG = "NetAction"

    fun <T> form(api: String, params: Map<String, String?>, callback: (NetRev<T>) -> Unit) {
        Log.e(TAG, "form: " + params.keys)
        val formBuilder = FormBody.Builder()
        for ((key, value) in params) {
            formBuilder.add(key, value ?: "")
        }
        send(api, formBuilder.build()) { json -> netComplete(json, callback) }
    }

    /**
     * The raw body goes to the callback, "" on a network failure.
     */
    fun jsonForm(api: String, params: Map<String, String?>, callback: (String) -> Unit) {
        Log.e(TAG, "jsonForm: " + params.keys)
        val formBuilder = FormBody.Builder()
        for ((key, value) in params) {
            formBuilder.add(key, value ?: "")
        }
        send(api, formBuilder.build()) { json ->
            Handler(Looper.getMainLooper()).post { callback(json ?: "") }
        }
    }

    fun <T> uploadImg(api: String, params: Map<String, String?>, img: File, callback: (NetRev<T>) -> Unit) {
        uploadMedia(api, params, img, img.name, callback)
    }

    /**
     * Multipart: the file goes under the field name "file" with the given file name, the map's
     * entries as plain fields.
     */
    fun <T> uploadMedia(api: String, params: Map<String, String?>, file: File, fileName: String, callback: (NetRev<T>) -> Unit) {
        Log.e(TAG, "upload: " + params.keys + " " + fileName)
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in params) {
            bodyBuilder.addFormDataPart(key, value ?: "")
        }
        bodyBuilder.addFormDataPart("file", fileName, file.asRequestBody("application/octet-stream".toMediaType()))
        send(api, bodyBuilder.build()) { json -> netComplete(json, callback) }
    }

    /**
     * The images are already uploaded: each holder's url goes as img_arr[i], in list order.
     */
    fun <T> formImages(api: String, params: Map<String, String?>, imgs: List<GImgHolder>, callback: (NetRev<T>) -> Unit) {
        val map = HashMap<String, String?>(params)
        for (i in imgs.indices) {
            map["img_arr[$i]"] = imgs[i].url
        }
        form(api, map, callback)
    }

    private fun send(api: String, body: RequestBody, complete: (String?) -> Unit) {
        if (TextUtils.isEmpty(Net.BASE_URL)) {
            Net.BASE_URL = Net.getBaseUrl()
        }
        val request = Request.Builder()
            .url(Net.BASE_URL + api)
            .post(body)
            .build()
        Net.getClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "onFailure: 未接受到数据$e")
                complete(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val json = response.body?.string()
                Log.e(TAG, "onResponse: $json")
                complete(json)
            }
        })
    }

    /**
     * As Net's netComplete: an empty body gives a default (failed) NetRev, the session-expired
     * reply opens the login instead of calling back, unreadable JSON gives a default NetRev.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> netComplete(json: String?, callback: (NetRev<T>) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (TextUtils.isEmpty(json)) {
                callback(NetRev<T>())
                return@post
            }
            try {
                val netRev = Gson().fromJson(json, NetRev::class.java) as NetRev<T>?
                if (netRev == null) {
                    callback(NetRev<T>())
                } else if (netRev.needLogin()) {
                    GPub.tryToGoLogin()
                } else {
                    callback(netRev)
                }
            } catch (e: Exception) {
                Log.e(TAG, "run Exception: $e")
                callback(NetRev<T>())
            }
        }
    }
}
