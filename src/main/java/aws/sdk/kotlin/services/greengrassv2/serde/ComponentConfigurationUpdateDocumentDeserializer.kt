/*
 * Reads one JSON object into a ComponentConfigurationUpdate. "merge" is taken as a single string
 * and "reset" as a list of strings. It follows the same loop as the other readers:
 * findNextFieldIndex is called until it returns null, and unrecognized keys are skipped. After the
 * loop, correctErrors runs inside the struct block, before build.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentConfigurationUpdate
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeComponentConfigurationUpdateDocument(deserializer: Deserializer): ComponentConfigurationUpdate {
    val builder = ComponentConfigurationUpdate.Builder()
    val MERGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("merge"))
    val RESET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("reset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MERGE_DESCRIPTOR)
        field(RESET_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                MERGE_DESCRIPTOR.index -> builder.merge = deserializeString()
                // Each list element must be a non-null string. For example, ["a","b"] gives
                // listOf("a","b"), [] gives an empty list, and ["a",null] throws
                // DeserializationException for the whole read.
                RESET_DESCRIPTOR.index -> builder.reset = deserializer.deserializeList(RESET_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'reset'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // A null index ends the loop once the object is exhausted. Keys other than "merge"
                // and "reset" are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
        builder.correctErrors()
    }
    return builder.build()
}
