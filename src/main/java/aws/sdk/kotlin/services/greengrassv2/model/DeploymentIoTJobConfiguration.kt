/*
 * Groups a deployment's IoT job settings: abort criteria, rollout rate and timeouts, each
 * optional. It is built through the DSL invoke and compares, hashes and prints by those three
 * fields. Its equality therefore rests on the equals of IoTJobAbortConfig,
 * IoTJobExecutionsRolloutConfig and IoTJobTimeoutConfig.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeploymentIoTJobConfiguration private constructor(builder: Builder) {
    val abortConfig: IoTJobAbortConfig? = builder.abortConfig

    val jobExecutionsRolloutConfig: IoTJobExecutionsRolloutConfig? = builder.jobExecutionsRolloutConfig

    val timeoutConfig: IoTJobTimeoutConfig? = builder.timeoutConfig

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeploymentIoTJobConfiguration(")
        append("abortConfig=$abortConfig,")
        append("jobExecutionsRolloutConfig=$jobExecutionsRolloutConfig,")
        append("timeoutConfig=$timeoutConfig")
        append(")")
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, or 0 for null. With only
     * timeoutConfig set, the result equals timeoutConfig.hashCode(), because the two earlier zeros
     * stay zero.
     */
    override fun hashCode(): Int {
        var result = abortConfig?.hashCode() ?: 0
        result = 31 * result + (jobExecutionsRolloutConfig?.hashCode() ?: 0)
        result = 31 * result + (timeoutConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // this::class must match exactly; any other class returns false before a single field is
        // read.
        if (other == null || this::class != other::class) return false

        other as DeploymentIoTJobConfiguration

        if (abortConfig != other.abortConfig) return false
        if (jobExecutionsRolloutConfig != other.jobExecutionsRolloutConfig) return false
        if (timeoutConfig != other.timeoutConfig) return false

        return true
    }

    @SdkDsl
    class Builder {
        var abortConfig: IoTJobAbortConfig? = null

        var jobExecutionsRolloutConfig: IoTJobExecutionsRolloutConfig? = null

        var timeoutConfig: IoTJobTimeoutConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeploymentIoTJobConfiguration = DeploymentIoTJobConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
