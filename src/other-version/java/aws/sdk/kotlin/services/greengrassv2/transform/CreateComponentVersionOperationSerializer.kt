/*
 * Builds the HTTP request for CreateComponentVersion: a POST to a fixed path whose JSON body comes
 * from a separate body serializer, with the content type set afterward. No value from the input
 * goes into the path, query or headers here; all of it travels in the payload.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.CreateComponentVersionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for CreateComponentVersionRequest
 */
@OptIn(ExperimentalStdlibApi::class)
internal class CreateComponentVersionOperationSerializer : HttpSerialize<CreateComponentVersionRequest> {

    override suspend fun serialize(context: ExecutionContext, input: CreateComponentVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/greengrass/v2/createComponentVersion"
        }

        // The body bytes come wholly from serializeCreateComponentVersionOperationBody, which
        // receives the same context and input.
        val payload = serializeCreateComponentVersionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is added only when the body is not Empty and only if no Content-Type header
        // is already set, so an earlier value is kept.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
