/*
 * Turns the HTTP response of the component version listing into a ListComponentVersionsResponse. A
 * non-success status goes to throwListComponentVersionsError; otherwise a builder is filled from
 * the body when one is present.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ListComponentVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListComponentVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListComponentVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListComponentVersionsResponse {
        if (!call.response.status.isSuccess()) throwListComponentVersionsError(context, call, payload)

        val builder = ListComponentVersionsResponse.Builder()

        // A null payload skips body parsing and leaves the builder's fields unset.
        payload?.let { deserializeListComponentVersionsOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
