/*
 * A singleton HTTP helper built on one shared OkHttpClient. `get`, `post` and `doAction` each
 * build an OkHttp `Request`, then hand it to `doRequest`, which enqueues it asynchronously. When
 * the call completes, `doRequest` passes the result to the callback on an OkHttp dispatcher thread
 * rather than the caller's thread. The result comes from a caller-supplied parser, or else from
 * `parse`, which deserializes the body with Gson into the reified type `T`. The public functions
 * are inline with reified types so that the `TypeToken` keeps the caller's generic type, and
 * `@PublishedApi` lets them reach the internal members.
 */
package com.garderio.httpclient

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object HttpClient {

    /**
     * Receives raw response bodies and request logs. The default prints to stdout; set it to null
     * to silence it.
     */
    var logger : ((String)->Unit)? = { print(it) }

    /**
     * Only the read timeout is changed; the other timeouts keep OkHttp's defaults.
     */
    @PublishedApi internal val client = OkHttpClient.Builder()
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .build()

    enum class Method {
        GET,
        POST
    }

    /**
     * Each entry in `params` becomes an encoded query parameter. Headers go through `set`, so a
     * repeated name keeps its last value.
     */
    inline fun <reified T> get(url: String, headers: Map<String, String>?, params:Map<String, String>?, noinline callback : ((T?)->Unit)?) {
        // URI.create throws on malformed syntax. A null result from toHttpUrlOrNull sends null to
        // the callback synchronously, on the caller's thread.
        val builder = URI.create(url).toHttpUrlOrNull()?.newBuilder()
        params?.let {
            for (p in it) {
                builder?.addQueryParameter(p.key, p.value)
            }
        }
        val httpUrl = builder?.build()
        if (httpUrl == null) {
            callback?.invoke(null)
            return
        }
        val request = Request.Builder()
            .url(httpUrl)
        headers?.let {
            val headerBuilder = Headers.Builder()
            for(h in it) {
                // OkHttp rejects empty header names with an exception, so such entries are
                // skipped.
                if (h.key.length > 0) {
                    headerBuilder.set(h.key, h.value)
                }
            }
            request.headers(headerBuilder.build())
        }
        doRequest(request.build(), null, callback)
    }

    @PublishedApi internal val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * The converter's body wins. If there is no converter, or it returns null, `params` is sent as
     * JSON; for example, mapOf("a" to 1) becomes {"a":1}.
     */
    inline fun <reified T> post(url: String, headers: Map<String, String>?, params:Map<String, Any?>?, noinline paramsToPostBody:((Map<String, Any?>?) -> RequestBody?)? = null, noinline callback : ((T?)->Unit)?) {
        var postBody = paramsToPostBody?.invoke(params)
        if (postBody == null) {
            postBody = RequestBody.create(JSON, Gson().toJson(params))
        }
        val postRequest = Request.Builder()
            .url(url)
            .post(postBody)
        headers?.let {
            val headerBuilder = Headers.Builder()
            for(h in it) {
                if (h.key.length > 0) {
                    headerBuilder.set(h.key, h.value)
                }
            }
            postRequest.headers(headerBuilder.build())
        }
        doRequest(postRequest.build(), null, callback)
    }

    /**
     * Reads the whole body as a string and logs it before parsing. A missing body becomes "",
     * which Gson turns into null, and any exception while parsing also yields null.
     */
    @PublishedApi internal inline fun <reified T> parse(response: Response): T? {
        val str = response.body?.string() ?: ""
        logger?.invoke(str)

        var obj: T? = null
        try {
            val gson = Gson()
            obj = gson.fromJson(str, object: TypeToken<T>() {}.type)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return obj
    }

    @JvmStatic
    inline fun <reified T> doRequest(request: Request, noinline responseParse: ((Response) -> T?)? = null, noinline callback: ((T?) -> Unit)?) {
        client.newCall(request).enqueue(object : Callback {
            // On a network failure the callback gets null, as for a reply that does not parse.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                callback?.invoke(null)
            }

            override fun onResponse(call: Call, response: Response) {
                if (responseParse != null) {
                    callback?.invoke(responseParse.invoke(response))
                } else {
                    callback?.invoke(parse(response))
                }
            }
        })
    }

    /**
     * `Options` supplies the url, headers, params and optional converters. Headers are applied
     * before the method branch, so both GET and POST use them.
     */
    inline fun <reified T> doAction(options: Options<T>, method: Method = Method.GET, noinline callback: ((T?) -> Unit)? = null) {
        logger?.invoke("HttpClientPost  " + options.headers)
        val request = Request.Builder()
        options.headers?.let {
            val headerBuilder = Headers.Builder()
            for (h in it) {
                if (h.key.length > 0) {
                    headerBuilder.set(h.key, h.value)
                }
            }
            request.headers(headerBuilder.build())
        }

        when(method) {
            Method.GET -> {
                val builder = URI.create(options.url).toHttpUrlOrNull()?.newBuilder()
                options.params?.let {
                    for (p in it) {
                        // Values are turned into strings with `toString`, so a page of 2 becomes
                        // `page=2`.
                        builder?.addQueryParameter(p.key, p.value.toString())
                    }
                }
                val httpUrl = builder?.build()
                if (httpUrl == null) {
                    callback?.invoke(null)
                    return
                }
                request.url(httpUrl)
                doRequest(request.build(), options.responseParse, callback)
            }
            Method.POST -> {
                logger?.invoke("HttpClientPost")
                // Serialized and logged even when `paramsToPostBody` later supplies a different
                // body.
                val bodyStr = Gson().toJson(options.params)
                logger?.invoke("HttpClientPost:" + bodyStr)
                var postBody = options.paramsToPostBody?.invoke(options.params)
                if (postBody == null) {
                    postBody = RequestBody.create(JSON, bodyStr)
                }
                request.url(options.url).post(postBody)
                doRequest(request.build(), options.responseParse, callback)
            }
        }
    }

}
