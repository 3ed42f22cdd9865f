/*
 * Writes a DisassociateClientDeviceFromCoreDeviceEntry as a JSON object with a single string
 * member named thingName. A field descriptor is declared, registered on an object descriptor, then
 * used to emit the value.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.DisassociateClientDeviceFromCoreDeviceEntry
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDisassociateClientDeviceFromCoreDeviceEntryDocument(serializer: Serializer, input: DisassociateClientDeviceFromCoreDeviceEntry) {
    val thingNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("thingName"))

    // The same descriptor instance goes into the object descriptor and the field call below,
    // linking input.thingName to the JSON key.
    val objDescriptor = SdkObjectDescriptor.build {
        field(thingNameDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        field(thingNameDescriptor, input.thingName)
    }
}
