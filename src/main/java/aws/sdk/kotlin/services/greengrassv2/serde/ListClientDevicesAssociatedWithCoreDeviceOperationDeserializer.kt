/*
 * Turns the HTTP response of the client-devices-for-a-core-device listing into a response object.
 * A non-success status goes to the error thrower. Otherwise the JSON body, if any, is read into a
 * builder, which is then finished.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ListClientDevicesAssociatedWithCoreDeviceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListClientDevicesAssociatedWithCoreDeviceOperationDeserializer : HttpDeserializer.NonStreaming<ListClientDevicesAssociatedWithCoreDeviceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListClientDevicesAssociatedWithCoreDeviceResponse {
        // The thrower returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwListClientDevicesAssociatedWithCoreDeviceError(context, call, payload)

        val builder = ListClientDevicesAssociatedWithCoreDeviceResponse.Builder()

        // A null payload skips body parsing and leaves the builder's fields unset.
        payload?.let { deserializeListClientDevicesAssociatedWithCoreDeviceOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
