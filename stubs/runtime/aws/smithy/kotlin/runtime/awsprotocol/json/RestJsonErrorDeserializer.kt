// Stand-in for the runtime package that the imports name: only the members this library calls.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.databind.ObjectMapper

object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    /** Throws when the payload is not a JSON object. */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.takeIf { it.isNotEmpty() }?.let { mapper.readTree(it) }
        if (body != null && !body.isObject) throw IllegalArgumentException("Error body is not a JSON object")
        val code = headers["X-Amzn-ErrorType"] ?: body?.get("code")?.asText(null) ?: body?.get("__type")?.asText(null)
        // Unlike the library, an "errorMessage" field is not read here.
        val message = (body?.get("message") ?: body?.get("Message"))?.asText(null)
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), message)
    }
}
