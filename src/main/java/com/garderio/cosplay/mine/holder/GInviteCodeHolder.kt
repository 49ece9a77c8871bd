/*
 * Caches the user's invite code in memory and fetches it from the server only while no code is
 * cached.
 */
package com.garderio.cosplay.mine.holder

import android.text.TextUtils
import com.garderio.cosplay.GPub
import com.garderio.cosplay.net.UserNetAction

object GInviteCodeHolder {
    var inviteCode = ""

    fun getInviteCode(callback: (Boolean) -> Unit) {
        if (!TextUtils.isEmpty(inviteCode)) {
            callback(true)
            return
        }

        UserNetAction.getMyInviteCode(GPub.user.much_id, GPub.user.id) {
            if (it.isOK()) {
                inviteCode = it.info
                callback(true)
            } else {
                // Failure leaves the cache empty, so the next call requests again.
                inviteCode = ""
                callback(false)
            }
        }
    }

}
