/*
 * Builds the GET request for ListInstalledComponents with no request body. The core device thing
 * name goes into the URL path, and the optional paging and filter inputs go into the query string.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ListInstalledComponentsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListInstalledComponentsOperationSerializer : HttpSerializer.NonStreaming<ListInstalledComponentsRequest> {
    override fun serialize(context: ExecutionContext, input: ListInstalledComponentsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.GET
        }

        builder.url {
            // This check runs before any segment is added, so a null name fails with
            // IllegalArgumentException instead of producing a malformed path.
            require(input.coreDeviceThingName != null) { "coreDeviceThingName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("v2"))
                add(PercentEncoding.Path.encode("coreDevices"))
                // Label encoding escapes characters such as '/' or spaces, so a name like "my
                // core" stays one segment as "my%20core".
                add(PercentEncoding.SmithyLabel.encode(input.coreDeviceThingName))
                add(PercentEncoding.Path.encode("installedComponents"))
            }

            // Each parameter is added only when set. A maxResults of 50 becomes maxResults=50, and
            // topologyFilter sends its enum's string value.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) { add("maxResults", input.maxResults.toString()) }
                if (input.nextToken != null) { add("nextToken", input.nextToken) }
                if (input.topologyFilter != null) { add("topologyFilter", input.topologyFilter.value) }
            }
        }
        return builder
    }
}
