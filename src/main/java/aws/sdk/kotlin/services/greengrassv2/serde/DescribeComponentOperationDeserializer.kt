/*
 * Turns an HTTP reply to the describe-component call into a `DescribeComponentResponse`, or
 * throws. Non-success statuses go to `throwDescribeComponentError`. That function reads the
 * restJson1 error code and picks a modeled exception deserializer. Success bodies are parsed field
 * by field by `deserializeDescribeComponentOperationBody` into a builder. The builder is then
 * corrected and built.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentPlatform
import aws.sdk.kotlin.services.greengrassv2.model.DescribeComponentResponse
import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class DescribeComponentOperationDeserializer : HttpDeserializer.NonStreaming<DescribeComponentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeComponentResponse {
        // The error path returns `Nothing`, so a failed status never reaches the builder below.
        if (!call.response.status.isSuccess()) throwDescribeComponentError(context, call, payload)

        val builder = DescribeComponentResponse.Builder()
        // A null payload yields a response built only from builder defaults, not an exception.
        if (payload != null) {
            deserializeDescribeComponentOperationBody(builder, payload)
        }

        // `correctErrors` runs after the body is read and before `build`, so whatever it changes
        // on the builder shows up in the returned response.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeComponentError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The response is rebuilt around the already-read payload bytes. `wrappedCall`, not the
    // original call, is what each error deserializer receives.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body or headers cannot be parsed, a generic `GreengrassV2Exception` is thrown
    // with the parse failure as its cause. Its metadata is set with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = GreengrassV2Exception("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Dispatch is on the exact code string. Any code not listed, including a null code, becomes a
    // base `GreengrassV2Exception` carrying only the parsed message.
    val err = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassV2Exception(errorDetails.message)
    }
    // Metadata is attached after either branch, so modeled and unmodeled errors both carry the
    // response and parsed details.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * Field descriptors are registered in one object descriptor. `findNextFieldIndex` then reports
 * which of them the next JSON key matches. Each match is read straight into the builder, so a key
 * repeated in the JSON leaves the last value.
 */
internal fun deserializeDescribeComponentOperationBody(builder: DescribeComponentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val componentNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val componentVersionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentVersion"))
    val creationTimestampDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTimestamp"))
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val platformsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("platforms"))
    val publisherDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("publisher"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(componentNameDescriptor)
        field(componentVersionDescriptor)
        field(creationTimestampDescriptor)
        field(descriptionDescriptor)
        field(platformsDescriptor)
        field(publisherDescriptor)
        field(statusDescriptor)
        field(tagsDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // The loop ends only when `findNextFieldIndex` returns null at the struct's end. Keys that
        // match no descriptor are skipped, so extra server fields do not fail the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()

                componentNameDescriptor.index -> builder.componentName = deserializeString()

                componentVersionDescriptor.index -> builder.componentVersion = deserializeString()

                // Timestamps are read as epoch seconds. For example, 1.5 becomes the instant one
                // and a half seconds after the Unix epoch.
                creationTimestampDescriptor.index -> builder.creationTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                descriptionDescriptor.index -> builder.description = deserializeString()

                // A present but empty JSON array sets `platforms` to an empty list rather than
                // leaving it null.
                platformsDescriptor.index -> {
                    val col0 = mutableListOf<ComponentPlatform>()
                    deserializer.deserializeList(platformsDescriptor) {
                        while (hasNextElement()) {
                            // A null array element aborts the whole parse instead of being
                            // dropped.
                            val el0 = if (nextHasValue()) {
                                deserializeComponentPlatformDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'platforms'.")
                            }
                            col0.add(el0)
                        }
                    }
                    builder.platforms = col0
                }

                publisherDescriptor.index -> builder.publisher = deserializeString()

                statusDescriptor.index -> builder.status = deserializeCloudComponentStatusDocument(deserializer)

                // Map entries are stored by key, so a repeated key keeps its last value. A null
                // value throws, just like a null list element.
                tagsDescriptor.index -> {
                    val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                    deserializer.deserializeMap(tagsDescriptor) {
                        while (hasNextEntry()) {
                            val key0 = key()
                            val value0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            }
                            col0[key0] = value0
                        }
                    }
                    builder.tags = col0
                }

                // Null marks the end of the object. It is the loop's only exit.
                null -> break@loop // end struct
                else -> skipValue() // unknown field
            }
        }
    }
}
