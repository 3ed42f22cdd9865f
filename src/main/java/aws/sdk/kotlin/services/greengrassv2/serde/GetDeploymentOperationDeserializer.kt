/*
 * Turns the HTTP reply of the GetDeployment call into a GetDeploymentResponse or a thrown
 * exception. The deserializer checks the status first. On failure, throwGetDeploymentError reads
 * the restJson1 error code and hands the body to the matching error deserializer, or builds a
 * generic GreengrassV2Exception. On success, deserializeGetDeploymentOperationBody walks the JSON
 * object key by key, filling a response builder that is then corrected and built.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentDeploymentSpecification
import aws.sdk.kotlin.services.greengrassv2.model.DeploymentStatus
import aws.sdk.kotlin.services.greengrassv2.model.GetDeploymentResponse
import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class GetDeploymentOperationDeserializer : HttpDeserializer.NonStreaming<GetDeploymentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDeploymentResponse {
        // throwGetDeploymentError has return type Nothing, so the lines below run only for a
        // success status.
        if (!call.response.status.isSuccess()) throwGetDeploymentError(context, call, payload)

        val builder = GetDeploymentResponse.Builder()
        // A null payload skips parsing; the empty builder still goes through correctErrors and
        // build.
        payload?.let { deserializeGetDeploymentOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }

}

/**
 * Always throws. The payload is put back onto the response as wrappedCall, so every per-error
 * deserializer and the error metadata get the same body along with the response.
 */
internal fun throwGetDeploymentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body cannot be read as a restJson1 error, for example when it is not JSON, a generic
    // exception is thrown instead. That exception wraps the parse failure and carries response
    // metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseException = GreengrassV2Exception("Failed to parse response as 'restJson1' error", ex)
        baseException.setAseErrorMetadata(wrappedCall.response, null)
        throw baseException
    }
    // The parsed code must equal one of the five modelled names exactly. For example,
    // "ValidationException" goes to ValidationExceptionDeserializer, while any other code falls to
    // a generic exception holding the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> GreengrassV2Exception(errorDetails.message)
    }
    // Metadata is attached whichever branch was chosen, taken from the wrapped response and the
    // parsed error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Reads a single JSON object and sets a builder property each time a known key appears. Keys
 * missing from the object leave their property unset, and keys it does not know are skipped. The
 * descriptors are rebuilt on every call.
 */
internal fun deserializeGetDeploymentOperationBody(builder: GetDeploymentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with how its value is read; the index matched in the loop
    // below is taken from the descriptor once it is added to OBJ_DESCRIPTOR.
    val COMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("components"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTimestamp"))
    val DEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentId"))
    val DEPLOYMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentName"))
    val DEPLOYMENTPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("deploymentPolicies"))
    val DEPLOYMENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("deploymentStatus"))
    val IOTJOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iotJobArn"))
    val IOTJOBCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("iotJobConfiguration"))
    val IOTJOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iotJobId"))
    // The JSON key isLatestForTarget is stored in builder.latestForTarget, not a property of the
    // same name.
    val ISLATESTFORTARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isLatestForTarget"))
    val PARENTTARGETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentTargetArn"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revisionId"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TARGETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetArn"))
    
    
    // The struct reader uses this field set to map each incoming JSON key to a descriptor index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTS_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(DEPLOYMENTID_DESCRIPTOR)
        field(DEPLOYMENTNAME_DESCRIPTOR)
        field(DEPLOYMENTPOLICIES_DESCRIPTOR)
        field(DEPLOYMENTSTATUS_DESCRIPTOR)
        field(IOTJOBARN_DESCRIPTOR)
        field(IOTJOBCONFIGURATION_DESCRIPTOR)
        field(IOTJOBID_DESCRIPTOR)
        field(ISLATESTFORTARGET_DESCRIPTOR)
        field(PARENTTARGETARN_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TARGETARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A non-null index that matches no descriptor lands in the else branch; null ends the
            // loop.
            when (findNextFieldIndex()) {
                // A new map is built each time this key is read, so if "components" appears twice
                // the later map replaces the earlier one. Within one map, a repeated entry key
                // overwrites the earlier value.
                COMPONENTS_DESCRIPTOR.index -> builder.components = deserializer.deserializeMap(COMPONENTS_DESCRIPTOR) {
                    val col0 = mutableMapOf<kotlin.String, ComponentDeploymentSpecification>()
                    while(hasNextEntry()) {
                        val key0 = key()
                        // An entry whose value is JSON null, such as {"x": null}, fails the whole
                        // parse instead of being stored.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'components'.")
                        val value0 = deserializeComponentDeploymentSpecificationDocument(deserializer)
                        col0[key0] = value0
                    }
                    col0
                }
                // The value is read as seconds since the Unix epoch, so 60 gives the instant one
                // minute after it.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DEPLOYMENTID_DESCRIPTOR.index -> builder.deploymentId = deserializeString()
                DEPLOYMENTNAME_DESCRIPTOR.index -> builder.deploymentName = deserializeString()
                DEPLOYMENTPOLICIES_DESCRIPTOR.index -> builder.deploymentPolicies = deserializeDeploymentPoliciesDocument(deserializer)
                // The status arrives as a plain string and is converted to the enum by
                // DeploymentStatus.fromValue.
                DEPLOYMENTSTATUS_DESCRIPTOR.index -> builder.deploymentStatus = deserializeString().let { DeploymentStatus.fromValue(it) }
                IOTJOBARN_DESCRIPTOR.index -> builder.iotJobArn = deserializeString()
                IOTJOBCONFIGURATION_DESCRIPTOR.index -> builder.iotJobConfiguration = deserializeDeploymentIoTJobConfigurationDocument(deserializer)
                IOTJOBID_DESCRIPTOR.index -> builder.iotJobId = deserializeString()
                ISLATESTFORTARGET_DESCRIPTOR.index -> builder.latestForTarget = deserializeBoolean()
                PARENTTARGETARN_DESCRIPTOR.index -> builder.parentTargetArn = deserializeString()
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                // Same handling as components, but with string values; a null tag value is
                // likewise rejected.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while(hasNextEntry()) {
                        val key0 = key()
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                        val value0 = deserializeString()
                        col0[key0] = value0
                    }
                    col0
                }
                TARGETARN_DESCRIPTOR.index -> builder.targetArn = deserializeString()
                // The labeled break is needed because a plain break inside when would not leave
                // the enclosing while loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
