/*
 * Calls HttpClient directly against the test server. The first test is a post whose reply arrives
 * as the caller's NetResp type. The second is a get to an address nothing answers, whose callback
 * receives null.
 */
package com.garderio.httpclient

import com.garderio.cosplay.AppTestBase
import com.garderio.cosplay.net.NetResp
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.atomic.AtomicReference

class HttpClientTest : AppTestBase() {
    @Test
    fun aReplyWithoutAParserComesAsTheCallersType() {
        val got = AtomicReference<NetResp<String>>()
        HttpClient.post<NetResp<String>>(server.baseUrl() + "/api/encrypt/v1/encrypt/getPublicKey", null, emptyMap()) { got.set(it) }
        waitFor { got.get() != null }
        assertEquals(200, got.get().status)
    }

    @Test
    fun aRequestNoServerAnswersGivesTheCallbackNull() {
        val got = AtomicReference<String>()
        // The reply is mapped to a string so that a null reply can be told apart from no call yet,
        // which the reference's own null means.
        HttpClient.get<NetResp<String>>("http://127.0.0.1:1/none", null, null) { got.set(if (it == null) "null" else "reply") }
        waitFor { got.get() != null }
        assertEquals("null", got.get())
    }
}
