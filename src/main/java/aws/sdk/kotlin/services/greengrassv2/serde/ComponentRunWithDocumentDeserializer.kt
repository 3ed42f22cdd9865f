/*
 * Reads a ComponentRunWith from JSON. The two user strings are read directly. The nested
 * systemResourceLimits object is passed to deserializeSystemResourceLimitsDocument, which consumes
 * that inner object before this loop resumes with the outer keys.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentRunWith
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeComponentRunWithDocument(deserializer: Deserializer): ComponentRunWith {
    val builder = ComponentRunWith.Builder()
    val POSIXUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("posixUser"))
    val SYSTEMRESOURCELIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("systemResourceLimits"))
    val WINDOWSUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("windowsUser"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POSIXUSER_DESCRIPTOR)
        field(SYSTEMRESOURCELIMITS_DESCRIPTOR)
        field(WINDOWSUSER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                POSIXUSER_DESCRIPTOR.index -> builder.posixUser = deserializeString()
                // The nested reader gets the same deserializer, so after it returns, the stream
                // sits just past the inner object's closing brace.
                SYSTEMRESOURCELIMITS_DESCRIPTOR.index -> builder.systemResourceLimits = deserializeSystemResourceLimitsDocument(deserializer)
                WINDOWSUSER_DESCRIPTOR.index -> builder.windowsUser = deserializeString()
                // Reaching the end of the outer object stops the loop; inner objects end inside
                // their own reader.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
