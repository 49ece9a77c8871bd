package com.garderio.cosplay.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The RSA key server (KeyNet): a key pair made when the server starts, the public key handed out
 * as Base64 X.509 in NetResp's data, and the activity API's `token` header (Base64 of the
 * RSA/ECB/PKCS1Padding cipher of {"accountId":id}) decrypted with the private key.
 */
final class KeyApi {
    static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private final KeyPair keys;

    KeyApi() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            keys = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StandInServer.Routes r) {
        r.json("/api/encrypt/v1/encrypt/getPublicKey", this::getPublicKey);
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    private Object getPublicKey(Req r) {
        return Api.resp(200, "获取成功", publicKey());
    }

    /** The accountId that the token carries, or -1 when it cannot be read. */
    int accountId(String token) {
        try {
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] plain = c.doFinal(Base64.getMimeDecoder().decode(token.trim()));
            JsonObject o = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
            return o.get("accountId").getAsInt();
        } catch (GeneralSecurityException | RuntimeException e) {
            return -1;
        }
    }

    /** What RSATools.encrypt does on the app's side; for the accessors. */
    String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, keys.getPublic());
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
