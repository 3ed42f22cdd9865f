/*
 * Checks the builder DSL of the model types. It covers nested builder blocks, copy, deep equality
 * and hashing, the check on required members, and how fromValue maps enum wire strings.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ModelValuesTest {
    /**
     * A fixed instant fills the required creationTimestamp wherever a
     * CreateComponentVersionResponse is built.
     */
    private val created = Instant.fromEpochSeconds(1700000000)

    @Test
    fun `nested builders set nested values and a later call replaces the earlier one`() {
        // The second systemResourceLimits block builds a fresh value instead of editing the first.
        // So cpus = 2.0 is lost, and only memory = 512 remains.
        val runWith = ComponentRunWith {
            systemResourceLimits { cpus = 2.0; memory = 1 }
            systemResourceLimits { memory = 512 }
        }
        assertEquals(SystemResourceLimits { memory = 512 }, runWith.systemResourceLimits)

        val response = CreateComponentVersionResponse {
            componentName = "com.example.A"
            componentVersion = "1.0.0"
            creationTimestamp = created
            status { componentState = CloudComponentState.Deployable; message = "ok" }
        }
        assertEquals(CloudComponentStatus { componentState = CloudComponentState.Deployable; message = "ok" }, response.status)

        val request = CreateDeploymentRequest {
            deploymentPolicies { failureHandlingPolicy = DeploymentFailureHandlingPolicy.DoNothing }
            // The 5 set into a Long member reads back as 5L, which is why the assertion compares
            // against a Long.
            iotJobConfiguration { timeoutConfig = IoTJobTimeoutConfig { inProgressTimeoutInMinutes = 5 } }
        }
        assertEquals(DeploymentPolicies { failureHandlingPolicy = DeploymentFailureHandlingPolicy.DoNothing }, request.deploymentPolicies)
        assertEquals(5L, request.iotJobConfiguration?.timeoutConfig?.inProgressTimeoutInMinutes)
    }

    @Test
    fun `copy changes only what the block sets and re-checks required members`() {
        val original = ComponentLatestVersion { arn = "arn:1"; componentVersion = "1.0.0"; description = "old" }
        // copy starts from the original's members and applies the block to a new value; the
        // original keeps description "old".
        val changed = original.copy { description = "x" }
        assertEquals("x", changed.description)
        assertEquals("arn:1", changed.arn)
        assertEquals("1.0.0", changed.componentVersion)
        assertEquals("old", original.description)

        val response = CreateComponentVersionResponse { componentName = "a"; componentVersion = "1"; creationTimestamp = created }
        // Clearing a required member inside copy fails the same required-member check as a fresh
        // build.
        assertThrows<IllegalArgumentException> { response.copy { componentName = null } }
    }

    @Test
    fun `values built apart are equal with equal hash until a nested member differs`() {
        // Each call builds a new tree down to SystemResourceLimits. Equality and hashCode must
        // therefore compare nested members by value, and memory 65 against 64 at the deepest level
        // is enough to make the values unequal.
        fun build(memory: Long) = CreateDeploymentRequest {
            targetArn = "arn:thing"
            components = mapOf(
                "com.example.A" to ComponentDeploymentSpecification {
                    componentVersion = "1.0.0"
                    runWith = ComponentRunWith { systemResourceLimits { this.memory = memory } }
                },
            )
            deploymentPolicies { componentUpdatePolicy = DeploymentComponentUpdatePolicy { timeoutInSeconds = 60 } }
        }
        val a = build(64)
        val b = build(64)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, build(65))
    }

    @Test
    fun `leaving a required member unset throws naming it`() {
        // The exception message must contain the name of the missing required member.
        val responseError = assertThrows<IllegalArgumentException> { CreateComponentVersionResponse { } }
        assertTrue(responseError.message!!.contains("componentName"))
        val specError = assertThrows<IllegalArgumentException> { ComponentDeploymentSpecification { } }
        assertTrue(specError.message!!.contains("componentVersion"))
    }

    @Test
    fun `fromValue matches exactly and keeps unknown values`() {
        // fromValue matches wire strings by exact case. PUBLIC gives the shared Public object,
        // while lowercase public is kept as SdkUnknown holding the raw text.
        assertSame(ComponentVisibilityScope.Public, ComponentVisibilityScope.fromValue("PUBLIC"))
        assertSame(ComponentVisibilityScope.Private, ComponentVisibilityScope.fromValue("PRIVATE"))
        assertEquals(ComponentVisibilityScope.SdkUnknown("public"), ComponentVisibilityScope.fromValue("public"))
    }
}
