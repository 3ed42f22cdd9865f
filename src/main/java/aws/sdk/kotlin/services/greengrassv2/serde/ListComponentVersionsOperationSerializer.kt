/*
 * Builds the GET request that lists a component's versions: path
 * greengrass/v2/components/{arn}/versions, with optional maxResults and nextToken query
 * parameters.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ListComponentVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListComponentVersionsOperationSerializer : HttpSerializer.NonStreaming<ListComponentVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListComponentVersionsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET

        url {
            // A null arn throws IllegalArgumentException here, before any part of the URL is
            // written.
            requireNotNull(input.arn) { "arn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("components"))
                // The arn becomes one path segment and is encoded with the label rule, not the
                // path rule used for the fixed segments.
                add(PercentEncoding.SmithyLabel.encode(input.arn))
                add(PercentEncoding.Path.encode("versions"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Each query parameter is added only when set; maxResults is written with
                // toString, so 50 becomes "50".
                input.maxResults?.also { value -> add("maxResults", value.toString()) }
                input.nextToken?.also { value -> add("nextToken", value) }
            }
        }
    }
}
