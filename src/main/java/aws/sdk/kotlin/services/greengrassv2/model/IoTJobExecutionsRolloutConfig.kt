/*
 * Holds an optional per-minute rollout limit with value equality. equals compares
 * maximumPerMinute, hashCode uses its Int hash or 0 when null, and toString prints it, so configs
 * built with the same value are interchangeable as map keys or set members.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class IoTJobExecutionsRolloutConfig private constructor(builder: Builder) {
    val maximumPerMinute: Int? = builder.maximumPerMinute

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IoTJobExecutionsRolloutConfig(")
        append("maximumPerMinute=$maximumPerMinute")
        append(")")
    }

    override fun hashCode(): Int {
        // For a non-null Int the hash is the number itself, so 50 hashes to 50. Null gives 0, the
        // same hash as a limit of 0.
        var result = maximumPerMinute?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IoTJobExecutionsRolloutConfig

        if (maximumPerMinute != other.maximumPerMinute) return false

        return true
    }

    @SdkDsl
    class Builder {
        var maximumPerMinute: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IoTJobExecutionsRolloutConfig = IoTJobExecutionsRolloutConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
