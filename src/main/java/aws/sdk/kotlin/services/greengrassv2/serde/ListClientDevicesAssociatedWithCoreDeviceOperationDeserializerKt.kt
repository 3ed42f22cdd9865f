/*
 * Holds the two body-level steps behind the client-devices listing response. One maps an error
 * response to a typed GreengrassV2Exception by its error code and throws it. The other reads a
 * success body's JSON fields into the response builder. The operation deserializer calls the error
 * path only on a non-success status. That path re-attaches the raw payload to a copy of the call
 * so that the per-code deserializers and the metadata setter can read it.
 */
@file:JvmName("ListClientDevicesAssociatedWithCoreDeviceOperationDeserializerKt")

package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.sdk.kotlin.services.greengrassv2.model.ListClientDevicesAssociatedWithCoreDeviceResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListClientDevicesAssociatedWithCoreDeviceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read off the response, so it is re-attached to a copy of the call,
    // and the exception deserializers below get this copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassV2Exception("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Codes not listed here, including a null code, fall back to a plain GreengrassV2Exception
    // with the server's message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassV2Exception(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so both typed and generic errors carry
    // the response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListClientDevicesAssociatedWithCoreDeviceOperationBody(builder: ListClientDevicesAssociatedWithCoreDeviceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ASSOCIATEDCLIENTDEVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("associatedClientDevices"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSOCIATEDCLIENTDEVICES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are taken in the order they appear in the JSON. Unknown keys are skipped, and the
        // loop stops when findNextFieldIndex returns null.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASSOCIATEDCLIENTDEVICES_DESCRIPTOR.index -> builder.associatedClientDevices = buildList {
                    deserializer.deserializeList(ASSOCIATEDCLIENTDEVICES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element inside the list is rejected with a
                            // DeserializationException rather than stored.
                            val el0 = if (nextHasValue()) deserializeAssociatedClientDeviceDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'associatedClientDevices'.")
                            add(el0)
                        }
                    }
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
