/*
 * Reads a rollout config JSON object into a model value, filling its one member, maximumPerMinute,
 * as an Int.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.IoTJobExecutionsRolloutConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIoTJobExecutionsRolloutConfigDocument(deserializer: Deserializer): IoTJobExecutionsRolloutConfig {
    val builder = IoTJobExecutionsRolloutConfig.Builder()
    val MAXIMUMPERMINUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maximumPerMinute"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXIMUMPERMINUTE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives the descriptor index of each key in turn and null once the
        // object closes. Any other key is skipped, so extra keys in the object do not fail the
        // read.
        loop@while(true) {
            when (findNextFieldIndex()) {
                MAXIMUMPERMINUTE_DESCRIPTOR.index -> builder.maximumPerMinute = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build, as in each reader here; the tests show that absent required
    // members are given placeholders.
    builder.correctErrors()
    return builder.build()
}
