package com.garderio.cosplay.net

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA for the activity server's token: its public key comes as Base64 X.509 text, and the
 * cipher text goes back as one line of Base64, since it is sent as a header value.
 */
object RSATools {

    // Throws on text that is not a Base64 X.509 RSA key.
    fun getPublicKey(key: String): PublicKey {
        val bytes = Base64.decode(key, Base64.DEFAULT)
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
    }

    fun encrypt(text: String, publicKey: PublicKey): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
