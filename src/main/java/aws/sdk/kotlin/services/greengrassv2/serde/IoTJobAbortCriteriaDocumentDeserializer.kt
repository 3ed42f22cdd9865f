/*
 * Reads IoTJobAbortCriteria from JSON. The action and failure type are strings, each mapped
 * through its own enum's fromValue. minNumberOfExecutedThings is read as an integer and
 * thresholdPercentage as a double. Unknown keys are skipped, and absent keys leave their fields
 * null.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.IoTJobAbortAction
import aws.sdk.kotlin.services.greengrassv2.model.IoTJobAbortCriteria
import aws.sdk.kotlin.services.greengrassv2.model.IoTJobExecutionFailureType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIoTJobAbortCriteriaDocument(deserializer: Deserializer): IoTJobAbortCriteria {
    val builder = IoTJobAbortCriteria.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // action is converted through IoTJobAbortAction.fromValue as soon as its string is
                // read.
                ACTION_DESCRIPTOR.index -> builder.action = IoTJobAbortAction.fromValue(deserializeString())
                // failureType has its own enum type, so it is mapped through
                // IoTJobExecutionFailureType.fromValue, not the action mapping.
                FAILURETYPE_DESCRIPTOR.index -> builder.failureType = IoTJobExecutionFailureType.fromValue(deserializeString())
                // The count is read as an integer; for example, 10 means at least ten executed
                // things.
                MINNUMBEROFEXECUTEDTHINGS_DESCRIPTOR.index -> builder.minNumberOfExecutedThings = deserializeInt()
                // The percentage is stored as read, with no scaling; for example, 12.5 stays 12.5.
                THRESHOLDPERCENTAGE_DESCRIPTOR.index -> builder.thresholdPercentage = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The criteria are built from whichever of the four keys appeared, with the rest left null.
    builder.correctErrors()
    return builder.build()
}
