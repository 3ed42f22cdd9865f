// Stand-in for the runtime package that the imports name: only the members this library calls.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Only GET is defined here, unlike the runtime enum, which also has POST, PUT, DELETE and others.
 */
enum class HttpMethod { GET }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names match without regard to case. */
class Headers(values: Map<String, String>) {
    private val values = values.toSortedMap(String.CASE_INSENSITIVE_ORDER)

    operator fun get(name: String): String? = values[name]
}

sealed class HttpBody {
    object Empty : HttpBody()

    class Bytes(val bytes: ByteArray) : HttpBody()
}

data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)
