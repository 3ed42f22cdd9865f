/*
 * Handles the two outcomes of a ListTagsForResource response. Errors are matched by their
 * restJson1 code against three known exception types and thrown with metadata from the response;
 * this function returns Nothing. A successful body is read as one JSON object, and its tags map is
 * copied into the caller's builder.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.sdk.kotlin.services.greengrassv2.model.ListTagsForResourceResponse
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

internal fun throwListTagsForResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilding the call around the already-read bytes lets the specific exception deserializers
    // read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (cause: Exception) {
        val ex = GreengrassV2Exception("Failed to parse response as 'restJson1' error", cause)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }
    
    // Only these three codes get a typed exception. A ThrottlingException code here, for example,
    // falls back to the generic exception with the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassV2Exception(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }

    val fieldIterator = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    loop@while(true) {
        when (fieldIterator.findNextFieldIndex()) {
            TAGS_DESCRIPTOR.index -> {
                val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                val deserializerCol0 = deserializer.deserializeMap(TAGS_DESCRIPTOR)
                while (deserializerCol0.hasNextEntry()) {
                    // The key is read before the value check, so the error below fires on an entry
                    // like {"env": null}.
                    val key0 = deserializerCol0.key()
                    if (!deserializerCol0.nextHasValue()) {
                        throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                    }
                    val value0 = deserializerCol0.deserializeString()
                    // A repeated key keeps the last value, so {"a":"1","a":"2"} yields a=2.
                    col0[key0] = value0
                }
                builder.tags = col0
            }
            // Ends the loop at the end of the object; unknown top-level keys are skipped.
            null -> break@loop
            else -> fieldIterator.skipValue()
        }
    }
}
