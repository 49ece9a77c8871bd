/*
 * Fetches a settings map once, keeps it, and reports from it whether the current user is an admin.
 * loadSettings stores the parsed reply on the main thread before calling back, and isAdmin answers
 * false until that has happened.
 */
package com.garderio.cosplay.timeline.holder

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.GPub
import com.garderio.cosplay.net.UserNetAction
import java.util.Locale

object GSettingsHolder {

    private var settings: Map<String, Any>? = null

    fun isAdmin():Boolean{
        val set = settings?:return false

        // A missing key falls back to false. Gson parses JSON numbers in an untyped map as Double,
        // so a reply of 1 arrives as 1.0 and counts as true.
        val iad = set["isAdmin"]?:false

        if (iad is Boolean){
            return iad
        }else if (iad is Int){
            return iad>0
        }else if (iad is Double){
            return iad>0.0
        }else if (iad is Float){
            return iad>0f
        }else if (iad is String){
            return iad.lowercase(Locale.ROOT) == "true"
        }
        return false
    }

    fun loadSettings(callback: (()->Unit)?){

        // Empty replies and parse failures leave settings null, so the next call requests again.
        // The callback runs in every case.
        if (settings == null){
            UserNetAction.getSetings(GPub.user.much_id){
                if (TextUtils.isEmpty(it)){
                    callback?.let { it() }
                }else{
                    try {
                        val s = Gson().fromJson<Map<String,Any>>(it,object : TypeToken<Map<String,Any>>(){}.type)
                        Handler(Looper.getMainLooper()).post {
                            settings = s
                            callback?.let { it() }
                        }

                    }catch (e:Exception){
                        callback?.let { it() }
                    }

                }
            }
        }else{
            callback?.let { it() }
        }
    }
}
