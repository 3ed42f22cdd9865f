/*
 * Writes a LambdaVolumeMount as a JSON object. Four field descriptors pair each property with its
 * JSON key and serial kind, the object descriptor registers them, and serializeStruct emits the
 * values through the given serializer.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.LambdaVolumeMount
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeLambdaVolumeMountDocument(serializer: Serializer, input: LambdaVolumeMount) {
    val ADDGROUPOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("addGroupOwner"))
    val DESTINATIONPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationPath"))
    val PERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("permission"))
    val SOURCEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourcePath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDGROUPOWNER_DESCRIPTOR)
        field(DESTINATIONPATH_DESCRIPTOR)
        field(PERMISSION_DESCRIPTOR)
        field(SOURCEPATH_DESCRIPTOR)
    }
    // Values are emitted in a different order from registration. sourcePath and destinationPath
    // are passed unconditionally, while permission and addGroupOwner are written only when
    // non-null, so an unset option adds no key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(SOURCEPATH_DESCRIPTOR, input.sourcePath)
        field(DESTINATIONPATH_DESCRIPTOR, input.destinationPath)
        // The enum is written as its value string, not as the Kotlin constant.
        input.permission?.let { field(PERMISSION_DESCRIPTOR, it.value) }
        input.addGroupOwner?.let { field(ADDGROUPOWNER_DESCRIPTOR, it) }
    }
}
