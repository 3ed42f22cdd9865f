/*
 * Builds the GET request for listing a core device's installed components, using the thing name as
 * a path label and adding optional paging and filter query parameters.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.ListInstalledComponentsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListInstalledComponentsOperationSerializer : HttpSerialize<ListInstalledComponentsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListInstalledComponentsRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.GET
            url {
                val segments = buildList {
                    add("greengrass")
                    add("v2")
                    add("coreDevices")
                    // The thing name is encoded as a single label, so "dev1" produces the path
                    // /greengrass/v2/coreDevices/dev1/installedComponents.
                    add(input.coreDeviceThingName.toString().encodeLabel())
                    add("installedComponents")
                }
                path = segments.joinToString(separator = "/", prefix = "/")
                parameters {
                     // A parameter is added only when its input is non-null, so an empty request
                     // has no query string.
                     input.maxResults?.let {
                        append("maxResults", it.toString())
                    }
                     input.nextToken?.let {
                        append("nextToken", it)
                    }
                     input.topologyFilter?.let {
                        // The enum's wire string in value is sent, not its Kotlin name.
                        append("topologyFilter", it.value)
                    }
                }
            }
        }
    }
}
