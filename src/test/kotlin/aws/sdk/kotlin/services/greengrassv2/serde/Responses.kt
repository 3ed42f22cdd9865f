/*
 * Builds a response from a status, body and headers and runs an operation's deserializer on it, as
 * the tests do to feed fixed responses.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Hands a response with this status, body and headers to the deserializer, as a caller does. */
fun <T> HttpDeserializer.NonStreaming<T>.read(status: Int, body: String?, headers: Map<String, String> = emptyMap()): T {
    val payload = body?.toByteArray()
    // A null body gives HttpBody.Empty and a null payload; otherwise the same bytes go into the
    // response body and also as the separate payload argument.
    val response = HttpResponse(HttpStatusCode(status), Headers(headers), payload?.let { HttpBody.Bytes(it) } ?: HttpBody.Empty)
    return deserialize(ExecutionContext(), HttpCall(HttpRequestBuilder(), response), payload)
}
