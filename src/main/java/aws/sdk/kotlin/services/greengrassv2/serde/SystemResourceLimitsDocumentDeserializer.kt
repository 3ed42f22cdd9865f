/*
 * Reads system resource limits from a JSON object, with cpus as a Double and memory as a Long.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.SystemResourceLimits
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSystemResourceLimitsDocument(deserializer: Deserializer): SystemResourceLimits {
    val builder = SystemResourceLimits.Builder()
    val CPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("cpus"))
    val MEMORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("memory"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CPUS_DESCRIPTOR)
        field(MEMORY_DESCRIPTOR)
    }
    // Each key is decoded by the kind of its descriptor. Keys other than cpus and memory are
    // skipped, and the loop ends when findNextFieldIndex returns null at the close of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                CPUS_DESCRIPTOR.index -> builder.cpus = deserializeDouble()
                MEMORY_DESCRIPTOR.index -> builder.memory = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Absent keys leave their members at the builder's default; correctErrors runs before build as
    // in the other readers.
    builder.correctErrors()
    return builder.build()
}
