/*
 * Writes a ComponentCandidate as a JSON object using three field descriptors. Each property is
 * written only when it is non-null, so a null property leaves its key out entirely instead of
 * writing a JSON null. versionRequirements is written as a nested object with one entry per pair
 * in the map.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentCandidate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeComponentCandidateDocument(serializer: Serializer, input: ComponentCandidate) {
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val COMPONENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentVersion"))
    val VERSIONREQUIREMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("versionRequirements"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTVERSION_DESCRIPTOR)
        field(VERSIONREQUIREMENTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.componentVersion?.let { field(COMPONENTVERSION_DESCRIPTOR, it) }
        // A non-null but empty map still opens mapField and writes no entries. Entries are written
        // in the map's own iteration order.
        input.versionRequirements?.let { map ->
            mapField(VERSIONREQUIREMENTS_DESCRIPTOR) {
                for ((key, value0) in map) {
                    entry(key, value0)
                }
            }
        }
    }
}
