/*
 * Response value with fourteen optional fields, each copied from the mutable Builder once when
 * build() runs, so reassigning a builder property afterwards does not change a built instance.
 * Instances are created through the companion invoke, which applies a DSL block to a new Builder
 * and builds it. No field is required, so an empty block yields an object whose fields are all
 * null.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Has no equals, hashCode or toString overrides, so two responses with the same field values
 * compare unequal unless they are the same object.
 */
class GetDeploymentResponse private constructor(builder: Builder) {
    val components: Map<String, ComponentDeploymentSpecification>? = builder.components

    val creationTimestamp: Instant? = builder.creationTimestamp

    val deploymentId: String? = builder.deploymentId

    val deploymentName: String? = builder.deploymentName

    val deploymentPolicies: DeploymentPolicies? = builder.deploymentPolicies

    val deploymentStatus: DeploymentStatus? = builder.deploymentStatus

    val iotJobArn: String? = builder.iotJobArn

    val iotJobConfiguration: DeploymentIoTJobConfiguration? = builder.iotJobConfiguration

    val iotJobId: String? = builder.iotJobId

    val latestForTarget: Boolean? = builder.latestForTarget

    val parentTargetArn: String? = builder.parentTargetArn

    val revisionId: String? = builder.revisionId

    val tags: Map<String, String>? = builder.tags

    val targetArn: String? = builder.targetArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var components: Map<String, ComponentDeploymentSpecification>? = null

        var creationTimestamp: Instant? = null

        var deploymentId: String? = null

        var deploymentName: String? = null

        var deploymentPolicies: DeploymentPolicies? = null

        var deploymentStatus: DeploymentStatus? = null

        var iotJobArn: String? = null

        var iotJobConfiguration: DeploymentIoTJobConfiguration? = null

        var iotJobId: String? = null

        var latestForTarget: Boolean? = null

        var parentTargetArn: String? = null

        var revisionId: String? = null

        var tags: Map<String, String>? = null

        var targetArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDeploymentResponse = GetDeploymentResponse(this)

        /**
         * Returns the same builder unchanged, because no field here needs a default and build()
         * never rejects a null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
