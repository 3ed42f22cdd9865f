/*
 * Turns the HTTP reply to a request for a component artifact into a response object, or into a
 * thrown service exception. On a success status the body is read in full and, if present, its JSON
 * "preSignedUrl" field is copied onto a builder before building. On any other status the error
 * helper parses a restJson1 error code from the headers and body. That code selects a matching
 * exception deserializer, with a generic exception as the fallback.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GetComponentVersionArtifactResponse
import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class GetComponentVersionArtifactOperationDeserializer : HttpDeserialize<GetComponentVersionArtifactResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetComponentVersionArtifactResponse {
        val response = call.response
        // The error helper returns Nothing and always throws, so this return only satisfies the
        // declared type.
        if (!response.status.isSuccess()) return throwGetComponentVersionArtifactError(context, call)

        val builder = GetComponentVersionArtifactResponse.Builder()

        val payload = response.body.readAll()
        // A null body leaves the builder empty, so the built response has no preSignedUrl.
        if (payload != null) {
            deserializeGetComponentVersionArtifactOperationBody(builder, payload)
        }

        return builder.build()
    }
}

private suspend fun throwGetComponentVersionArtifactError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body can be read only once, so it is buffered here and re-attached through withPayload.
    // This lets the per-error deserializers and the metadata step read the payload again.
    val payloadBytes = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payloadBytes)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(
            call.response.headers,
            payloadBytes
        )
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the exception still carries the response
        // metadata, but with null error details.
        throw GreengrassV2Exception("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // For example, code "ValidationException" is handed to ValidationExceptionDeserializer with
    // the wrapped call. An unrecognised code such as "Foo" yields a plain GreengrassV2Exception
    // holding the parsed message.
    val e: GreengrassV2Exception = when (errorDetails.code) {
"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
"AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> GreengrassV2Exception(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so every exception type receives the
    // response and parsed error details.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

private fun deserializeGetComponentVersionArtifactOperationBody(builder: GetComponentVersionArtifactResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on each call; the field's index is what findNextFieldIndex reports
    // when "preSignedUrl" is met.
    val PRESIGNEDURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("preSignedUrl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRESIGNEDURL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object. Unknown
        // fields are skipped, so extra JSON members do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                PRESIGNEDURL_DESCRIPTOR.index -> builder.preSignedUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
