/*
 * Turns the GetServiceRoleForAccount HTTP reply into a response. Any non-success status is handed
 * to throwGetServiceRoleForAccountError, whose Nothing type means the builder steps never run for
 * it.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.GetServiceRoleForAccountResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetServiceRoleForAccountOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceRoleForAccountResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceRoleForAccountResponse {
        if (!call.response.status.isSuccess()) throwGetServiceRoleForAccountError(context, call, payload)

        val builder = GetServiceRoleForAccountResponse.Builder()
        // The body is parsed only when present; with a null payload the builder is corrected and
        // built unchanged.
        if (payload != null) deserializeGetServiceRoleForAccountOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }

}
