/*
 * Reads an InstalledComponent from JSON: the name and version are strings, and the lifecycle state
 * is a string mapped through InstalledComponentLifecycleState.fromValue; unknown keys are skipped.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.InstalledComponent
import aws.sdk.kotlin.services.greengrassv2.model.InstalledComponentLifecycleState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInstalledComponentDocument(deserializer: Deserializer): InstalledComponent {
    val builder = InstalledComponent.Builder()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val COMPONENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentVersion"))
    val LIFECYCLESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("lifecycleState"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTVERSION_DESCRIPTOR)
        field(LIFECYCLESTATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The string values are stored exactly as received, with no trimming or
                // validation.
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                COMPONENTVERSION_DESCRIPTOR.index -> builder.componentVersion = deserializeString()
                // The state string is converted only when the key is present; otherwise
                // lifecycleState stays null.
                LIFECYCLESTATE_DESCRIPTOR.index -> builder.lifecycleState = InstalledComponentLifecycleState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Once the loop ends, build turns whatever subset of the three fields appeared into the
    // component.
    builder.correctErrors()
    return builder.build()
}
