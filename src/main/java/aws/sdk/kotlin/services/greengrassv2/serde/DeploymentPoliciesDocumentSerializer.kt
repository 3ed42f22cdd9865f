/*
 * Builds JSON field descriptors for a `DeploymentPolicies` value and writes it as a struct. Null
 * properties are left out. The two nested policy structs are handed to their own document
 * serializers.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.DeploymentPolicies
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun Serializer.serializeDeploymentPoliciesDocument(input: DeploymentPolicies) {
    val COMPONENTUPDATEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("componentUpdatePolicy"))
    val CONFIGURATIONVALIDATIONPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configurationValidationPolicy"))
    val FAILUREHANDLINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("failureHandlingPolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTUPDATEPOLICY_DESCRIPTOR)
        field(CONFIGURATIONVALIDATIONPOLICY_DESCRIPTOR)
        field(FAILUREHANDLINGPOLICY_DESCRIPTOR)
    }

    // Fields are written in the order of the calls below, not the order in `OBJ_DESCRIPTOR`, so
    // `failureHandlingPolicy` comes first when present.
    serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written through its `value` property, so the JSON carries that string rather
        // than the Kotlin enum name.
        input.failureHandlingPolicy?.let { field(FAILUREHANDLINGPOLICY_DESCRIPTOR, it.value) }
        // The nested struct serializers are passed by reference and run on the same `Serializer`,
        // which nests their output under this field's name.
        input.componentUpdatePolicy?.let { field(COMPONENTUPDATEPOLICY_DESCRIPTOR, it, ::serializeDeploymentComponentUpdatePolicyDocument) }
        input.configurationValidationPolicy?.let { field(CONFIGURATIONVALIDATIONPOLICY_DESCRIPTOR, it, ::serializeDeploymentConfigurationValidationPolicyDocument) }
    }
}
