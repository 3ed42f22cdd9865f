/*
 * Writes a LambdaExecutionParameters value as one JSON object through the given Serializer. Each
 * property is first paired with its JSON name and serial kind in a field descriptor, and all of
 * them are registered in an object descriptor that opens the struct. Inside the struct, a property
 * is written only when it is non-null. Event sources and Linux process parameters are handed to
 * their own document serializers, so their inner layout is set there.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.LambdaExecutionParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeLambdaExecutionParametersDocument(serializer: Serializer, input: LambdaExecutionParameters) {
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val EVENTSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("eventSources"))
    val EXECARGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("execArgs"))
    val INPUTPAYLOADENCODINGTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("inputPayloadEncodingType"))
    val LINUXPROCESSPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("linuxProcessParams"))
    val MAXIDLETIMEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxIdleTimeInSeconds"))
    val MAXINSTANCESCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxInstancesCount"))
    val MAXQUEUESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxQueueSize"))
    val PINNED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("pinned"))
    val STATUSTIMEOUTINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("statusTimeoutInSeconds"))
    val TIMEOUTINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("timeoutInSeconds"))
    // All eleven field descriptors are registered here. serializeStruct takes this object
    // descriptor, while each write below names the single field descriptor it fills.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(EVENTSOURCES_DESCRIPTOR)
        field(EXECARGS_DESCRIPTOR)
        field(INPUTPAYLOADENCODINGTYPE_DESCRIPTOR)
        field(LINUXPROCESSPARAMS_DESCRIPTOR)
        field(MAXIDLETIMEINSECONDS_DESCRIPTOR)
        field(MAXINSTANCESCOUNT_DESCRIPTOR)
        field(MAXQUEUESIZE_DESCRIPTOR)
        field(PINNED_DESCRIPTOR)
        field(STATUSTIMEOUTINSECONDS_DESCRIPTOR)
        field(TIMEOUTINSECONDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the field out entirely. A non-null empty list still writes the field,
        // with no elements in it.
        if (input.eventSources != null) {
            listField(EVENTSOURCES_DESCRIPTOR) {
                for (el0 in input.eventSources) {
                    // asSdkSerializable wraps each element with
                    // serializeLambdaEventSourceDocument, which writes that element's fields.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeLambdaEventSourceDocument))
                }
            }
        }
        // The null checks leave unset numbers and the boolean out of the output instead of writing
        // them as null.
        input.maxQueueSize?.let { field(MAXQUEUESIZE_DESCRIPTOR, it)  }
        input.maxInstancesCount?.let { field(MAXINSTANCESCOUNT_DESCRIPTOR, it)  }
        input.maxIdleTimeInSeconds?.let { field(MAXIDLETIMEINSECONDS_DESCRIPTOR, it)  }
        input.timeoutInSeconds?.let { field(TIMEOUTINSECONDS_DESCRIPTOR, it)  }
        input.statusTimeoutInSeconds?.let { field(STATUSTIMEOUTINSECONDS_DESCRIPTOR, it)  }
        input.pinned?.let { field(PINNED_DESCRIPTOR, it)  }
        // The enum is written as its string value, not as the Kotlin enum itself.
        input.inputPayloadEncodingType?.let { field(INPUTPAYLOADENCODINGTYPE_DESCRIPTOR, it.value)  }
        if (input.execArgs != null) {
            listField(EXECARGS_DESCRIPTOR) {
                for (el0 in input.execArgs) {
                    serializeString(el0)
                }
            }
        }
        if (input.environmentVariables != null) {
            mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                // Each key and value pair becomes one entry, written in the map's own iteration
                // order.
                input.environmentVariables.forEach { (key, value) -> entry(key, value) }
            }
        }
        // The nested struct is written by serializeLambdaLinuxProcessParamsDocument under this
        // field's name.
        input.linuxProcessParams?.let { field(LINUXPROCESSPARAMS_DESCRIPTOR, it, ::serializeLambdaLinuxProcessParamsDocument) }
    }
}
