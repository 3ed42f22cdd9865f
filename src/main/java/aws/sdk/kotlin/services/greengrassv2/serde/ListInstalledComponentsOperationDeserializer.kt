/*
 * Reads a ListInstalledComponents response. A non-success status is handed to
 * throwListInstalledComponentsError; otherwise the JSON body, when present, fills a response
 * builder.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ListInstalledComponentsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListInstalledComponentsOperationDeserializer : HttpDeserializer.NonStreaming<ListInstalledComponentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListInstalledComponentsResponse {
        if (!call.response.status.isSuccess()) throwListInstalledComponentsError(context, call, payload)
        val builder = ListInstalledComponentsResponse.Builder()
        // A null payload leaves every member unset, and correctErrors still runs before build.
        payload?.let { deserializeListInstalledComponentsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
