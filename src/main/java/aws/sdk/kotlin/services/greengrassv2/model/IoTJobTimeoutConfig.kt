/*
 * Holds an optional timeout in minutes as a Long, with equals, hashCode and toString all derived
 * from that one field. Two configs with the same timeout, or both with none, are equal.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class IoTJobTimeoutConfig private constructor(builder: Builder) {
    val inProgressTimeoutInMinutes: Long? = builder.inProgressTimeoutInMinutes

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IoTJobTimeoutConfig(")
        append("inProgressTimeoutInMinutes=$inProgressTimeoutInMinutes")
        append(")")
    }

    override fun hashCode(): Int {
        // A Long hash folds the high and low 32 bits together, so 30L hashes to 30 and null hashes
        // to 0.
        var result = inProgressTimeoutInMinutes?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IoTJobTimeoutConfig

        if (inProgressTimeoutInMinutes != other.inProgressTimeoutInMinutes) return false

        return true
    }

    @SdkDsl
    class Builder {
        var inProgressTimeoutInMinutes: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IoTJobTimeoutConfig = IoTJobTimeoutConfig(this)

        /**
         * Nothing to fill, because the timeout may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
