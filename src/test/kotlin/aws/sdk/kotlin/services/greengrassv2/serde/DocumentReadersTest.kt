/*
 * Drives the operation deserializers with JSON bodies on a 200 status. It checks how they treat
 * nulls inside collections, unknown enum strings and absent required members. Each case calls read
 * with a status and a body, then checks the response or the DeserializationException thrown.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.CloudComponentState
import aws.sdk.kotlin.services.greengrassv2.model.DeploymentComponentUpdatePolicyAction
import aws.sdk.kotlin.services.greengrassv2.model.DeploymentStatus
import aws.sdk.kotlin.services.greengrassv2.model.InstalledComponentLifecycleState
import aws.sdk.kotlin.services.greengrassv2.model.IoTJobAbortAction
import aws.sdk.kotlin.services.greengrassv2.model.IoTJobAbortCriteria
import aws.sdk.kotlin.services.greengrassv2.model.IoTJobExecutionFailureType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DocumentReadersTest {
    @Test
    fun `a null element or map value fails the whole response`() {
        // Each pair puts a JSON null at a different depth: a list element or map value at the top
        // level, inside a nested struct, or inside a list or map item.
        val cases = listOf(
            DescribeComponentOperationDeserializer() to """{"platforms": [null]}""",
            DescribeComponentOperationDeserializer() to """{"tags": {"a": null}}""",
            DescribeComponentOperationDeserializer() to """{"status": {"errors": {"a": null}}}""",
            DescribeComponentOperationDeserializer() to """{"platforms": [{"attributes": {"a": null}}]}""",
            GetDeploymentOperationDeserializer() to """{"components": {"c": null}}""",
            GetDeploymentOperationDeserializer() to """{"tags": {"a": null}}""",
            GetDeploymentOperationDeserializer() to """{"components": {"c": {"configurationUpdate": {"reset": [null]}}}}""",
            ListClientDevicesAssociatedWithCoreDeviceOperationDeserializer() to """{"associatedClientDevices": [null]}""",
            ListComponentVersionsOperationDeserializer() to """{"componentVersions": [null]}""",
            ListInstalledComponentsOperationDeserializer() to """{"installedComponents": [null]}""",
            ListTagsForResourceOperationDeserializer() to """{"tags": {"a": null}}""",
        )
        for ((deserializer, body) in cases) {
            // The body string doubles as the assertion message, so a failing case shows which JSON
            // caused it.
            val ex = assertThrows<DeserializationException>(body) { deserializer.read(200, body) }
            // The prefix matches the text the ListComponentVersions body reader throws for a null
            // list element. Null map values must fail with the same wording.
            assertTrue(ex.message!!.startsWith("Invalid server response, missing required field from"), ex.message)
        }
    }

    @Test
    fun `a null abort criterion is dropped and the others kept`() {
        // Unlike the cases above, nulls in criteriaList are dropped rather than failing the read:
        // both nulls vanish and the one object survives.
        val body = """{"iotJobConfiguration": {"abortConfig": {"criteriaList": [null, {"failureType": "ALL", "action": "CANCEL", "thresholdPercentage": 5, "minNumberOfExecutedThings": 1}, null]}}}"""

        val criteria = GetDeploymentOperationDeserializer().read(200, body).iotJobConfiguration!!.abortConfig!!.criteriaList

        // thresholdPercentage arrives as the JSON integer 5 and is expected back as the Double
        // 5.0.
        val expected = IoTJobAbortCriteria {
            failureType = IoTJobExecutionFailureType.All
            action = IoTJobAbortAction.Cancel
            thresholdPercentage = 5.0
            minNumberOfExecutedThings = 1
        }
        assertEquals(listOf(expected), criteria)
    }

    @Test
    fun `an unknown enum value is kept as SdkUnknown`() {
        // Strings with no matching enum entry, such as PAUSED, WAIT and ARCHIVED, are kept as
        // SdkUnknown with the raw text instead of failing the read. This holds at the top level,
        // in nested structs and in list items.
        val deployment = GetDeploymentOperationDeserializer().read(
            200,
            """{"deploymentStatus": "PAUSED", "deploymentPolicies": {"componentUpdatePolicy": {"action": "WAIT"}}}""",
        )
        assertEquals(DeploymentStatus.SdkUnknown("PAUSED"), deployment.deploymentStatus)
        assertEquals(DeploymentComponentUpdatePolicyAction.SdkUnknown("WAIT"), deployment.deploymentPolicies!!.componentUpdatePolicy!!.action)

        val component = DescribeComponentOperationDeserializer().read(200, """{"status": {"componentState": "ARCHIVED"}}""")
        assertEquals(CloudComponentState.SdkUnknown("ARCHIVED"), component.status!!.componentState)

        val installed = ListInstalledComponentsOperationDeserializer().read(200, """{"installedComponents": [{"lifecycleState": "PAUSED"}]}""")
        assertEquals(InstalledComponentLifecycleState.SdkUnknown("PAUSED"), installed.installedComponents!!.single().lifecycleState)
    }

    @Test
    fun `required members missing from a document get placeholders`() {
        // The body omits componentVersion for component c and every member of the one abort
        // criterion.
        val deployment = GetDeploymentOperationDeserializer().read(
            200,
            """{"components": {"c": {"runWith": {"posixUser": "u"}}}, "iotJobConfiguration": {"abortConfig": {"criteriaList": [{}]}}}""",
        )

        // The expected placeholders are an empty componentVersion, SdkUnknown("no value provided")
        // for both enums and zero for both numbers. With these the read succeeds instead of
        // failing the required-member check.
        assertEquals("", deployment.components!!.getValue("c").componentVersion)
        val criteria = deployment.iotJobConfiguration!!.abortConfig!!.criteriaList!!.single()
        assertEquals(IoTJobExecutionFailureType.SdkUnknown("no value provided"), criteria.failureType)
        assertEquals(IoTJobAbortAction.SdkUnknown("no value provided"), criteria.action)
        assertEquals(0.0, criteria.thresholdPercentage)
        assertEquals(0, criteria.minNumberOfExecutedThings)
    }
}
