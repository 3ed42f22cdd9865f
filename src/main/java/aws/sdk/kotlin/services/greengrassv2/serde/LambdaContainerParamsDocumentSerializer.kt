/*
 * Writes a LambdaContainerParams value as one JSON object through a smithy Serializer and omits
 * every member that is null. The field descriptors pair each property with its JSON key and serial
 * kind, and OBJ_DESCRIPTOR groups them for serializeStruct. List members are written element by
 * element, and each element goes to its own serializer, serializeLambdaVolumeMountDocument or
 * serializeLambdaDeviceMountDocument.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.LambdaContainerParams
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are rebuilt on every call, so a change to a JSON key or kind takes effect here
 * alone.
 */
internal fun serializeLambdaContainerParamsDocument(serializer: Serializer, input: LambdaContainerParams) {
    val DEVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("devices"))
    val MEMORYSIZEINKB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("memorySizeInKB"))
    val MOUNTROSYSFS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("mountROSysfs"))
    val VOLUMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("volumes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICES_DESCRIPTOR)
        field(MEMORYSIZEINKB_DESCRIPTOR)
        field(MOUNTROSYSFS_DESCRIPTOR)
        field(VOLUMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When a value is null, its key is left out of the object instead of being written as JSON
        // null.
        input.memorySizeInKb?.let { field(MEMORYSIZEINKB_DESCRIPTOR, it) }
        input.mountRoSysfs?.let { field(MOUNTROSYSFS_DESCRIPTOR, it) }

        // Keys are written in the order of these statements, so volumes come before devices. A
        // non-null but empty list still writes an empty array.
        if (input.volumes != null) {
            listField(VOLUMES_DESCRIPTOR) {
                for (el0 in input.volumes) {
                    // asSdkSerializable wraps the element so that the volume-mount serializer
                    // writes it as a nested object inside the array.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeLambdaVolumeMountDocument))
                }
            }
        }

        if (input.devices != null) {
            listField(DEVICES_DESCRIPTOR) {
                for (el0 in input.devices) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeLambdaDeviceMountDocument))
                }
            }
        }
    }
}
