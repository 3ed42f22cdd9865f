/*
 * Builds a ComponentLatestVersion from a JSON object. Scalar keys go straight into the builder.
 * The platforms array is read element by element, and each element is handed to
 * deserializeComponentPlatformDocument on the same deserializer, which must consume exactly that
 * one object. Unknown keys are skipped, and keys that are absent leave their builder fields null.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentLatestVersion
import aws.sdk.kotlin.services.greengrassv2.model.ComponentPlatform
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeComponentLatestVersionDocument(deserializer: Deserializer): ComponentLatestVersion {
    val builder = ComponentLatestVersion.Builder()
    // Each descriptor pairs a serial kind with a JSON key; the kind tells the deserializer what
    // token shape to expect for that key.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPONENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentVersion"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTimestamp"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val PLATFORMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("platforms"))
    val PUBLISHER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("publisher"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPONENTVERSION_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(PLATFORMS_DESCRIPTOR)
        field(PUBLISHER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTVERSION_DESCRIPTOR.index -> builder.componentVersion = deserializeString()
                // creationTimestamp is read as epoch seconds, the same format used for the client
                // device association timestamp.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The list block's result becomes builder.platforms; an empty JSON array yields an
                // empty list, while a missing platforms key leaves the field null.
                PLATFORMS_DESCRIPTOR.index -> builder.platforms = deserializer.deserializeList(PLATFORMS_DESCRIPTOR) {
                    val col0 = mutableListOf<ComponentPlatform>()
                    while(hasNextElement()) {
                        // nextHasValue is false for a JSON null element, so an array such as [
                        // {...}, null ] throws on its second element instead of storing a null.
                        val el0 = if (nextHasValue()) {
                            deserializeComponentPlatformDocument(deserializer)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'platforms'.")
                        }
                        // Elements are appended in array order, so the list keeps the order the
                        // server sent.
                        col0.add(el0)
                    }
                    col0
                }
                PUBLISHER_DESCRIPTOR.index -> builder.publisher = deserializeString()
                // A null index means the end of the object was reached, and the loop stops.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
