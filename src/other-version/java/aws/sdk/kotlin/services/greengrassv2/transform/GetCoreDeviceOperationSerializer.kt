/*
 * Builds the HTTP GET request for GetCoreDevice, putting the request's core device thing name into
 * the URL path as its last segment; it sets no body, headers or query.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GetCoreDeviceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetCoreDeviceOperationSerializer : HttpSerialize<GetCoreDeviceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetCoreDeviceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A thing name such as MyThing gives the path /greengrass/v2/coreDevices/MyThing; the
            // name is label-encoded before the segments are joined.
            path = listOf("greengrass", "v2", "coreDevices", input.coreDeviceThingName.toString().encodeLabel()).joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
