/*
 * Holds how a deployment tells components about an update: an action and a timeout in seconds,
 * both optional. It is built through the DSL invoke and has value-based equals and hashCode over
 * both fields. Example prints the two fields as action/timeout.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeploymentComponentUpdatePolicy private constructor(builder: Builder) {
    val action: DeploymentComponentUpdatePolicyAction? = builder.action

    val timeoutInSeconds: Int? = builder.timeoutInSeconds

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeploymentComponentUpdatePolicy(")
        append("action=$action,")
        append("timeoutInSeconds=$timeoutInSeconds")
        append(")")
    }

    /**
     * An Int hashes to itself, so action null and timeout 60 give 31 * 0 + 60 = 60. With both
     * fields null the result is 0.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (timeoutInSeconds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeploymentComponentUpdatePolicy

        if (action != other.action) return false
        if (timeoutInSeconds != other.timeoutInSeconds) return false

        return true
    }

    @SdkDsl
    class Builder {
        var action: DeploymentComponentUpdatePolicyAction? = null

        /**
         * Stored exactly as given; no range is checked here, so zero or negative values pass
         * through.
         */
        var timeoutInSeconds: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeploymentComponentUpdatePolicy = DeploymentComponentUpdatePolicy(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
