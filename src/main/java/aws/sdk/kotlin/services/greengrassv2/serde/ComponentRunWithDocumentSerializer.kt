/*
 * Writes a ComponentRunWith as a JSON object using the same three keys its deserializer reads,
 * emitting only the fields that are non-null.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentRunWith
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeComponentRunWithDocument(serializer: Serializer, input: ComponentRunWith) {
    val POSIXUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("posixUser"))
    val SYSTEMRESOURCELIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("systemResourceLimits"))
    val WINDOWSUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("windowsUser"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POSIXUSER_DESCRIPTOR)
        field(SYSTEMRESOURCELIMITS_DESCRIPTOR)
        field(WINDOWSUSER_DESCRIPTOR)
    }
    // Null fields are left out rather than written as JSON null, so an instance with all three
    // fields null serializes as {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.posixUser?.let { field(POSIXUSER_DESCRIPTOR, it) }
        // The function reference writes the nested limits as an inner object under
        // systemResourceLimits.
        input.systemResourceLimits?.let { field(SYSTEMRESOURCELIMITS_DESCRIPTOR, it, ::serializeSystemResourceLimitsDocument) }
        input.windowsUser?.let { field(WINDOWSUSER_DESCRIPTOR, it) }
    }
}
