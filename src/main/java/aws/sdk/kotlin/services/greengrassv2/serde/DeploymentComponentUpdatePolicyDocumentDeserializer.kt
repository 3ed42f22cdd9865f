/*
 * Reads a DeploymentComponentUpdatePolicy from JSON: action arrives as a string and is mapped
 * through DeploymentComponentUpdatePolicyAction.fromValue, and timeoutInSeconds is read as an
 * integer.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.DeploymentComponentUpdatePolicy
import aws.sdk.kotlin.services.greengrassv2.model.DeploymentComponentUpdatePolicyAction
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDeploymentComponentUpdatePolicyDocument(deserializer: Deserializer): DeploymentComponentUpdatePolicy {
    val builder = DeploymentComponentUpdatePolicy.Builder()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("action"))
    val TIMEOUTINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("timeoutInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(TIMEOUTINSECONDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The enum is read as a plain string first, because its descriptor kind is Enum
                // but JSON carries it as text.
                ACTION_DESCRIPTOR.index -> builder.action = DeploymentComponentUpdatePolicyAction.fromValue(deserializeString())
                // The timeout must be an integral number; for example, 60 becomes timeoutInSeconds
                // = 60.
                TIMEOUTINSECONDS_DESCRIPTOR.index -> builder.timeoutInSeconds = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
