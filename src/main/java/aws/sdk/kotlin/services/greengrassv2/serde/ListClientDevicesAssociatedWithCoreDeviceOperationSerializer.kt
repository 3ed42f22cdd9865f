/*
 * Builds the GET request that lists the client devices associated with a core device. The thing
 * name becomes a percent-encoded label in the path, and the paging options become query parameters
 * only when they are set.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ListClientDevicesAssociatedWithCoreDeviceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListClientDevicesAssociatedWithCoreDeviceOperationSerializer : HttpSerializer.NonStreaming<ListClientDevicesAssociatedWithCoreDeviceRequest> {
    override fun serialize(context: ExecutionContext, input: ListClientDevicesAssociatedWithCoreDeviceRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET

        url {
            // The thing name is required because it forms a path segment. A null value fails here
            // with IllegalArgumentException before any segment is added.
            requireNotNull(input.coreDeviceThingName) { "coreDeviceThingName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("coreDevices"))
                add(PercentEncoding.SmithyLabel.encode(input.coreDeviceThingName))
                add(PercentEncoding.Path.encode("associatedClientDevices"))
            }
            // maxResults is sent as its decimal string, so 25 becomes maxResults=25. Absent
            // options add no parameter.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.also { value -> add("maxResults", value.toString()) }
                input.nextToken?.also { value -> add("nextToken", value) }
            }
        }
    }
}
