/*
 * Reads one JSON object into a CloudComponentStatus through a builder. It declares a field
 * descriptor for each of five keys and registers them on an object descriptor. It then walks the
 * object's fields and stores each recognized value on the builder. The two enum fields are passed
 * through fromValue as raw strings, and "errors" is collected into a fresh string map. Once the
 * field loop ends, correctErrors runs on the builder inside the struct block, and build is called
 * only after that block returns.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.CloudComponentState
import aws.sdk.kotlin.services.greengrassv2.model.CloudComponentStatus
import aws.sdk.kotlin.services.greengrassv2.model.VendorGuidance
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCloudComponentStatusDocument(deserializer: Deserializer): CloudComponentStatus {
    val builder = CloudComponentStatus.Builder()
    val COMPONENTSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("componentState"))
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("errors"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val VENDORGUIDANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("vendorGuidance"))
    val VENDORGUIDANCEMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vendorGuidanceMessage"))
    // The object descriptor gives each field descriptor the index that findNextFieldIndex reports,
    // so each when branch below matches one key by comparing against that descriptor's index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTSTATE_DESCRIPTOR)
        field(ERRORS_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(VENDORGUIDANCE_DESCRIPTOR)
        field(VENDORGUIDANCEMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                COMPONENTSTATE_DESCRIPTOR.index -> builder.componentState = CloudComponentState.fromValue(deserializeString())
                // Every entry must carry a value. For example, {"a":"x"} yields mapOf("a" to "x"),
                // {} yields an empty map, and {"a":null} makes the whole read throw
                // DeserializationException instead of dropping the entry.
                ERRORS_DESCRIPTOR.index -> builder.errors = deserializer.deserializeMap(ERRORS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while(hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'errors'.")
                        }
                        col0[key0] = value0
                    }
                    col0
                }
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                VENDORGUIDANCE_DESCRIPTOR.index -> builder.vendorGuidance = VendorGuidance.fromValue(deserializeString())
                VENDORGUIDANCEMESSAGE_DESCRIPTOR.index -> builder.vendorGuidanceMessage = deserializeString()
                // A null index means the object has no fields left and ends the loop. Any key
                // outside the five descriptors falls to skipValue, so unknown keys are passed over
                // instead of causing an error.
                null -> break@loop
                else -> skipValue()
            }
        }
        // This runs after every field has been read, so it sees the builder's final values just
        // before build.
        builder.correctErrors()
    }
    return builder.build()
}
