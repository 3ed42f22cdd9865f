/*
 * Maps a failure-handling string to Rollback or DoNothing, and keeps any other string in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class DeploymentFailureHandlingPolicy {
    abstract val value: String

    object Rollback : DeploymentFailureHandlingPolicy() {
        override val value: String = "ROLLBACK"

        override fun toString(): String = "Rollback"
    }

    object DoNothing : DeploymentFailureHandlingPolicy() {
        override val value: String = "DO_NOTHING"

        override fun toString(): String = "DoNothing"
    }

    data class SdkUnknown(override val value: String) : DeploymentFailureHandlingPolicy() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * "DO_NOTHING" gives DoNothing, whose toString is "DoNothing". Example prints value, so
         * the wire form is shown. Lowercase or unknown strings go to SdkUnknown.
         */
        fun fromValue(value: String): DeploymentFailureHandlingPolicy = when (value) {
            Rollback.value -> Rollback
            DoNothing.value -> DoNothing
            else -> SdkUnknown(value)
        }
    }
}
