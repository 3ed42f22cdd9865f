/*
 * Reads an IoTJobAbortConfig from JSON, where the only recognised key is the criteriaList array.
 * Each array element is decoded by the abort-criteria document reader into a fresh list, and that
 * list is assigned to the builder once the array ends. Any other key is skipped.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.IoTJobAbortConfig
import aws.sdk.kotlin.services.greengrassv2.model.IoTJobAbortCriteria
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeIoTJobAbortConfigDocument(deserializer: Deserializer): IoTJobAbortConfig {
    val builder = IoTJobAbortConfig.Builder()
    val CRITERIALIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("criteriaList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CRITERIALIST_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // The run block builds the whole list before the assignment happens. If
                // criteriaList appears twice, the later array replaces the earlier one instead of
                // being appended to it.
                CRITERIALIST_DESCRIPTOR.index -> builder.criteriaList = run {
                    val col0 = mutableListOf<IoTJobAbortCriteria>()
                    deserializer.deserializeList(CRITERIALIST_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null element is consumed with deserializeNull and then
                            // dropped. For example, the array [a, null, b] yields a two-item list.
                            val el0 = if (nextHasValue()) { deserializeIoTJobAbortCriteriaDocument(deserializer) } else { deserializeNull(); null }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    // An empty array still assigns an empty list, whereas a missing criteriaList
                    // key leaves the builder field unset.
                    col0
                }                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
