/*
 * Turns a ListInstalledComponents HTTP response into either a thrown service exception or fields
 * on a response builder. The error path parses the restJson1 error code from the headers and
 * payload, picks a matching exception deserializer, and throws. It returns Nothing, so callers
 * never continue past it. The body path walks the top-level JSON object once, filling
 * installedComponents and nextToken on the builder the caller passes in and skipping unknown keys.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.sdk.kotlin.services.greengrassv2.model.InstalledComponent
import aws.sdk.kotlin.services.greengrassv2.model.ListInstalledComponentsResponse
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

internal fun throwListInstalledComponentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read into bytes, so the response is rebuilt around them; this gives
    // the exception deserializers below a call whose body they can read again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (cause: Exception) {
        val ex = GreengrassV2Exception("Failed to parse response as 'restJson1' error", cause)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }
    
    // Codes outside these five fall back to a generic exception carrying only the parsed message.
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

internal fun deserializeListInstalledComponentsOperationBody(builder: ListInstalledComponentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val INSTALLEDCOMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("installedComponents"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTALLEDCOMPONENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    val fieldIterator = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    loop@while(true) {
        // Known keys map to their descriptor index, the end of the object yields null, and any
        // other key is skipped. For {"nextToken":"abc","extra":1} only nextToken is set.
        when (fieldIterator.findNextFieldIndex()) {
            INSTALLEDCOMPONENTS_DESCRIPTOR.index -> {
                val col0 = mutableListOf<InstalledComponent>()
                val deserializerCol0 = deserializer.deserializeList(INSTALLEDCOMPONENTS_DESCRIPTOR)
                while (deserializerCol0.hasNextElement()) {
                    // A JSON null inside the list is rejected rather than added, so the list never
                    // holds null entries.
                    if (!deserializerCol0.nextHasValue()) {
                        throw DeserializationException("Invalid server response, missing required field from 'installedComponents'.")
                    }
                    val el0 = deserializeInstalledComponentDocument(deserializer)
                    col0.add(el0)
                }
                builder.installedComponents = col0
            }
            NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = fieldIterator.deserializeString()
            null -> break@loop
            else -> fieldIterator.skipValue()
        }
    }
}
