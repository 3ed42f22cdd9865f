/*
 * Writes a rollout config as a JSON object holding maximumPerMinute.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.IoTJobExecutionsRolloutConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIoTJobExecutionsRolloutConfigDocument(serializer: Serializer, input: IoTJobExecutionsRolloutConfig) {
    // The descriptors are rebuilt on each call, and this JSON name must match the one the reader
    // uses.
    val MAXIMUMPERMINUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maximumPerMinute"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXIMUMPERMINUTE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null maximumPerMinute leaves the key out, so an unset value gives {} rather than a
        // JSON null.
        input.maximumPerMinute?.let { field(MAXIMUMPERMINUTE_DESCRIPTOR, it) }
    }
}
