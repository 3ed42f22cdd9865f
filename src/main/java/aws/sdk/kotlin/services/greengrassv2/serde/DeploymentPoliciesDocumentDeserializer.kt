/*
 * Reads DeploymentPolicies, which is made of two nested policy objects and one enum string. Each
 * nested object is handed to its own deserializer on the same deserializer, so this loop relies on
 * each of those functions consuming exactly one object. Keys it does not know are skipped, and
 * absent keys stay null.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.DeploymentFailureHandlingPolicy
import aws.sdk.kotlin.services.greengrassv2.model.DeploymentPolicies
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDeploymentPoliciesDocument(deserializer: Deserializer): DeploymentPolicies {
    val builder = DeploymentPolicies.Builder()
    val COMPONENTUPDATEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("componentUpdatePolicy"))
    val CONFIGURATIONVALIDATIONPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configurationValidationPolicy"))
    val FAILUREHANDLINGPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("failureHandlingPolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTUPDATEPOLICY_DESCRIPTOR)
        field(CONFIGURATIONVALIDATIONPOLICY_DESCRIPTOR)
        field(FAILUREHANDLINGPOLICY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The nested reader returns a fully built policy, and that value is stored
                // directly in this builder.
                COMPONENTUPDATEPOLICY_DESCRIPTOR.index -> builder.componentUpdatePolicy = deserializeDeploymentComponentUpdatePolicyDocument(deserializer)
                // This nested object is also read through the shared deserializer; an empty inner
                // object gives a policy whose timeout is null.
                CONFIGURATIONVALIDATIONPOLICY_DESCRIPTOR.index -> builder.configurationValidationPolicy = deserializeDeploymentConfigurationValidationPolicyDocument(deserializer)
                // The failure handling value is read as a string and mapped through
                // DeploymentFailureHandlingPolicy.fromValue.
                FAILUREHANDLINGPOLICY_DESCRIPTOR.index -> builder.failureHandlingPolicy = DeploymentFailureHandlingPolicy.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
