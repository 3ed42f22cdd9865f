/*
 * Builds the GetDeployment request as a GET whose last path segment is the request's deployment
 * id. For example, an id abc gives /greengrass/v2/deployments/abc.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GetDeploymentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDeploymentOperationSerializer : HttpSerialize<GetDeploymentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetDeploymentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel encodes the id for use as a path label. If deploymentId is nullable,
            // toString() yields the text null instead of throwing.
            val segments = listOf("greengrass", "v2", "deployments", input.deploymentId.toString().encodeLabel())
            // The prefix supplies the leading slash, and the whole path is assigned as one joined
            // string.
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
