/*
 * Sends HTTP requests through one shared OkHttp client and returns every outcome as an APIResult
 * holding a body string and a status code. request sends JSON requests and upload sends multipart
 * POSTs. Both build the URL with query parameters and the headers, then check connectivity before
 * any network call and pass the response to handleResponse. A successful body carrying a ref field
 * is polled again by GET with that ref as a header until processing ends. Local failures become
 * synthetic JSON bodies of the form {"code":..., "message":...}.
 */
package com.draveria.mobile.http

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.draveria.mobile.models.RefModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import ru.gildor.coroutines.okhttp.await

public class HTTPClient {
    companion object {
        var httpclient : OkHttpClient? = null
        /**
         * Creates the client on first use and returns the same instance afterwards, so all calls
         * share one connection pool and configuration.
         */
        private fun getSharedHttpClient(): OkHttpClient {
            if (httpclient == null) {
                httpclient = OkHttpClient.Builder()
                        .build()
            }

            return httpclient!!
        }

        /**
         * Wraps a code and message in a JSON string. For example, makeConnectionErrorResponse
         * yields status 500 with {"code":"CONNECTION_ERROR","message":"Unable to connect"}.
         */
        private fun makeHTTPResponse(statusCode:Int, code:String, message:String):APIResult {
            val json = JSONObject().put("code", code).put("message", message).toString()
            return  APIResult(json, statusCode)
        }

        private fun makeConnectionErrorResponse(): APIResult {
            return makeHTTPResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, "CONNECTION_ERROR","Unable to connect")
        }

        fun makeEmptyResponse():APIResult {
            return makeHTTPResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, "EMPTY_RESPONSE", "Empty response")
        }

        fun makeBadResponse():APIResult {
            return makeHTTPResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, "BAD_RESPONSE", "Bad response")
        }


        private fun makeTimeoutResponse():APIResult {
            return makeHTTPResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, "TIMEOUT", "Timeout response")
        }


        /**
         * Posts a multipart form built from formData and files to url and returns the result from
         * handleResponse.
         */
        public suspend fun upload(
                url: String,
                files: List<UploadFile>?,
                formData : Map<String, Any>? = null,
                headers: Map<String, String> = emptyMap(),
                params:Map<String, String> = emptyMap()
        ): APIResult {

            Logger.debug("✅✅✅ url : $url")
            // Only header names are logged; values may carry credentials
            Logger.debug("✅✅✅ headers : ${headers.keys}")
            Logger.debug("✅✅✅ method : post")
            Logger.debug("✅✅✅ params : $params")
            Logger.debug("✅✅✅ formData : $formData")

            if (!isInternetAvailable()) {
                return makeConnectionErrorResponse()
            }


            // url must parse as an HTTP or HTTPS URL; if it does not, the !! below throws before
            // any request is sent.
            val httpUrl = url.toHttpUrlOrNull()?.newBuilder()

            for ((name, value) in params) {
                httpUrl?.addQueryParameter(name, value)
            }

            val builer = Request.Builder()
                    .url(httpUrl!!.build())

            // addHeader keeps repeated names, so each entry adds a header line rather than
            // replacing one.
            for ((name, value) in headers) {
                builer.addHeader(name, value)
            }
            val builderMultipart = MultipartBody.Builder()
            builderMultipart.setType(MultipartBody.FORM)
            if (formData is Map<*, *>) {
                for (data in formData) {
                    // Each value is sent as its toString text, so the Int 5 becomes "5". Form
                    // fields come before the file parts.
                    builderMultipart.addFormDataPart(data.key, data.value.toString())
                }
            }
            files?.let {
                for (file in it) {
                    val body = file.toRequestBody()
                    // Each file becomes a part named by fileField, carrying fileName and the body
                    // made by toRequestBody.
                    builderMultipart.addFormDataPart(file.fileField, file.fileName, body)

                }
            }

            builer.post(builderMultipart.build())
            val request = builer.build()
            val httpClient = HTTPClient.getSharedHttpClient()
            try {
                val res = httpClient.newCall(request).await()
                return  handleResponse(res, url, headers)
            } catch (e: SocketTimeoutException) {
                return  makeHTTPResponse(HttpURLConnection.HTTP_CLIENT_TIMEOUT, "TIMEOUT", e.localizedMessage ?: "")
            } catch (e: IOException) {
                return  makeHTTPResponse(HttpURLConnection.HTTP_CLIENT_TIMEOUT, "TIMEOUT", e.localizedMessage ?: "")
            }
        }

        /**
         * Sends a request with the given method. POST, PUT and DELETE carry a JSON body; any other
         * method keeps the builder's default GET and sends no body.
         */
        public suspend fun request(
                method: EnumUtils.RequestMethod,
                url: String,
                headers: Map<String, String> = emptyMap(),
                params: Map<String, String> = emptyMap(),
                json: Map<String, Any>? = null,
                jsonString: String? = null
        ): APIResult {
            Logger.debug("✅✅✅ url : $url")
            // Only header names are logged; values may carry credentials
            Logger.debug("✅✅✅ headers : ${headers.keys}")
            Logger.debug("✅✅✅ method : ${method.method}")
            Logger.debug("✅✅✅ params : $params")
            Logger.debug("✅✅✅ json : $json")
            if (!isInternetAvailable()) {
                return makeConnectionErrorResponse()
            }

            val httpClient = HTTPClient.getSharedHttpClient()

            val httpUrl = url.toHttpUrlOrNull()?.newBuilder()

            for ((name, value) in params) {
                httpUrl?.addQueryParameter(name, value)
            }

            val builer = Request.Builder()
                    .url(httpUrl!!.build())

            for ((name, value) in headers) {
                builer.addHeader(name, value)
            }

            val JSON = "application/json; charset=utf-8".toMediaType()
            var body: RequestBody

            // A non-empty jsonString wins over json. A json map such as mapOf("a" to 1) is
            // serialised to {"a":1}. With neither given, the body is "{}".
            if (jsonString != null && jsonString != "") {
                body = jsonString.toRequestBody(JSON)
            } else if (json is Map<String, Any?>) {
                val jsonString = JSONObject(json).toString()
                body = jsonString.toRequestBody(JSON)

            } else {
                body = "{}".toRequestBody(JSON)
            }

            when (method) {
                EnumUtils.RequestMethod.POST -> builer.post(body)
                EnumUtils.RequestMethod.PUT -> builer.put(body)
                EnumUtils.RequestMethod.DELETE -> builer.delete(body)
                else -> {
                }
            }

            val request = builer.build()
            try {
                val res = httpClient.newCall(request).await()

                return  handleResponse(res, url, headers)
            } catch (e: SocketTimeoutException) {
                return makeHTTPResponse(HttpURLConnection.HTTP_CLIENT_TIMEOUT, "TIMEOUT",e.localizedMessage ?: "")
            } catch (e: IOException) {
                return makeHTTPResponse(HttpURLConnection.HTTP_CLIENT_TIMEOUT, "TIMEOUT",e.localizedMessage ?: "")
            }

        }

        /**
         * Reads the body once with string(), which consumes it. A null response gives status 0 and
         * an empty body. Non-2xx statuses and empty 2xx bodies are returned unchanged.
         */
        @Throws(IOException::class)
        suspend public fun handleResponse(res: Response?, url: String, headers: Map<String, String> = emptyMap()
        ): APIResult {
            val status = res?.code ?: 0
            val resultSTR = res?.body?.string() ?: ""
            Logger.debug("🌞🌞🌞 == Body ==\n" + resultSTR)

            val success = status in 200..299
            if (success) {
                val resultString = resultSTR
                if (resultString.count() == 0) {
                    return  APIResult(resultString, status)
                }

                // A body that Gson cannot parse into RefModel is treated as having no ref, so it
                // is returned as a plain result.
                val ref = try {
                    Gson().fromJson(resultString, RefModel::class.java)
                } catch (e: JsonParseException) {
                    null
                }

                return if (ref != null && ref?.ref != null) {
                    retryRequestAsyncTask(ref,url , headers)
                } else {
                    APIResult(resultString, status)
                }
            } else {
                val resultString = resultSTR
                return APIResult(resultString, status)
            }
        }

        /**
         * Polls apiURL by GET every 300 ms, sending the ref as a "ref" header, while the reply's
         * errorCode is "PROCESSING". Any other reply is returned as is. Each poll goes through
         * request and handleResponse, so a poll reply that itself has a ref starts its own
         * polling.
         */
        private suspend fun retryRequestAsyncTask(ref:RefModel, apiURL:String, headers: Map<String, String> = emptyMap()) : APIResult {

            var counter = 0
            do {
                delay(300) // Will suspend the coroutine but not block the thread

                val headersCopy = headers.toMutableMap()
                headersCopy.put("ref", ref.ref)
                val result = request(EnumUtils.RequestMethod.GET, apiURL, headersCopy)

                val json = result.resultString ?: ""
                try {
                    val ref = Gson().fromJson(json, ResponseErrorModel::class.java)
                    if (ref.errorCode != null && ref.errorCode.equals("PROCESSING"))  {
                        // counter takes the values 0 through 30 inside the loop. If the 31st poll
                        // (counter 30) is still PROCESSING, the result is TIMEOUT, after about 31
                        // × 300 ms = 9.3 s of waiting.
                        if (counter >= 30) {
                            return makeTimeoutResponse()
                        }
                    } else {
                        return result
                    }
                } catch (e : Exception) {
                    return makeBadResponse()
                }
            } while (counter++ <= 30)

            return makeTimeoutResponse()
        }

        /**
         * Looks up a public host name by DNS. Any exception from the lookup returns false, and
         * callers then answer with the connection-error result without contacting the server.
         */
        private fun isInternetAvailable(): Boolean {
            return try {
                val ipAddr = InetAddress.getByName("google.com")
                !ipAddr.equals("")
            } catch (e: Exception) {
                false
            }
        }
    }
}
