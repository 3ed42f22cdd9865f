/*
 * Failure kinds as singleton objects for FAILED, REJECTED, TIMED_OUT and ALL, plus SdkUnknown for
 * any other string. value holds the exact wire text and toString the display name, and the two can
 * differ: TimedOut prints as TimedOut, but its value is TIMED_OUT. fromValue matches exact text
 * only, so "TIMEDOUT" gives SdkUnknown("TIMEDOUT").
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class IoTJobExecutionFailureType {
    abstract val value: String

    object Failed : IoTJobExecutionFailureType() {
        override val value: String = "FAILED"

        override fun toString(): String = "Failed"
    }

    object Rejected : IoTJobExecutionFailureType() {
        override val value: String = "REJECTED"

        override fun toString(): String = "Rejected"
    }

    object TimedOut : IoTJobExecutionFailureType() {
        override val value: String = "TIMED_OUT"

        override fun toString(): String = "TimedOut"
    }

    object All : IoTJobExecutionFailureType() {
        override val value: String = "ALL"

        override fun toString(): String = "All"
    }

    /**
     * Equal by text, as a data class.
     */
    data class SdkUnknown(override val value: String) : IoTJobExecutionFailureType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): IoTJobExecutionFailureType = when (value) {
            Failed.value -> Failed
            Rejected.value -> Rejected
            TimedOut.value -> TimedOut
            All.value -> All
            else -> SdkUnknown(value)
        }
    }
}
