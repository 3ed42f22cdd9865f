/*
 * Turns a GetServiceRoleForAccount HTTP response into either a thrown exception or filled response
 * fields. throwGetServiceRoleForAccountError reads the restJson1 error code from the headers and
 * payload, builds a typed or generic GreengrassV2Exception, attaches metadata from the response,
 * and throws, so it never returns. deserializeGetServiceRoleForAccountOperationBody walks the JSON
 * object and copies the AssociatedAt and RoleArn strings into the response builder.
 */
@file:JvmName("GetServiceRoleForAccountOperationDeserializerKt")

package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.GetServiceRoleForAccountResponse
import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwGetServiceRoleForAccountError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
    // The wrapped response and call carry the payload bytes so later readers see them too.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error headers or body cannot be parsed, the parse failure becomes the cause of a
    // generic exception, and the metadata gets null details because no error code is known.
    val errDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseEx = GreengrassV2Exception("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(baseEx, wrappedResponse, null)
        throw baseEx
    }

    when {
        // Matching is exact string equality, so any other code, or no code, falls through to the
        // generic branch.
        errDetails.code == "InternalServerException" -> {
            // The typed deserializer receives the wrapped call, whose response already holds the
            // payload bytes.
            val baseEx = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseEx, wrappedResponse, errDetails)
            throw baseEx
        }

        else -> {
            // For unrecognised codes, the code and message still reach the caller through the
            // error metadata set next.
            val baseEx = GreengrassV2Exception(errDetails.message)
            setAseErrorMetadata(baseEx, wrappedResponse, errDetails)
            throw baseEx
        }
    }
}

internal fun deserializeGetServiceRoleForAccountOperationBody(builder: GetServiceRoleForAccountResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The when below matches on the index each descriptor gets when it is added to OBJ_DESCRIPTOR.
    val ASSOCIATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AssociatedAt"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSOCIATEDAT_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
    }
    // Fields are read until findNextFieldIndex returns null at the end of the object. Unknown keys
    // are skipped instead of failing, and fields missing from the payload leave the builder's
    // values unchanged.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                ASSOCIATEDAT_DESCRIPTOR.index -> builder.associatedAt = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
