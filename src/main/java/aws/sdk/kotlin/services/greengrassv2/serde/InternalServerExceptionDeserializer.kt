/*
 * Turns an error response body into an InternalServerException, taking only its message from the
 * JSON through deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        // A missing body leaves the message null, and the exception is still built and returned.
        if (payload != null) builder.message = deserializeErrorMessage(payload)
        return builder.build()
    }
}
