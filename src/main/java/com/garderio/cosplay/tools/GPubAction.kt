/*
 * Fetches the current user, stores it in GPub as a GUserDto, and reports whether that worked.
 */
package com.garderio.cosplay.tools

import com.garderio.cosplay.GPub
import com.garderio.cosplay.login.dto.GUserDto
import com.garderio.cosplay.net.UserNetAction

object GPubAction {

    fun loadUserInfo(callback:((ok:Boolean)->Unit)){
        UserNetAction.currentUserInfo {
            val info = it.info
            var ok = false
            // ok is true only for an OK reply that carries info; otherwise GPub's user is left
            // untouched.
            if (it.isOK() && info!=null){
                val dto = GUserDto()
                dto.init(info)
                GPub.setUser(dto)
                ok = true
            }
            callback(ok)
        }
    }

}
