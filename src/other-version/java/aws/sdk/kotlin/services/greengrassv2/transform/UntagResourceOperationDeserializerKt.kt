/*
 * Turns a failed untag reply into a thrown exception. The body is read once and parsed as a
 * restJson1 error to get a code and a message. The code then picks a matching exception
 * deserializer, and GreengrassV2Exception carrying the message is the fallback.
 */
@file:JvmName("UntagResourceOperationDeserializerKt")

package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwUntagResourceError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into memory and wrapped into a copied call so that the error parser and the
    // chosen exception deserializer both see the same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed still ends as a GreengrassV2Exception, with metadata taken
        // from the wrapped response but no error details.
        throw GreengrassV2Exception("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> GreengrassV2Exception(errorDetails.message)
    }
    // Every path, including the fallback, gets metadata from both the wrapped response and the
    // parsed details before it is thrown.
    throw ex.apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
}
