/*
 * Checks rules the serializers keep while building the URL. Every path label must be set. A slash
 * or question mark in a label must be percent-encoded so that it stays within one segment. Query
 * parameters are written only when set, with reserved characters encoded. The cases call the
 * serializer directly or through the target helper from OperationsTest.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.DescribeComponentRequest
import aws.sdk.kotlin.services.greengrassv2.model.GetDeploymentRequest
import aws.sdk.kotlin.services.greengrassv2.model.InstalledComponentTopologyFilter
import aws.sdk.kotlin.services.greengrassv2.model.ListClientDevicesAssociatedWithCoreDeviceRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListComponentVersionsRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListInstalledComponentsRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RequestRulesTest {
    @Test
    fun `a label left null fails before a request is built`() {
        val context = ExecutionContext()
        // Each pair holds the label's name as it appears in the error and a call that leaves that
        // label null; setting maxResults shows that a set query parameter does not make up for the
        // missing label.
        val serializers = listOf<Pair<String, () -> Unit>>(
            "arn" to { DescribeComponentOperationSerializer().serialize(context, DescribeComponentRequest { }) },
            "deploymentId" to { GetDeploymentOperationSerializer().serialize(context, GetDeploymentRequest { }) },
            "coreDeviceThingName" to { ListClientDevicesAssociatedWithCoreDeviceOperationSerializer().serialize(context, ListClientDevicesAssociatedWithCoreDeviceRequest { maxResults = 1 }) },
            "arn" to { ListComponentVersionsOperationSerializer().serialize(context, ListComponentVersionsRequest { maxResults = 1 }) },
            "coreDeviceThingName" to { ListInstalledComponentsOperationSerializer().serialize(context, ListInstalledComponentsRequest { maxResults = 1 }) },
            "resourceArn" to { ListTagsForResourceOperationSerializer().serialize(context, ListTagsForResourceRequest { }) },
        )
        for ((label, serialize) in serializers) {
            // The exact message is asserted, so its wording is part of the contract for every
            // label.
            val ex = assertThrows<IllegalArgumentException> { serialize() }
            assertEquals("$label is bound to the URI and must not be null", ex.message)
        }
    }

    @Test
    fun `a label holding a slash stays one path segment`() {
        // a/b?c becomes a%2Fb%3Fc, so the slash starts no new segment and the question mark starts
        // no query.
        assertEquals("GET /greengrass/v2/deployments/a%2Fb%3Fc", GetDeploymentOperationSerializer().target(GetDeploymentRequest { deploymentId = "a/b?c" }))
        // The ARN's colons stay literal, while its slash becomes %2F.
        assertEquals("GET /tags/arn:aws:iot:us-east-1:123456789012:thinggroup%2Fcores", ListTagsForResourceOperationSerializer().target(ListTagsForResourceRequest { resourceArn = "arn:aws:iot:us-east-1:123456789012:thinggroup/cores" }))
    }

    @Test
    fun `query parameters appear only when set and are encoded`() {
        // With no optional parameter set, no '?' appears at all.
        assertEquals("GET /greengrass/v2/coreDevices/core/installedComponents", ListInstalledComponentsOperationSerializer().target(ListInstalledComponentsRequest { coreDeviceThingName = "core" }))
        assertEquals(
            "GET /greengrass/v2/coreDevices/core/installedComponents?topologyFilter=ALL",
            ListInstalledComponentsOperationSerializer().target(ListInstalledComponentsRequest { coreDeviceThingName = "core"; topologyFilter = InstalledComponentTopologyFilter.All }),
        )
        // a+b=&c encodes as a%2Bb%3D%26c: plus, equals and ampersand are all escaped, so the value
        // cannot split into extra parameters or have its plus read as a space.
        assertEquals(
            "GET /greengrass/v2/coreDevices/core/associatedClientDevices?nextToken=a%2Bb%3D%26c",
            ListClientDevicesAssociatedWithCoreDeviceOperationSerializer().target(ListClientDevicesAssociatedWithCoreDeviceRequest { coreDeviceThingName = "core"; nextToken = "a+b=&c" }),
        )
        // A short arn still fills the label, and the unset paging parameters leave the query
        // empty.
        assertEquals("GET /greengrass/v2/components/x/versions", ListComponentVersionsOperationSerializer().target(ListComponentVersionsRequest { arn = "x" }))
    }
}
