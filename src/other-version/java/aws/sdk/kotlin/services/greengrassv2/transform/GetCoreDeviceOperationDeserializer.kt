/*
 * Turns a GetCoreDevice HTTP response into either a thrown service exception or values on a
 * GetCoreDeviceResponse builder. On the error path the body is buffered, its restJson1 error code
 * picks one of five per-error deserializers, and the resulting exception gets error metadata
 * before it is thrown. On the success path a descriptor per JSON member drives a loop that fills
 * the builder and skips unknown members.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.CoreDeviceStatus
import aws.sdk.kotlin.services.greengrassv2.model.GetCoreDeviceResponse
import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal suspend fun throwGetCoreDeviceError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once into memory; the same bytes feed both the error-code parse and,
    // through the wrapped response and copied call, the chosen exception deserializer.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a restJson1 error, a generic exception is thrown instead,
    // with metadata from the response but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassV2Exception("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Map the error code to its modeled exception, falling back to the generic service exception
    val ex = when(errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        else -> GreengrassV2Exception(errorDetails.message)
    }

    // Metadata is attached here for every branch, including the generic fallback, so any exception
    // thrown below carries the response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetCoreDeviceOperationBody(builder: GetCoreDeviceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on each call; the index each one gets when registered in
    // OBJ_DESCRIPTOR is what findNextFieldIndex reports to choose a branch below.
    val ARCHITECTURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("architecture"))
    val COREDEVICETHINGNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("coreDeviceThingName"))
    val COREVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("coreVersion"))
    val LASTSTATUSUPDATETIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastStatusUpdateTimestamp"))
    val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platform"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(ARCHITECTURE_DESCRIPTOR)
        field(COREDEVICETHINGNAME_DESCRIPTOR)
        field(COREVERSION_DESCRIPTOR)
        field(LASTSTATUSUPDATETIMESTAMP_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Members missing from the descriptor fall to skipValue and are ignored; a null index
            // means the object has ended and stops the loop.
            when(findNextFieldIndex()) {
                ARCHITECTURE_DESCRIPTOR.index -> builder.architecture = deserializeString()
                COREDEVICETHINGNAME_DESCRIPTOR.index -> builder.coreDeviceThingName = deserializeString()
                COREVERSION_DESCRIPTOR.index -> builder.coreVersion = deserializeString()
                // The timestamp is read as a string and converted as epoch seconds, so
                // "1700000000" becomes the Instant 1700000000 seconds after the epoch.
                LASTSTATUSUPDATETIMESTAMP_DESCRIPTOR.index -> builder.lastStatusUpdateTimestamp = Instant.fromEpochSeconds(deserializeString())
                PLATFORM_DESCRIPTOR.index -> builder.platform = deserializeString()
                // fromValue maps the wire string to a CoreDeviceStatus value.
                STATUS_DESCRIPTOR.index -> builder.status = CoreDeviceStatus.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // An entry whose value is JSON null is consumed and then dropped by
                        // continue, so {"a":"1","b":null} yields a map holding only a=1.
                        val value0 = if (nextHasValue()) {
                          deserializeString()
                        } else {
                          deserializeNull()
                          continue
                        }
                        col0[key0] = value0
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
