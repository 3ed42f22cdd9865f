/*
 * Maps a deployment status string to one of five singletons: Active, Completed, Canceled, Failed
 * or Inactive. Any other string is kept in SdkUnknown, so an unexpected status still parses.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class DeploymentStatus {
    abstract val value: String

    object Active : DeploymentStatus() {
        override val value: String = "ACTIVE"

        override fun toString(): String = "Active"
    }

    object Completed : DeploymentStatus() {
        override val value: String = "COMPLETED"

        override fun toString(): String = "Completed"
    }

    object Canceled : DeploymentStatus() {
        override val value: String = "CANCELED"

        override fun toString(): String = "Canceled"
    }

    object Failed : DeploymentStatus() {
        override val value: String = "FAILED"

        override fun toString(): String = "Failed"
    }

    object Inactive : DeploymentStatus() {
        override val value: String = "INACTIVE"

        override fun toString(): String = "Inactive"
    }

    data class SdkUnknown(override val value: String) : DeploymentStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching compares whole strings exactly. "CANCELED" gives Canceled, while the spelling
         * "CANCELLED" does not match and becomes SdkUnknown("CANCELLED"). Example prints value, so
         * either case shows the raw string.
         */
        fun fromValue(value: String): DeploymentStatus = when (value) {
            Active.value -> Active
            Completed.value -> Completed
            Canceled.value -> Canceled
            Failed.value -> Failed
            Inactive.value -> Inactive
            else -> SdkUnknown(value)
        }
    }
}
