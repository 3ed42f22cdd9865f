/*
 * Reads a Component from a JSON object by looping over its keys. arn and componentName are read as
 * strings, latestVersion goes to its own document deserializer, and any other key is skipped.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.Component
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeComponentDocument(deserializer: Deserializer): Component {
    val builder = Component.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val LATESTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("latestVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPONENTNAME_DESCRIPTOR)
        field(LATESTVERSION_DESCRIPTOR)
    }
    // Keys may appear in any order. For example, a JSON object with componentName before arn sets
    // builder.componentName on the first pass and builder.arn on the second.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                // The nested deserializer reads latestVersion's object from the same deserializer,
                // and the loop then looks for the next key of this object.
                LATESTVERSION_DESCRIPTOR.index -> builder.latestVersion = deserializeComponentLatestVersionDocument(deserializer)
                // The loop ends when findNextFieldIndex returns null.
                null -> break
                else -> skipValue()
            }
        }
    }

    // Members missing from the JSON stay at the builder's defaults, and correctErrors is applied
    // before build.
    return builder.correctErrors().build()
}
