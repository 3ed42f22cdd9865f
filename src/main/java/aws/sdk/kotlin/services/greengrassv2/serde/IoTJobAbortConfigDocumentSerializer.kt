/*
 * Writes an IoTJobAbortConfig as a JSON object with one criteriaList array, and serializes each
 * criterion through serializeIoTJobAbortCriteriaDocument.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.IoTJobAbortConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIoTJobAbortConfigDocument(serializer: Serializer, input: IoTJobAbortConfig) {
    val CRITERIALIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("criteriaList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CRITERIALIST_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out entirely, while an empty list is written as
        // "criteriaList":[].
        if (input.criteriaList != null) {
            listField(CRITERIALIST_DESCRIPTOR) {
                for (el0 in input.criteriaList) {
                    // asSdkSerializable wraps each element with its writer so the element becomes
                    // a nested object in the array, written in list order.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeIoTJobAbortCriteriaDocument))
                }
            }
        }
    }
}
