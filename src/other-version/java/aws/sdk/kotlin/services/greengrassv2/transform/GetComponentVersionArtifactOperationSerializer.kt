/*
 * Builds the GET request that fetches a component artifact, placing the component ARN and the
 * artifact name into the URL path; no body is set.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GetComponentVersionArtifactRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetComponentVersionArtifactOperationSerializer : HttpSerialize<GetComponentVersionArtifactRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetComponentVersionArtifactRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // The artifact name is encoded with encodeLabel(true), a greedy label whose slashes
            // can stay path separators, while the ARN uses the default encoding.
            path = "/greengrass/v2/components/${input.arn.toString().encodeLabel()}/artifacts/${input.artifactName.toString().encodeLabel(true)}"
        }
    }
}
