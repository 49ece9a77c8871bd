/*
 * Holds one request's settings: a mutable URL, optional headers and params, and optional hooks
 * turning params into a RequestBody and a Response into T.
 */
package com.garderio.httpclient

import okhttp3.RequestBody
import okhttp3.Response

data class Options<T>(
    var url: String,
    val headers: Map<String, String>? = null,
    val params: Map<String, Any>? = null,
    val paramsToPostBody: ((params: Map<String, Any>?) -> RequestBody)? = null,
    val responseParse: ((Response) -> T)? = null
)
