/*
 * Writes a ComponentConfigurationUpdate as a JSON object. It uses the same "merge" and "reset"
 * keys that deserializeComponentConfigurationUpdateDocument reads. Null properties are omitted
 * instead of being written as null.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentConfigurationUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeComponentConfigurationUpdateDocument(serializer: Serializer, input: ComponentConfigurationUpdate) {
    val MERGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("merge"))
    val RESET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("reset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MERGE_DESCRIPTOR)
        field(RESET_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.merge?.let { field(MERGE_DESCRIPTOR, it) }
        // Items are written as strings in list order. A non-null empty list still writes the
        // "reset" key with no elements.
        input.reset?.let { list ->
            listField(RESET_DESCRIPTOR) {
                for (item0 in list) {
                    serializeString(item0)
                }
            }
        }
    }
}
