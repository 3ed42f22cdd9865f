/*
 * Bundles a deployment's three policies: component update, configuration validation and failure
 * handling, each optional. It is built through the DSL invoke. Its equals and hashCode delegate to
 * each policy, so two distinct instances holding equal policies compare equal. Example reads
 * failureHandlingPolicy and componentUpdatePolicy from it.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeploymentPolicies private constructor(builder: Builder) {
    val componentUpdatePolicy: DeploymentComponentUpdatePolicy? = builder.componentUpdatePolicy

    val configurationValidationPolicy: DeploymentConfigurationValidationPolicy? = builder.configurationValidationPolicy

    /**
     * The known values are singletons, so they compare equal by identity, while SdkUnknown
     * compares by its string.
     */
    val failureHandlingPolicy: DeploymentFailureHandlingPolicy? = builder.failureHandlingPolicy

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeploymentPolicies(")
        append("componentUpdatePolicy=$componentUpdatePolicy,")
        append("configurationValidationPolicy=$configurationValidationPolicy,")
        append("failureHandlingPolicy=$failureHandlingPolicy")
        append(")")
    }

    /**
     * Folds the three fields in declaration order with the 31 multiplier. With only
     * failureHandlingPolicy set, the result is that policy's hash, for example the hash of the
     * Rollback object.
     */
    override fun hashCode(): Int {
        var result = componentUpdatePolicy?.hashCode() ?: 0
        result = 31 * result + (configurationValidationPolicy?.hashCode() ?: 0)
        result = 31 * result + (failureHandlingPolicy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeploymentPolicies

        if (componentUpdatePolicy != other.componentUpdatePolicy) return false
        if (configurationValidationPolicy != other.configurationValidationPolicy) return false
        if (failureHandlingPolicy != other.failureHandlingPolicy) return false

        return true
    }

    @SdkDsl
    class Builder {
        var componentUpdatePolicy: DeploymentComponentUpdatePolicy? = null

        var configurationValidationPolicy: DeploymentConfigurationValidationPolicy? = null

        var failureHandlingPolicy: DeploymentFailureHandlingPolicy? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeploymentPolicies = DeploymentPolicies(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
