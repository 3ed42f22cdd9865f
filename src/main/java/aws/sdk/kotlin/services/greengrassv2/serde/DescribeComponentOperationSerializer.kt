/*
 * Builds the HTTP request for describing a component: a GET whose path is
 * greengrass/v2/components/{arn}/metadata. The arn is the only input value used, and it is bound
 * into the path as a label. No body, headers or query parameters are set here.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.DescribeComponentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeComponentOperationSerializer : HttpSerializer.NonStreaming<DescribeComponentRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        // A null arn throws IllegalArgumentException before any path segment is added, since the
        // URI cannot be formed without it.
        require(input.arn != null) { "arn is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("greengrass"))
            add(PercentEncoding.Path.encode("v2"))
            add(PercentEncoding.Path.encode("components"))
            // The arn uses label encoding, while the fixed segments use plain path encoding, so
            // its characters are escaped as a bound URI label.
            add(PercentEncoding.SmithyLabel.encode(input.arn))
            add(PercentEncoding.Path.encode("metadata"))
        }

        return builder
    }
}
