/*
 * Maps a component state string from the service to a fixed set of singleton objects. Any other
 * string is kept in SdkUnknown, so a new value does not break parsing.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class CloudComponentState {
    /**
     * value is the wire string, such as "DEPLOYABLE", while toString gives the Kotlin-style name,
     * such as "Deployable".
     */
    abstract val value: String

    object Requested : CloudComponentState() {
        override val value: String = "REQUESTED"

        override fun toString(): String = "Requested"
    }

    object Initiated : CloudComponentState() {
        override val value: String = "INITIATED"

        override fun toString(): String = "Initiated"
    }

    object Deployable : CloudComponentState() {
        override val value: String = "DEPLOYABLE"

        override fun toString(): String = "Deployable"
    }

    object Failed : CloudComponentState() {
        override val value: String = "FAILED"

        override fun toString(): String = "Failed"
    }

    object Deprecated : CloudComponentState() {
        override val value: String = "DEPRECATED"

        override fun toString(): String = "Deprecated"
    }

    data class SdkUnknown(override val value: String) : CloudComponentState() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. fromValue("FAILED") returns Failed, but "failed"
         * or "ARCHIVED" becomes an SdkUnknown holding that string, and its value returns the
         * string unchanged.
         */
        fun fromValue(value: String): CloudComponentState = when (value) {
            Requested.value -> Requested
            Initiated.value -> Initiated
            Deployable.value -> Deployable
            Failed.value -> Failed
            Deprecated.value -> Deprecated
            else -> SdkUnknown(value)
        }
    }
}
