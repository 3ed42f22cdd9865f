/*
 * Writes a DeploymentIoTJobConfiguration as a JSON object, using the same three key names that the
 * matching deserializer reads. Each nested config is passed to its own struct serializer only when
 * it is non-null. A missing value is therefore left out of the output rather than written as null.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.DeploymentIoTJobConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeploymentIoTJobConfigurationDocument(serializer: Serializer, input: DeploymentIoTJobConfiguration) {
    val ABORTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("abortConfig"))
    val JOBEXECUTIONSROLLOUTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("jobExecutionsRolloutConfig"))
    val TIMEOUTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("timeoutConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ABORTCONFIG_DESCRIPTOR)
        field(JOBEXECUTIONSROLLOUTCONFIG_DESCRIPTOR)
        field(TIMEOUTCONFIG_DESCRIPTOR)
    }
    // Keys are written in rollout, abort, timeout order, which differs from the descriptor order.
    // The shown reader matches keys by descriptor index rather than by position, so either order
    // round-trips.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.jobExecutionsRolloutConfig?.let { field(JOBEXECUTIONSROLLOUTCONFIG_DESCRIPTOR, it, ::serializeIoTJobExecutionsRolloutConfigDocument) }
        input.abortConfig?.let { field(ABORTCONFIG_DESCRIPTOR, it, ::serializeIoTJobAbortConfigDocument) }
        input.timeoutConfig?.let { field(TIMEOUTCONFIG_DESCRIPTOR, it, ::serializeIoTJobTimeoutConfigDocument) }
    }
}
