/*
 * Wraps a single optional timeout, in seconds, for configuration validation. equals, hashCode and
 * toString are value-based, so two policies with the same timeout are equal, and so are two
 * policies with no timeout.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeploymentConfigurationValidationPolicy private constructor(builder: Builder) {
    val timeoutInSeconds: Int? = builder.timeoutInSeconds

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeploymentConfigurationValidationPolicy(")
        append("timeoutInSeconds=$timeoutInSeconds")
        append(")")
    }

    /**
     * With only one field, the hash is the timeout itself, for example 30 for 30 seconds, or 0
     * when it is unset. An unset timeout and a zero timeout therefore hash alike, but equals still
     * tells them apart.
     */
    override fun hashCode(): Int {
        var result = timeoutInSeconds?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeploymentConfigurationValidationPolicy

        if (timeoutInSeconds != other.timeoutInSeconds) return false

        return true
    }

    @SdkDsl
    class Builder {
        var timeoutInSeconds: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeploymentConfigurationValidationPolicy = DeploymentConfigurationValidationPolicy(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
