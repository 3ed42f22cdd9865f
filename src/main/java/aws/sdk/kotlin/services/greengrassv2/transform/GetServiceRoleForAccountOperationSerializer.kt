package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GetServiceRoleForAccountRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetServiceRoleForAccountOperationSerializer : HttpSerialize<GetServiceRoleForAccountRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetServiceRoleForAccountRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The path is fixed, and nothing from the input goes into the request.
            path = "/greengrass/servicerole"
        }
        return builder
    }
}
