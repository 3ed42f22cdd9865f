/*
 * Wraps an optional list of abort criteria and defines value equality. equals, hashCode and
 * toString all derive from criteriaList alone, so two configs with equal lists compare equal and
 * share a hash.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class IoTJobAbortConfig private constructor(builder: Builder) {
    val criteriaList: List<IoTJobAbortCriteria>? = builder.criteriaList

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IoTJobAbortConfig(")
        append("criteriaList=$criteriaList")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which is consistent with equals treating two null lists as
        // equal.
        var result = criteriaList?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IoTJobAbortConfig

        if (criteriaList != other.criteriaList) return false

        return true
    }

    @SdkDsl
    class Builder {
        var criteriaList: List<IoTJobAbortCriteria>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IoTJobAbortConfig = IoTJobAbortConfig(this)

        /**
         * No-op, because criteriaList may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
