/*
 * Writes a ComponentDependencyRequirement as a JSON object through the Serializer, with a
 * descriptor for each member that fixes its JSON key and kind.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentDependencyRequirement
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeComponentDependencyRequirementDocument(serializer: Serializer, input: ComponentDependencyRequirement) {
    val DEPENDENCYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dependencyType"))
    val VERSIONREQUIREMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionRequirement"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(DEPENDENCYTYPE_DESCRIPTOR)
        field(VERSIONREQUIREMENT_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // Each member is written only when non-null, so an input with both members null gives an
        // empty object.
        input.versionRequirement?.let { field(VERSIONREQUIREMENT_DESCRIPTOR, it) }
        // The enum is written as the string held in its value property, under the key
        // dependencyType.
        input.dependencyType?.let { field(DEPENDENCYTYPE_DESCRIPTOR, it.value) }
    }
}
