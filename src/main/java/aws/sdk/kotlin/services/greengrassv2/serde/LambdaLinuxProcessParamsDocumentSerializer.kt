/*
 * Writes the Linux process settings for a Lambda as a JSON object. isolationMode is written as its
 * enum wire string, and containerParams as a nested object produced by
 * serializeLambdaContainerParamsDocument.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.LambdaLinuxProcessParams
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLambdaLinuxProcessParamsDocument(serializer: Serializer, input: LambdaLinuxProcessParams) {
    val CONTAINERPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("containerParams"))
    val ISOLATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("isolationMode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTAINERPARAMS_DESCRIPTOR)
        field(ISOLATIONMODE_DESCRIPTOR)
    }
    // Each member is written only when non-null, and key order follows these calls. The writer
    // test expects isolationMode before containerParams, even though the descriptor lists
    // containerParams first.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.isolationMode?.let { field(ISOLATIONMODE_DESCRIPTOR, it.value) }
        input.containerParams?.let { field(CONTAINERPARAMS_DESCRIPTOR, it, ::serializeLambdaContainerParamsDocument) }
    }
}
