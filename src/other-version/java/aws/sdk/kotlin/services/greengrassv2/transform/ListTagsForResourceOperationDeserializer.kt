/*
 * Turns a ListTagsForResource HTTP response into a response object after checking the status and,
 * if a body is present, parsing it into the builder.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListTagsForResourceOperationDeserializer : HttpDeserialize<ListTagsForResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListTagsForResourceResponse {
        val response = call.response
        // The status is checked before the body is read, so error responses go straight to the
        // error handler.
        if (!response.status.isSuccess()) throwListTagsForResourceError(context, call)

        val builder = ListTagsForResourceResponse.Builder()
        val payload = response.body.readAll()
        // A null payload skips parsing, and build still returns a response whose fields are all
        // unset.
        if (payload != null) {
            deserializeListTagsForResourceOperationBody(builder, payload)
        }
        return builder.build()
    }
}
