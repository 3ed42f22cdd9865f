/*
 * Turns the HTTP response of the CreateComponentVersion call into either a thrown exception or
 * fields on a response builder. On failure, the error path buffers the body, reads an error code
 * from the headers and JSON payload, and picks a matching exception deserializer. On success, the
 * body path walks the JSON object and fills the builder one field at a time.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.CreateComponentVersionResponse
import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Never returns: every path ends by throwing, and error metadata is attached to the exception
 * before each throw.
 */
internal suspend fun throwCreateComponentVersionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read once here, so the bytes are kept and re-attached below; the specific
    // deserializers get wrappedCall and read this buffered copy rather than the spent stream.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
            // If the headers and payload cannot be parsed into error details, a generic exception
            // wraps the parse failure and gets metadata with no error details.
            val e = GreengrassV2Exception("Failed to parse response as 'restJson1' error", ex)
            wrappedResponse.setAseErrorMetadata(e, null)
            throw e
        }

    // The code string picks one of seven modeled exception types; any other code, null included,
    // falls back to the generic service exception carrying the parsed message.
    val e = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "RequestAlreadyInProgressException" -> RequestAlreadyInProgressExceptionDeserializer().deserialize(context, wrappedCall)
        else -> GreengrassV2Exception(errorDetails.message)
            }
    // Metadata is set only after the exception is built, so both modeled and fallback exceptions
    // carry the parsed error details.
    wrappedResponse.setAseErrorMetadata(e, errorDetails)
    throw e
        }

/**
 * Fields absent from the payload leave the builder's existing values untouched.
 */
internal fun deserializeCreateComponentVersionOperationBody(builder: CreateComponentVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Each descriptor ties a builder field to its JSON key; the loop below matches on the index
    // each one has once registered in OBJ_DESCRIPTOR.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val COMPONENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentVersion"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTimestamp"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))


    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTVERSION_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null at the end of the object; keys with no
        // descriptor are skipped with skipValue, so extra fields in the response do not fail
        // parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                COMPONENTVERSION_DESCRIPTOR.index -> builder.componentVersion = deserializeString()
                // The timestamp is read as a string and interpreted as seconds since the epoch.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = Instant.fromEpochSeconds(deserializeString())
                // The nested status object goes to its own deserializer, which continues reading
                // from the same deserializer position.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeCloudComponentStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
