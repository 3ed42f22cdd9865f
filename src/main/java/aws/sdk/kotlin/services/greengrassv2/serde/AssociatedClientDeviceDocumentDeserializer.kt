/*
 * Reads one JSON object into an AssociatedClientDevice by matching each key against two field
 * descriptors and filling a Builder; callers pass a deserializer positioned at that object.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.AssociatedClientDevice
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeAssociatedClientDeviceDocument(deserializer: Deserializer): AssociatedClientDevice {
    val builder = AssociatedClientDevice.Builder()
    // The descriptors are rebuilt on every call, and registering them in OBJ_DESCRIPTOR gives each
    // the index that findNextFieldIndex reports when its key appears.
    val ASSOCIATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("associationTimestamp"))
    val THINGNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("thingName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSOCIATIONTIMESTAMP_DESCRIPTOR)
        field(THINGNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index ends the object; any index that matches neither descriptor is consumed
            // by skipValue, so extra keys in the response do not break parsing.
            when (findNextFieldIndex()) {
                // The timestamp is expected as a number of epoch seconds; for example, 1.5 means
                // one and a half seconds after the epoch.
                ASSOCIATIONTIMESTAMP_DESCRIPTOR.index -> builder.associationTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                THINGNAME_DESCRIPTOR.index -> builder.thingName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys missing from the JSON leave their builder fields null when build runs.
    builder.correctErrors()
    return builder.build()
}
