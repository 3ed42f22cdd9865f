/*
 * Writes a ComponentDeploymentSpecification as a JSON object. Nested struct members are handed to
 * their own document serializers through function references.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentDeploymentSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeComponentDeploymentSpecificationDocument(serializer: Serializer, input: ComponentDeploymentSpecification) {
    val COMPONENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentVersion"))
    val CONFIGURATIONUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configurationUpdate"))
    val RUNWITH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("runWith"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(COMPONENTVERSION_DESCRIPTOR)
        field(CONFIGURATIONUPDATE_DESCRIPTOR)
        field(RUNWITH_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // componentVersion goes to field with no null check, unlike the two struct members below,
        // which are written only when set.
        field(COMPONENTVERSION_DESCRIPTOR, input.componentVersion)
        // The function reference lets field call the nested serializer with this same serializer,
        // so the nested object is written inline under the configurationUpdate key.
        input.configurationUpdate?.let { field(CONFIGURATIONUPDATE_DESCRIPTOR, it, ::serializeComponentConfigurationUpdateDocument) }
        input.runWith?.let { field(RUNWITH_DESCRIPTOR, it, ::serializeComponentRunWithDocument) }
    }
}
