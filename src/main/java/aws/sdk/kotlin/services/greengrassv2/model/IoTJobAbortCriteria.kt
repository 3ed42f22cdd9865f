/*
 * Abort criterion whose four fields are all required. The constructor calls requireNotNull on each
 * one, so build() throws IllegalArgumentException naming the first missing field in declaration
 * order. correctErrors fills any gap with a default (an SdkUnknown for the enums and zero for the
 * numbers), so a builder passed through it always builds. equals, hashCode and toString are
 * derived from all four fields.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class IoTJobAbortCriteria private constructor(builder: Builder) {
    /**
     * Checked first, so a builder missing both failureType and action fails with the failureType
     * message.
     */
    val failureType: IoTJobExecutionFailureType = requireNotNull(builder.failureType) { "A non-null value must be provided for failureType" }

    val action: IoTJobAbortAction = requireNotNull(builder.action) { "A non-null value must be provided for action" }

    val thresholdPercentage: Double = requireNotNull(builder.thresholdPercentage) { "A non-null value must be provided for thresholdPercentage" }

    val minNumberOfExecutedThings: Int = requireNotNull(builder.minNumberOfExecutedThings) { "A non-null value must be provided for minNumberOfExecutedThings" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IoTJobAbortCriteria(")
        append("failureType=$failureType,")
        append("action=$action,")
        append("thresholdPercentage=$thresholdPercentage,")
        append("minNumberOfExecutedThings=$minNumberOfExecutedThings")
        append(")")
    }

    override fun hashCode(): Int {
        var result = failureType.hashCode()
        // Combines the fields with the multiply-by-31 scheme. The order of the four terms fixes
        // the result, so reordering them changes the hashes.
        result = 31 * result + (action.hashCode())
        result = 31 * result + (thresholdPercentage.hashCode())
        result = 31 * result + (minNumberOfExecutedThings.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IoTJobAbortCriteria

        if (failureType != other.failureType) return false
        if (action != other.action) return false
        if (thresholdPercentage != other.thresholdPercentage) return false
        if (minNumberOfExecutedThings != other.minNumberOfExecutedThings) return false

        return true
    }

    @SdkDsl
    class Builder {
        var failureType: IoTJobExecutionFailureType? = null

        var action: IoTJobAbortAction? = null

        var thresholdPercentage: Double? = null

        var minNumberOfExecutedThings: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IoTJobAbortCriteria = IoTJobAbortCriteria(this)

        internal fun correctErrors(): Builder {
            // The default text becomes the SdkUnknown value, so a filled-in criterion shows
            // SdkUnknown(no value provided) in toString.
            if (failureType == null) failureType = IoTJobExecutionFailureType.SdkUnknown("no value provided")
            if (action == null) action = IoTJobAbortAction.SdkUnknown("no value provided")
            // After this step, a zero threshold or count cannot be told apart from a zero that was
            // actually set.
            if (thresholdPercentage == null) thresholdPercentage = 0.0
            if (minNumberOfExecutedThings == null) minNumberOfExecutedThings = 0
            return this
        }
    }
}
