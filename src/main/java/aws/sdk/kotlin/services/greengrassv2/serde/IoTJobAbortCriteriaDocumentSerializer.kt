/*
 * Writes one IoT job abort criterion from a model value as a JSON object with the keys action,
 * failureType, minNumberOfExecutedThings and thresholdPercentage. The two enum members are written
 * as their wire strings through .value.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.IoTJobAbortCriteria
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIoTJobAbortCriteriaDocument(serializer: Serializer, input: IoTJobAbortCriteria) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("action"))
    val FAILURETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("failureType"))
    val MINNUMBEROFEXECUTEDTHINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minNumberOfExecutedThings"))
    val THRESHOLDPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("thresholdPercentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(FAILURETYPE_DESCRIPTOR)
        field(MINNUMBEROFEXECUTEDTHINGS_DESCRIPTOR)
        field(THRESHOLDPERCENTAGE_DESCRIPTOR)
    }
    // All four members are written without a null check, so each must hold a value on input. JSON
    // key order follows these field calls, failureType first, not the descriptor order above; the
    // writer tests show that for a similar writer.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(FAILURETYPE_DESCRIPTOR, input.failureType.value)
        field(ACTION_DESCRIPTOR, input.action.value)
        field(THRESHOLDPERCENTAGE_DESCRIPTOR, input.thresholdPercentage)
        field(MINNUMBEROFEXECUTEDTHINGS_DESCRIPTOR, input.minNumberOfExecutedThings)
    }
}
