/*
 * Writes a LambdaExecutionParameters value as a JSON object through the Serializer. It first
 * builds descriptors that pair each JSON key with its kind and registers them in one object
 * descriptor. Inside serializeStruct it then writes only the properties that are non-null. Event
 * sources and Linux process parameters are nested objects, each written by its own serialize
 * function.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.LambdaExecutionParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are rebuilt on every call. Their JsonSerialName strings are the keys that appear
 * in the output, so renaming one changes the JSON produced.
 */
fun serializeLambdaExecutionParametersDocument(serializer: Serializer, input: LambdaExecutionParameters ) {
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

    // Every property is guarded by ?.let, so a null property leaves its key out entirely instead
    // of writing a JSON null. An empty list or map still writes an empty array or object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.eventSources?.let {
            listField(EVENTSOURCES_DESCRIPTOR) {
                for(el0 in it) {
                    // Each event source is wrapped as an SdkSerializable, so
                    // serializeLambdaEventSourceDocument writes it as a nested object inside the
                    // array.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeLambdaEventSourceDocument))
                }
            }
        }
        input.maxQueueSize?.let {field(MAXQUEUESIZE_DESCRIPTOR, it) }
        input.maxInstancesCount?.let {field(MAXINSTANCESCOUNT_DESCRIPTOR, it) }
        input.maxIdleTimeInSeconds?.let {field(MAXIDLETIMEINSECONDS_DESCRIPTOR, it) }
        input.timeoutInSeconds?.let {field(TIMEOUTINSECONDS_DESCRIPTOR, it) }
        input.statusTimeoutInSeconds?.let {field(STATUSTIMEOUTINSECONDS_DESCRIPTOR, it) }
        input.pinned?.let {field(PINNED_DESCRIPTOR, it) }
        // The enum is written as the string held in its value property.
        input.inputPayloadEncodingType?.let {field(INPUTPAYLOADENCODINGTYPE_DESCRIPTOR, it.value) }
        input.execArgs?.let {
            listField(EXECARGS_DESCRIPTOR) {
                for(el0 in it) {
                    // Each argument is written as a JSON string, in the list's order.
                    el0.let{ serializeString(it) }
                }
            }
        }
        input.environmentVariables?.let {
            mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                for((key, value) in it) {
                    // Entries are written in the map's iteration order, and each key appears once
                    // because it comes from the map.
                    entry(key, value)
                }
            }
        }
        // The function reference is what writes the nested struct, so a change to how Linux
        // process parameters are shaped belongs in serializeLambdaLinuxProcessParamsDocument.
        input.linuxProcessParams?.let {field(LINUXPROCESSPARAMS_DESCRIPTOR, it, ::serializeLambdaLinuxProcessParamsDocument) }
    }
}
