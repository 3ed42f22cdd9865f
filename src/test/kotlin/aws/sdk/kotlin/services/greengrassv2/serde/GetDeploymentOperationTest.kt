/*
 * Exercises GetDeployment at the serde layer with no network. The serializer must render a GET on
 * a path holding the deployment id. The deserializer must map a full JSON document, including
 * nested maps, lists and structures, onto the response model. A 404 with a
 * ResourceNotFoundException header must raise that typed exception carrying the body's message.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentConfigurationUpdate
import aws.sdk.kotlin.services.greengrassv2.model.ComponentDeploymentSpecification
import aws.sdk.kotlin.services.greengrassv2.model.ComponentRunWith
import aws.sdk.kotlin.services.greengrassv2.model.DeploymentComponentUpdatePolicyAction
import aws.sdk.kotlin.services.greengrassv2.model.DeploymentFailureHandlingPolicy
import aws.sdk.kotlin.services.greengrassv2.model.DeploymentStatus
import aws.sdk.kotlin.services.greengrassv2.model.GetDeploymentRequest
import aws.sdk.kotlin.services.greengrassv2.model.IoTJobAbortAction
import aws.sdk.kotlin.services.greengrassv2.model.IoTJobExecutionFailureType
import aws.sdk.kotlin.services.greengrassv2.model.ResourceNotFoundException
import aws.sdk.kotlin.services.greengrassv2.model.SystemResourceLimits
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class GetDeploymentOperationTest {
    @Test
    fun `request is a GET of the deployment's path`() {
        // Only deploymentId is set; it fills the one path label, and since no query parameter is
        // set the rendered URL has no '?'.
        val request = GetDeploymentOperationSerializer().serialize(ExecutionContext(), GetDeploymentRequest { deploymentId = "deployment-1" })

        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/greengrass/v2/deployments/deployment-1", request.url.toString())
    }

    @Test
    fun `response body gives the deployment with its nested documents`() {
        // The body mixes wire forms: a fractional epoch-seconds timestamp, the wire name
        // isLatestForTarget, a merge document sent as a string, and enum values in upper case.
        val response = GetDeploymentOperationDeserializer().read(
            200,
            """
            {
              "deploymentId": "deployment-1",
              "deploymentStatus": "ACTIVE",
              "creationTimestamp": 1700000000.5,
              "isLatestForTarget": true,
              "components": {
                "com.example.Hello": {
                  "componentVersion": "1.0.0",
                  "configurationUpdate": {"merge": "{\"a\":1}", "reset": ["/b"]},
                  "runWith": {"posixUser": "ggc_user", "systemResourceLimits": {"memory": 1024, "cpus": 0.5}}
                }
              },
              "deploymentPolicies": {
                "failureHandlingPolicy": "ROLLBACK",
                "componentUpdatePolicy": {"timeoutInSeconds": 60, "action": "NOTIFY_COMPONENTS"},
                "configurationValidationPolicy": {"timeoutInSeconds": 30}
              },
              "iotJobConfiguration": {
                "jobExecutionsRolloutConfig": {"maximumPerMinute": 50},
                "abortConfig": {"criteriaList": [{"failureType": "FAILED", "action": "CANCEL", "thresholdPercentage": 10.0, "minNumberOfExecutedThings": 2}]},
                "timeoutConfig": {"inProgressTimeoutInMinutes": 15}
              },
              "tags": {"team": "edge"}
            }
            """,
        )

        assertEquals("deployment-1", response.deploymentId)
        assertEquals(DeploymentStatus.Active, response.deploymentStatus)
        // 1700000000.5 splits into 1700000000 whole seconds and 500000000 nanoseconds, so the
        // fraction must survive rather than be truncated.
        assertEquals(Instant.fromEpochSeconds(1700000000, 500000000), response.creationTimestamp)
        // The wire name isLatestForTarget lands on the property latestForTarget.
        assertEquals(true, response.latestForTarget)
        val expected = ComponentDeploymentSpecification {
            componentVersion = "1.0.0"
            configurationUpdate = ComponentConfigurationUpdate {
                // The merge value stays the raw string {"a":1} and is not parsed into a map.
                merge = "{\"a\":1}"
                reset = listOf("/b")
            }
            runWith = ComponentRunWith {
                posixUser = "ggc_user"
                systemResourceLimits = SystemResourceLimits {
                    memory = 1024
                    // memory is a whole number and cpus a fraction, so each must keep its own
                    // numeric type.
                    cpus = 0.5
                }
            }
        }
        // Data equality on the whole nested specification checks every field at once; the map key
        // comes from the JSON object key.
        assertEquals(mapOf("com.example.Hello" to expected), response.components)
        val policies = response.deploymentPolicies!!
        assertEquals(DeploymentFailureHandlingPolicy.Rollback, policies.failureHandlingPolicy)
        // NOTIFY_COMPONENTS must map to the NotifyComponents entry; an unmapped value would fail
        // this equality.
        assertEquals(DeploymentComponentUpdatePolicyAction.NotifyComponents, policies.componentUpdatePolicy?.action)
        assertEquals(60, policies.componentUpdatePolicy?.timeoutInSeconds)
        assertEquals(30, policies.configurationValidationPolicy?.timeoutInSeconds)
        val job = response.iotJobConfiguration!!
        assertEquals(50, job.jobExecutionsRolloutConfig?.maximumPerMinute)
        // The 15L matters because inProgressTimeoutInMinutes is a Long, while maximumPerMinute and
        // minNumberOfExecutedThings compare as Int.
        assertEquals(15L, job.timeoutConfig?.inProgressTimeoutInMinutes)
        // single() also asserts that the criteria list holds exactly one entry.
        val criteria = job.abortConfig!!.criteriaList!!.single()
        assertEquals(IoTJobExecutionFailureType.Failed, criteria.failureType)
        assertEquals(IoTJobAbortAction.Cancel, criteria.action)
        assertEquals(10.0, criteria.thresholdPercentage)
        assertEquals(2, criteria.minNumberOfExecutedThings)
        assertEquals(mapOf("team" to "edge"), response.tags)
    }

    @Test
    fun `404 ResourceNotFoundException becomes that exception with the server's message`() {
        // The header's code, not the 404 status, chooses the exception class.
        val ex = assertThrows<ResourceNotFoundException> {
            GetDeploymentOperationDeserializer().read(
                404,
                """{"message": "No deployment deployment-2"}""",
                mapOf("X-Amzn-ErrorType" to "ResourceNotFoundException"),
            )
        }
        assertEquals("No deployment deployment-2", ex.message)
    }
}
