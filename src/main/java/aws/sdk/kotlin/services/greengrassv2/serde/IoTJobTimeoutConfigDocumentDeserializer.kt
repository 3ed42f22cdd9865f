/*
 * Reads a job timeout config JSON object into a model value, with inProgressTimeoutInMinutes read
 * as a Long.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.IoTJobTimeoutConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIoTJobTimeoutConfigDocument(deserializer: Deserializer): IoTJobTimeoutConfig {
    val builder = IoTJobTimeoutConfig.Builder()
    val INPROGRESSTIMEOUTINMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("inProgressTimeoutInMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INPROGRESSTIMEOUTINMINUTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are visited until findNextFieldIndex returns null at the end of the object. Any key
        // other than inProgressTimeoutInMinutes is skipped, and a repeated key overwrites the
        // earlier value.
        loop@while(true) {
            when (findNextFieldIndex()) {
                INPROGRESSTIMEOUTINMINUTES_DESCRIPTOR.index -> builder.inProgressTimeoutInMinutes = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors lets the builder adjust absent members before build checks them.
    builder.correctErrors()
    return builder.build()
}
