/*
 * Turns the HTTP reply to a connectivity-info request into a response object. Non-success statuses
 * are passed to an error helper, while a success body, when present, is decoded into a builder
 * before build.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GetConnectivityInfoResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetConnectivityInfoOperationDeserializer : HttpDeserialize<GetConnectivityInfoResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetConnectivityInfoResponse {
        val response = call.response
        if (!response.status.isSuccess()) return throwGetConnectivityInfoError(context, call)

        val builder = GetConnectivityInfoResponse.Builder()

        // When the body is null, nothing is decoded and an empty response is built.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeGetConnectivityInfoOperationBody(builder, payload)
        }

        return builder.build()
    }

}
