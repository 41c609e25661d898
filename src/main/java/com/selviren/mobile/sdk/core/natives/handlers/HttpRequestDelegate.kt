/*
 * Turns "httpRequest" messages from a web view into real network calls and answers each one with
 * an "httpResponse" message. handleMessage passes matching messages to handleHttpRequest. That
 * method logs an analytics event, checks the params in a fixed order and replies at once with a
 * 400 on the first missing or bad field. Valid requests run performHttpRequest on the IO
 * dispatcher. sendHttpResponse then runs on the main dispatcher to build the reply, send it
 * through the controller and log a response event.
 */
package com.selviren.mobile.sdk.core.natives.handlers

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.MessageDelegate
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.internal.analytics.Analytics
import com.selviren.mobile.sdk.payload.HttpRequestPayload
import com.selviren.mobile.sdk.payload.HttpResponsePayload
import com.selviren.mobile.sdk.component.base.Component
import com.selviren.mobile.sdk.component.base.DispatcherProvider
import com.selviren.mobile.sdk.internal.di.analyticsEvent
import com.selviren.mobile.sdk.internal.di.logAnalytics
import com.selviren.mobile.sdk.internal.logging.loge
import com.selviren.mobile.sdk.network.client.HttpClientProvider
import com.selviren.mobile.sdk.network.client.headers.HeaderInterceptor
import com.selviren.mobile.sdk.app.webview.GsonHelper
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate
import com.selviren.mobile.sdk.internal.util.toDefaultUpperCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ab
import okhttp3.ac
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

internal class HttpRequestDelegate : Component, MessageDelegate, CoroutineScope {

    override var parentComponent: Component? by WeakValueDelegate()

    /**
     * Every coroutine launched from this scope becomes a child of job, whatever dispatcher the
     * launch itself passes.
     */
    override val coroutineContext: CoroutineContext
        get() = DispatcherProvider.ioDispatcher + job

    private var job: Job = Job()

    /**
     * Timeout in seconds to complete the request
     */
    private val timeoutSeconds: Int = 60

    override fun handleMessage(
        message: WebViewMessage,
        nativeFunctionsController: NativeFunctionsController
    ) {
        // Only the "httpRequest" action does anything; any other action is ignored without a
        // reply, matching canHandle.
        when (message.action) {
            "httpRequest" -> {
                handleHttpRequest(message, nativeFunctionsController)
            }
        }
    }

    override fun canHandle(message: WebViewMessage): Boolean {
        return when (message.action) {
            "httpRequest" -> true
            else -> false
        }
    }

    /**
     * Container for the HTTP response from the `httpRequest` message [WebViewMessage].
     */
    data class HttpResponse(
        val status: String,
        val headers: Map<String, List<String>>,
        val body: String?,
        val message: String?
    )

    /**
     * Error replies carry the code as text, an empty header map and no body, so sendHttpResponse
     * leaves out the "body" param and adds "message". This is used with 400 for invalid input and
     * builder failures, and with 503 when the call throws.
     */
    private fun createErrorResponse(status: Int, errorMessage: String): HttpResponse = HttpResponse(
        status = status.toString(),
        headers = mapOf(),
        body = null,
        message = errorMessage
    )

    /**
     * The reply reuses the request's sender and messageId so the web side can pair it with its
     * request, and it names the controller's targetName as target.
     */
    private fun sendHttpResponse(
        message: WebViewMessage,
        response: HttpResponse,
        nativeFunctionsController: NativeFunctionsController
    ) {
        // Parsing the response to the httpResponse message type
        val responseMessage = WebViewMessage(
            action = "httpResponse",
            target = nativeFunctionsController.targetName,
            sender = message.sender,
            messageId = message.messageId,
            params = mutableMapOf<String, String>().apply {
                put("status", response.status)
                // Headers are sent as a JSON string; if serialization gives null, the JSON of an
                // empty map is sent instead.
                val headersString = GsonHelper.toJsonOrNull(response.headers)
                    ?: GsonHelper.toJson(mapOf<String, String>())
                put("headers", headersString)
                // A null body or message leaves the key out entirely rather than sending an empty
                // value.
                response.body?.let { put("body", it) }
                response.message?.let { put("message", it) }
            }
        )

        nativeFunctionsController.sendMessage(responseMessage)

        /**
         * The response analytics event is built from the params actually sent, after the message
         * has gone out.
         */
        val analyticsEvent = this
            .analyticsEvent(Analytics.AnalyticsEventType.HTTP_RESPONSE)
            .withPayload(HttpResponsePayload.create(responseMessage.params))

        logAnalytics(analyticsEvent)
    }

    private fun handleHttpRequest(
        message: WebViewMessage,
        nativeFunctionsController: NativeFunctionsController
    ) {
        // This is logged before any validation, so rejected requests are also recorded.
        val requestEvent = this
            .analyticsEvent(Analytics.AnalyticsEventType.HTTP_REQUEST)
            .withPayload(HttpRequestPayload.create(message.params))

        logAnalytics(requestEvent)

        // Checks run in the order url, method, followRedirects, headers; the first failure sends a
        // single 400 reply and returns, so later fields are never read.
        val url: String? = message.params["url"] as String?
        if (url.isNullOrBlank()) {
            val errorMessage = "Missing url field in the httpRequest message params."
            errorMessage.loge(errorMessage)
            val errorResponse = createErrorResponse(400, errorMessage)
            sendHttpResponse(message, errorResponse, nativeFunctionsController)
            return
        }

        val method: String? = message.params["method"] as String?
        if (method.isNullOrBlank()) {
            val errorMessage = "Missing method field in the httpRequest message params."
            errorMessage.loge(errorMessage)
            val errorResponse = createErrorResponse(400, errorMessage)
            sendHttpResponse(message, errorResponse, nativeFunctionsController)
            return
        }

        // Only a missing value is an error. toBoolean returns true for "true" in any letter case
        // and false for any other text, so "yes" means no redirects.
        val followRedirectsString: String? =
            message.params["followRedirects"] as String?
        val followRedirects: Boolean = followRedirectsString?.toBoolean()
            ?: run {
                val errorMessage =
                    "Missing followRedirects field in the httpRequest message params."
                errorMessage.loge(errorMessage)
                val errorResponse = createErrorResponse(400, errorMessage)
                sendHttpResponse(message, errorResponse, nativeFunctionsController)
                return
            }

        // Headers are optional: when absent the value is null and no header interceptor is added
        // later. When present, the string is converted to Map<String, List<String>> through
        // GsonHelper.gson, and any exception there becomes a 400 that quotes the raw value.
        val headers: Map<String, List<String>>? = try {
            (message.params["headers"] as String?)?.let {
                val type = object : com.google.gson.b.a<Map<String, List<String>>>() {}.b()
                GsonHelper.gson.a<Map<String, List<String>>>(it, type)
            }
        } catch (throwable: Throwable) {
            val errorMessage =
                "Invalid headers field in the httpRequest message params: ${message.params["headers"]}"
            errorMessage.loge(errorMessage)
            val errorResponse = createErrorResponse(400, errorMessage)
            sendHttpResponse(message, errorResponse, nativeFunctionsController)
            return
        }

        // The body is passed on as given; performHttpRequest drops it when blank.
        val body: String? = message.params["body"] as String?

        val timeout: Int = try {
            (message.params["timeout"] as String?)?.toInt() ?: timeoutSeconds
        } catch (throwable: Throwable) {
            // A timeout that is present but not an integer, such as "abc", is logged and replaced
            // with timeoutSeconds (60) rather than rejected. "15" gives 15, and a missing key
            // gives 60.
            loge("Failed to read timeout field in the httpRequest message params: ${message.params["timeout"]}")
            timeoutSeconds
        }

        // The network call runs off the caller's thread. url and method are non-null here, because
        // each null or blank case already returned.
        launch(DispatcherProvider.ioDispatcher) {
            val httpRequest = HttpRequest(
                url = url,
                method = method,
                body = body,
                headers = headers,
                followRedirects = followRedirects,
                timeout = timeout
            )
            val httpResponse = performHttpRequest(httpRequest)

            // The reply is built, sent and logged on the main dispatcher.
            launch(DispatcherProvider.mainDispatcher) {
                sendHttpResponse(message, httpResponse, nativeFunctionsController)
            }
        }
    }

    /**
     * Container for the HTTP request parameters to the [HttpRequestDelegate.performHttpRequest] method.
     */
    data class HttpRequest(
        val url: String,
        val method: String,
        val body: String?,
        val headers: Map<String, List<String>>?,
        val followRedirects: Boolean,
        val timeout: Int
    )

    /**
     * Performs the HTTP request with the given parameters.
     */
    internal suspend fun performHttpRequest(httpRequest: HttpRequest): HttpResponse =
        withContext(DispatcherProvider.ioDispatcher) {

            /**
             * Failures while setting the URL, or the method and body, are each caught with
             * runCatching. They return as 400 replies carrying the exception's message, or a
             * fallback text when it has none.
             */
            val requestBuilder = ab.a()

            val urlBuildResult =
                runCatching { requestBuilder.a(httpRequest.url) }
            if (urlBuildResult.isFailure) {
                val errorMessage =
                    urlBuildResult.exceptionOrNull()?.message
                        ?: "Failed to set the network request URL value: ${httpRequest.url}"
                errorMessage.loge(errorMessage)
                return@withContext createErrorResponse(400, errorMessage)
            }

            val bodyBuildResult = runCatching {
                // The method text goes through toDefaultUpperCase before use. A null or blank body
                // means no request body, so "  " is sent without one.
                val method = httpRequest.method.toDefaultUpperCase()
                val httpMethod = method
                val body = httpRequest.body
                val requestBody = when {
                    body.isNullOrBlank() -> null
                    else -> ac.a(null, body)
                }

                requestBuilder.a(httpMethod, requestBody)
            }
            if (bodyBuildResult.isFailure) {
                val errorMessage = bodyBuildResult.exceptionOrNull()?.message
                    ?: "Failed to set the network request method '${httpRequest.method}' with body '${httpRequest.body}'."
                errorMessage.loge(errorMessage)
                return@withContext createErrorResponse(400, errorMessage)
            }

            val request = requestBuilder.b()

            /**
             * A client builder is requested and built on every call, and it carries only this
             * request's headers, redirect flag and timeout.
             */
            val okHttpClientBuilder = HttpClientProvider.newClientBuilder()
            /**
             * Headers are applied through a HeaderInterceptor, which is added only when headers
             * were given.
             */
            httpRequest.headers?.let { headers ->
                okHttpClientBuilder.a(HeaderInterceptor(headers))
            }
            /**
             * The same followRedirects flag is passed to two separate builder calls.
             */
            okHttpClientBuilder.a(httpRequest.followRedirects)
            okHttpClientBuilder.b(httpRequest.followRedirects)
            /**
             * The timeout value is read as seconds.
             */
            okHttpClientBuilder.a(httpRequest.timeout.toLong(), TimeUnit.SECONDS)

            val client = okHttpClientBuilder.E()

            /**
             * Any throwable from running the call or reading the response becomes a 503. Its text
             * is the exception message, or a fallback that prints the whole HttpRequest.
             */
            try {
                client.a(request)
                    .b()
                    .use { response ->
                        val responseStatus: String = response.h().toString()
                        // Values are read inside use, so the response is closed after the
                        // HttpResponse has been made.
                        val responseHeaders: Map<String, List<String>> =
                            response.j().c()
                        val responseMessage: String? = response.g()
                        // An empty body string becomes null, so the reply then has no "body" key.
                        val responseBody: String? = response.k()
                            ?.f()
                            ?.takeIf { it.isNotEmpty() }

                        return@withContext HttpResponse(
                            status = responseStatus,
                            headers = responseHeaders,
                            body = responseBody,
                            message = responseMessage
                        )
                    }
            } catch (throwable: Throwable) {
                val errorMessage: String =
                    throwable.message
                        ?: "Exception thrown while making the network request: $httpRequest"
                errorMessage.loge(errorMessage)
                return@withContext createErrorResponse(503, errorMessage)
            }
        }
}
