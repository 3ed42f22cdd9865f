/*
 * Builds the GetServiceRoleForAccount request as a GET to the fixed path segments greengrass and
 * servicerole. Nothing from the input is placed in the path, query, headers or body.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.GetServiceRoleForAccountRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetServiceRoleForAccountOperationSerializer : HttpSerializer.NonStreaming<GetServiceRoleForAccountRequest> {
    override fun serialize(context: ExecutionContext, input: GetServiceRoleForAccountRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encodedSegments {
                // Each segment is percent-encoded for use in a path before it is added. These
                // literals have no reserved characters, so the encoded form equals the text.
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("servicerole"))
            }
        }
        return builder
    }
}
