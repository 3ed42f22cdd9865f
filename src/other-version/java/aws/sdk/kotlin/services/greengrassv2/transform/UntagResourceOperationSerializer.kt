/*
 * Builds the untag request: a DELETE to /tags/ followed by the encoded resourceArn, with the tag
 * keys sent as query parameters and no body set.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UntagResourceOperationSerializer : HttpSerialize<UntagResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path = buildList {
                add("tags")
                // encodeLabel escapes the ARN as one path label, so a slash inside it does not
                // split the path into more segments.
                add(input.resourceArn.toString().encodeLabel())
            }.joinToString(prefix = "/", separator = "/")
            parameters {
                // A null or empty tagKeys list adds no query parameter. Keys a and b are both
                // appended under the single name tagKeys.
                input.tagKeys?.let { list ->
                    if (list.isNotEmpty()) appendAll("tagKeys", list)
                }
            }
        }
        return builder
    }
}
