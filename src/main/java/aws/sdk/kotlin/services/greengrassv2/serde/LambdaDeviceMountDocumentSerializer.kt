/*
 * Writes a LambdaDeviceMount as a JSON object with path, an optional permission and an optional
 * addGroupOwner flag, in that order.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.LambdaDeviceMount
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLambdaDeviceMountDocument(serializer: Serializer, input: LambdaDeviceMount) {
    val ADDGROUPOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("addGroupOwner"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("path"))
    val PERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("permission"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDGROUPOWNER_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
        field(PERMISSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // path is written without a null check, so it is always present in the output.
        field(PATH_DESCRIPTOR, input.path)

        // The enum is written as its string value. For example, a permission whose value is "ro"
        // becomes "permission":"ro".
        input.permission?.let { field(PERMISSION_DESCRIPTOR, it.value) }

        // When addGroupOwner is null, its key is omitted.
        input.addGroupOwner?.let { field(ADDGROUPOWNER_DESCRIPTOR, it) }
    }
}
