/*
 * Writes system resource limits as a JSON object with cpus as a Double and memory as a Long.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.SystemResourceLimits
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSystemResourceLimitsDocument(serializer: Serializer, input: SystemResourceLimits) {
    val CPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("cpus"))
    val MEMORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("memory"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CPUS_DESCRIPTOR)
        field(MEMORY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only when non-null, so limits holding only memory = 512 give just
        // the memory key. Key order follows these calls, cpus first.
        input.cpus?.let { field(CPUS_DESCRIPTOR, it) }
        input.memory?.let { field(MEMORY_DESCRIPTOR, it) }
    }
}
