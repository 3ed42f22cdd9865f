/*
 * Converts a GetServiceRoleForAccount HTTP call into a response. Non-success statuses go to
 * throwGetServiceRoleForAccountError before any body is read. Otherwise the whole body is read and
 * its JSON fields are copied into a fresh builder.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GetServiceRoleForAccountResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetServiceRoleForAccountOperationDeserializer : HttpDeserialize<GetServiceRoleForAccountResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetServiceRoleForAccountResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetServiceRoleForAccountError(context, call)

        val builder = GetServiceRoleForAccountResponse.Builder()
        // When readAll returns null, body parsing is skipped and the built response keeps the
        // builder's defaults.
        response.body.readAll()?.let { deserializeGetServiceRoleForAccountOperationBody(builder, it) }
        return builder.build()
    }

}
