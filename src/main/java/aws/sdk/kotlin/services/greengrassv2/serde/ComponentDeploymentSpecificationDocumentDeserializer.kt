/*
 * Reads a ComponentDeploymentSpecification from a JSON object by taking its keys one at a time and
 * filling a builder. The nested configurationUpdate and runWith objects go to their own document
 * deserializers, which read from the same deserializer.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentDeploymentSpecification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeComponentDeploymentSpecificationDocument(deserializer: Deserializer): ComponentDeploymentSpecification {
    val builder = ComponentDeploymentSpecification.Builder()
    val COMPONENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentVersion"))
    val CONFIGURATIONUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configurationUpdate"))
    val RUNWITH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("runWith"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTVERSION_DESCRIPTOR)
        field(CONFIGURATIONUPDATE_DESCRIPTOR)
        field(RUNWITH_DESCRIPTOR)
    }
    // findNextFieldIndex maps each key to the index of a descriptor registered in OBJ_DESCRIPTOR,
    // so keys may arrive in any order.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                COMPONENTVERSION_DESCRIPTOR.index -> builder.componentVersion = deserializeString()
                CONFIGURATIONUPDATE_DESCRIPTOR.index -> builder.configurationUpdate = deserializeComponentConfigurationUpdateDocument(deserializer)
                RUNWITH_DESCRIPTOR.index -> builder.runWith = deserializeComponentRunWithDocument(deserializer)
                // A null index means the object has no more keys, and the loop stops there.
                null -> break
                else -> skipValue()
            }
        }
    }

    // Keys absent from the JSON leave their builder fields untouched, and correctErrors runs
    // before build.
    return builder.correctErrors().build()
}
