/*
 * Fetches the server's RSA public key and derives a request token from it by encrypting the
 * current account id. getPublicKey must succeed before token returns anything but null, and
 * ActionNet reads token when it builds requests.
 */
package com.garderio.cosplay.net

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.GPub
import com.garderio.httpclient.HttpClient
import com.garderio.httpclient.Options
import java.security.PublicKey

object KeyNet {
    private const val TAG = "KeyNet"

    private val KEY_URL = Net.getKeyUrl()

    private var publicKey: PublicKey? = null

    /**
     * Recomputed on every read: account id 42 encrypts the JSON {"accountId":42}, and with no user
     * the id is 0.
     */
    val token: String?
        get() = publicKey?.let {
            return RSATools.encrypt("""{"accountId":${GPub.user?.id ?: 0}}""", it)
        }


    fun getPublicKey(success: () -> Unit) {
        val params = Params(1)
        val url = "$KEY_URL/api/encrypt/v1/encrypt/getPublicKey"
        HttpClient.doAction(
            Options(url, params.header(), params.params()) { response ->
                val body = response?.body?.string() ?: ""
                return@Options try {
                    val type = object : TypeToken<NetResp<String>>() {}.type
                    Gson().fromJson<NetResp<String>>(body, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            },
            HttpClient.Method.POST
        ) { resp ->
            Log.e(TAG, "getPublicKey: $resp")
            // Success runs only for status 200 and a parsable key; any other outcome is dropped
            // silently, so the callback may never run.
            if (resp?.status ?: 0 == 200) {
                try {
                    publicKey = RSATools.getPublicKey(resp?.data ?: "")
                    Log.e(TAG, "publicKeypublicKeypublicKeypublicKey")
                    success()
                } catch (e: Exception) {
                }

            }
        }
    }
}
