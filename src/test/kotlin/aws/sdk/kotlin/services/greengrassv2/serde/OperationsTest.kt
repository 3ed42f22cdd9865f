/*
 * Covers six more operations, each in two halves. The target helper serializes a request and
 * renders its method, path and query as one string to compare. The read helper feeds a 200 JSON
 * body to the matching deserializer. Each test checks both halves for one operation, so a change
 * to a path template, a query name or a field mapping fails only that operation's test. ARN is a
 * component ARN, used as a path label and as the prefix of versioned ARNs.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.CloudComponentState
import aws.sdk.kotlin.services.greengrassv2.model.CloudComponentStatus
import aws.sdk.kotlin.services.greengrassv2.model.ComponentPlatform
import aws.sdk.kotlin.services.greengrassv2.model.ComponentVersionListItem
import aws.sdk.kotlin.services.greengrassv2.model.DescribeComponentRequest
import aws.sdk.kotlin.services.greengrassv2.model.GetServiceRoleForAccountRequest
import aws.sdk.kotlin.services.greengrassv2.model.InstalledComponentLifecycleState
import aws.sdk.kotlin.services.greengrassv2.model.InstalledComponentTopologyFilter
import aws.sdk.kotlin.services.greengrassv2.model.ListClientDevicesAssociatedWithCoreDeviceRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListComponentVersionsRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListInstalledComponentsRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.greengrassv2.model.VendorGuidance
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

private const val ARN = "arn:aws:greengrass:us-east-1:123456789012:components:com.example.Hello"

/** The request's method and rendered path and query. */
fun <T> HttpSerializer.NonStreaming<T>.target(input: T): String {
    // A fresh ExecutionContext is made per call, so nothing carries over between renders.
    val request = serialize(ExecutionContext(), input)
    // The method's enum name and the URL's string form join with one space, giving strings such as
    // "GET /greengrass/servicerole".
    return "${request.method} ${request.url}"
}

class OperationsTest {
    @Test
    fun `DescribeComponent reads the component's metadata`() {
        // The ARN's colons are expected to stay literal in the path, with the metadata segment
        // after the whole label.
        assertEquals("GET /greengrass/v2/components/$ARN:versions:1.0.0/metadata", DescribeComponentOperationSerializer().target(DescribeComponentRequest { arn = "$ARN:versions:1.0.0" }))

        // unknownField holds nested JSON that the response has no member for, so the test passes
        // only if the deserializer skips it whole; the timestamp here is a whole number.
        val response = DescribeComponentOperationDeserializer().read(
            200,
            """
            {"arn": "$ARN:versions:1.0.0", "componentName": "com.example.Hello", "componentVersion": "1.0.0",
             "creationTimestamp": 1700000000, "description": "Says hello", "publisher": "Example",
             "platforms": [{"name": "Linux", "attributes": {"os": "linux"}}],
             "status": {"componentState": "DEPLOYABLE", "message": "ok", "errors": {"x": "y"}, "vendorGuidance": "ACTIVE"},
             "tags": {"team": "edge"}, "unknownField": {"nested": [1, 2]}}
            """,
        )

        assertEquals("$ARN:versions:1.0.0", response.arn)
        assertEquals("com.example.Hello", response.componentName)
        assertEquals("1.0.0", response.componentVersion)
        // A whole-number timestamp gives zero nanoseconds.
        assertEquals(Instant.fromEpochSeconds(1700000000), response.creationTimestamp)
        assertEquals("Says hello", response.description)
        assertEquals("Example", response.publisher)
        // ComponentPlatform compares by data equality, so both name and attributes must match.
        assertEquals(listOf(ComponentPlatform { name = "Linux"; attributes = mapOf("os" to "linux") }), response.platforms)
        val status = CloudComponentStatus {
            componentState = CloudComponentState.Deployable
            message = "ok"
            errors = mapOf("x" to "y")
            vendorGuidance = VendorGuidance.Active
        }
        // The status structure is compared whole, so each of its four fields, two of them enums,
        // must map.
        assertEquals(status, response.status)
        assertEquals(mapOf("team" to "edge"), response.tags)
    }

    @Test
    fun `GetServiceRoleForAccount reads the role and when it was associated`() {
        // The request has no members, so the path is fixed and no query is added; unlike the other
        // paths, it has no v2 segment.
        assertEquals("GET /greengrass/servicerole", GetServiceRoleForAccountOperationSerializer().target(GetServiceRoleForAccountRequest { }))

        // This operation's field names are capitalized on the wire, and AssociatedAt is sent as a
        // string, not a number.
        val response = GetServiceRoleForAccountOperationDeserializer().read(200, """{"AssociatedAt": "2024-01-10T08:15:30Z", "RoleArn": "arn:aws:iam::123456789012:role/gg"}""")

        // associatedAt stays the raw string rather than becoming an Instant.
        assertEquals("2024-01-10T08:15:30Z", response.associatedAt)
        assertEquals("arn:aws:iam::123456789012:role/gg", response.roleArn)
    }

    @Test
    fun `ListClientDevicesAssociatedWithCoreDevice pages the core device's client devices`() {
        val request = ListClientDevicesAssociatedWithCoreDeviceRequest {
            coreDeviceThingName = "core"
            maxResults = 5
            nextToken = "t1"
        }
        // The label fills the path, then maxResults and nextToken follow in the query in that
        // order.
        assertEquals("GET /greengrass/v2/coreDevices/core/associatedClientDevices?maxResults=5&nextToken=t1", ListClientDevicesAssociatedWithCoreDeviceOperationSerializer().target(request))

        val response = ListClientDevicesAssociatedWithCoreDeviceOperationDeserializer().read(
            200,
            """{"associatedClientDevices": [{"thingName": "sensor", "associationTimestamp": 1700000000.25}], "nextToken": "t2"}""",
        )

        // single() also asserts that exactly one device came back.
        val device = response.associatedClientDevices!!.single()
        assertEquals("sensor", device.thingName)
        // 1700000000.25 gives 1700000000 seconds and 250000000 nanoseconds.
        assertEquals(Instant.fromEpochSeconds(1700000000, 250000000), device.associationTimestamp)
        // The response token is read separately from the request's token, so the two values
        // differ.
        assertEquals("t2", response.nextToken)
    }

    @Test
    fun `ListComponentVersions pages the component's versions`() {
        val request = ListComponentVersionsRequest {
            arn = ARN
            maxResults = 2
            nextToken = "t1"
        }
        // The whole ARN, colons included, is a single label between components and versions.
        assertEquals("GET /greengrass/v2/components/$ARN/versions?maxResults=2&nextToken=t1", ListComponentVersionsOperationSerializer().target(request))

        val response = ListComponentVersionsOperationDeserializer().read(
            200,
            """{"componentVersions": [{"componentName": "com.example.Hello", "componentVersion": "1.0.1", "arn": "$ARN:versions:1.0.1"}], "nextToken": "t2"}""",
        )

        val expected = ComponentVersionListItem {
            componentName = "com.example.Hello"
            componentVersion = "1.0.1"
            arn = "$ARN:versions:1.0.1"
        }
        assertEquals(listOf(expected), response.componentVersions)
        assertEquals("t2", response.nextToken)
    }

    @Test
    fun `ListInstalledComponents pages the core device's components`() {
        val request = ListInstalledComponentsRequest {
            coreDeviceThingName = "core"
            maxResults = 1
            nextToken = "t1"
            topologyFilter = InstalledComponentTopologyFilter.Root
        }
        // The enum entry Root is written in its wire form ROOT, after the two paging parameters.
        assertEquals("GET /greengrass/v2/coreDevices/core/installedComponents?maxResults=1&nextToken=t1&topologyFilter=ROOT", ListInstalledComponentsOperationSerializer().target(request))

        val response = ListInstalledComponentsOperationDeserializer().read(
            200,
            """{"installedComponents": [{"componentName": "aws.greengrass.Nucleus", "componentVersion": "2.12.6", "lifecycleState": "RUNNING"}], "nextToken": "t2"}""",
        )

        val component = response.installedComponents!!.single()
        assertEquals("aws.greengrass.Nucleus", component.componentName)
        assertEquals("2.12.6", component.componentVersion)
        // RUNNING must map to the Running entry.
        assertEquals(InstalledComponentLifecycleState.Running, component.lifecycleState)
        assertEquals("t2", response.nextToken)
    }

    @Test
    fun `ListTagsForResource reads the resource's tags`() {
        // resourceArn fills the tags path label, which has no greengrass prefix.
        assertEquals("GET /tags/$ARN", ListTagsForResourceOperationSerializer().target(ListTagsForResourceRequest { resourceArn = ARN }))

        // The extra top-level member other is skipped, and only tags reaches the response.
        val response = ListTagsForResourceOperationDeserializer().read(200, """{"tags": {"team": "edge", "stage": "test"}, "other": 1}""")

        assertEquals(mapOf("team" to "edge", "stage" to "test"), response.tags)
    }
}
