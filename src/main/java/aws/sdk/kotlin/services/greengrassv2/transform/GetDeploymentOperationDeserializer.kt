package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GetDeploymentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDeploymentOperationDeserializer : HttpDeserialize<GetDeploymentResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetDeploymentResponse {
        val response = call.response
        // Non-success statuses go to the error path before any body parsing, so the builder only
        // ever sees success payloads.
        if (!response.status.isSuccess()) throwGetDeploymentError(context, call)

        val builder = GetDeploymentResponse.Builder()
        // A null body skips parsing, and an empty response is still built.
        response.body.readAll()?.let { deserializeGetDeploymentOperationBody(builder, it) }
        return builder.build()
    }

}
