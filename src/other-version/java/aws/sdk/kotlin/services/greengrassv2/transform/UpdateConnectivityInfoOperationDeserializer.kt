/*
 * Turns the HTTP reply to a connectivity-info update into a response. Failures go to
 * throwUpdateConnectivityInfoError, which never returns. On success the whole body is read and
 * handed to deserializeUpdateConnectivityInfoOperationBody, which fills the builder.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.UpdateConnectivityInfoResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateConnectivityInfoOperationDeserializer : HttpDeserialize<UpdateConnectivityInfoResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateConnectivityInfoResponse {
        if (!call.response.status.isSuccess()) throwUpdateConnectivityInfoError(context, call)

        return UpdateConnectivityInfoResponse.Builder()
            .apply {
                val responseBody = call.response.body.readAll()
                // The body parser runs only when readAll gives a body; otherwise the response is
                // built with no fields set.
                if (responseBody != null) {
                    deserializeUpdateConnectivityInfoOperationBody(this, responseBody)
                }
            }
            .build()
    }
}
