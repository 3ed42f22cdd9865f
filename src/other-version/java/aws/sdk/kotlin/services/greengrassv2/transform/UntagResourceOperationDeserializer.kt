/*
 * Turns the HTTP reply to an untag call into a response: a non-success status goes to
 * throwUntagResourceError, which never returns, and a success yields an UntagResourceResponse.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UntagResourceOperationDeserializer : HttpDeserialize<UntagResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UntagResourceResponse {
        if (!call.response.status.isSuccess()) throwUntagResourceError(context, call)

        // A success reads no body or header, so the built response has no fields set.
        return UntagResourceResponse.Builder()
            .build()
    }
}
