/*
 * Reads a JSON object into a DeploymentIoTJobConfiguration. It first builds descriptors for the
 * three struct-valued keys, then walks the object one field at a time and hands each known key to
 * that nested type's own document reader. Unknown keys are skipped, and the builder is corrected
 * and built only after the object ends.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.DeploymentIoTJobConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDeploymentIoTJobConfigurationDocument(deserializer: Deserializer): DeploymentIoTJobConfiguration {
    val builder = DeploymentIoTJobConfiguration.Builder()
    val ABORTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("abortConfig"))
    val JOBEXECUTIONSROLLOUTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("jobExecutionsRolloutConfig"))
    val TIMEOUTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("timeoutConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ABORTCONFIG_DESCRIPTOR)
        field(JOBEXECUTIONSROLLOUTCONFIG_DESCRIPTOR)
        field(TIMEOUTCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex gives the index of the descriptor matching the next key, or null
            // once the object is exhausted. A key such as "extra" matches no descriptor, so it
            // falls to skipValue and reading carries on past it.
            when(findNextFieldIndex()) {
                ABORTCONFIG_DESCRIPTOR.index -> builder.abortConfig = deserializeIoTJobAbortConfigDocument(deserializer)
                JOBEXECUTIONSROLLOUTCONFIG_DESCRIPTOR.index -> builder.jobExecutionsRolloutConfig = deserializeIoTJobExecutionsRolloutConfigDocument(deserializer)
                TIMEOUTCONFIG_DESCRIPTOR.index -> builder.timeoutConfig = deserializeIoTJobTimeoutConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the loop has consumed the whole object, so every field present in the
    // input has already been set on the builder.
    builder.correctErrors()
    return builder.build()
}
