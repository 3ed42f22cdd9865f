/*
 * Abort actions as a sealed type. CANCEL is the single known object, and fromValue wraps any other
 * string, such as "cancel", in SdkUnknown instead of failing.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class IoTJobAbortAction {
    abstract val value: String

    object Cancel : IoTJobAbortAction() {
        override val value: String = "CANCEL"

        override fun toString(): String = "Cancel"
    }

    data class SdkUnknown(override val value: String) : IoTJobAbortAction() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): IoTJobAbortAction = when (value) {
            Cancel.value -> Cancel
            else -> SdkUnknown(value)
        }
    }
}
