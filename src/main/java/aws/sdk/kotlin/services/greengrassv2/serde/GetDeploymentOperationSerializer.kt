/*
 * Builds the HTTP request for GetDeployment: a GET to greengrass/v2/deployments/{deploymentId}.
 * Nothing but the method and the path is set, so the request has no body and no query.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.GetDeploymentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetDeploymentOperationSerializer : HttpSerializer.NonStreaming<GetDeploymentRequest> {
    override fun serialize(context: ExecutionContext, input: GetDeploymentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        
        builder.method = HttpMethod.GET
        
        builder.url {
            
            // Fails before any path segment is added, because the id forms the last path segment.
            requireNotNull(input.deploymentId) { "deploymentId is bound to the URI and must not be null" }
            path.encodedSegments {

                add(PercentEncoding.Path.encode("greengrass"))

                add(PercentEncoding.Path.encode("v2"))

                add(PercentEncoding.Path.encode("deployments"))

                // Fixed segments use the path encoder, while the caller's id uses the label
                // encoder, so the id is escaped as a single label segment.
                add(PercentEncoding.SmithyLabel.encode(input.deploymentId))

            }
    
        }

        
        return builder
    }
}
