/*
 * Turns a ListComponentVersions HTTP response into either a thrown service exception or a filled
 * response builder. throwListComponentVersionsError parses the restJson1 error code and message,
 * then picks a matching exception reader. deserializeListComponentVersionsOperationBody walks the
 * JSON body field by field and hands each list item to
 * deserializeComponentVersionListItemDocument.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentVersionListItem
import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.sdk.kotlin.services.greengrassv2.model.ListComponentVersionsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListComponentVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call, so the exception readers and the error
    // metadata all work from the same bytes passed in here.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic exception is thrown with the parse failure as
    // its cause and no error details for the metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (cause: Exception) {
        val ex = GreengrassV2Exception("Failed to parse response as 'restJson1' error", cause)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // The error code is matched as an exact string. Any other code, or a missing one, becomes a
    // generic exception carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassV2Exception(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListComponentVersionsOperationBody(builder: ListComponentVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMPONENTVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("componentVersions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTVERSIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // The struct iterator and the list reader share one deserializer, so each nested item reader
    // consumes the payload from the same position.
    val fieldIterator = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    loop@while(true) {
        when (fieldIterator.findNextFieldIndex()) {
            COMPONENTVERSIONS_DESCRIPTOR.index -> {
                val col0 = mutableListOf<ComponentVersionListItem>()
                val deserializerCol0 = deserializer.deserializeList(COMPONENTVERSIONS_DESCRIPTOR)
                while (deserializerCol0.hasNextElement()) {
                    // A JSON null inside componentVersions fails the whole response instead of
                    // being dropped. An empty array still sets an empty list.
                    if (!deserializerCol0.nextHasValue()) {
                        throw DeserializationException("Invalid server response, missing required field from 'componentVersions'.")
                    }
                    val el0 = deserializeComponentVersionListItemDocument(deserializer)
                    col0.add(el0)
                }
                builder.componentVersions = col0
            }
            NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = fieldIterator.deserializeString()
            null -> break@loop
            else -> fieldIterator.skipValue()
        }
    }
}
