/*
 * Closed set of lifecycle states, each object pairing its wire string in value with a display name
 * from toString. fromValue maps a string to its object by exact, case-sensitive match and wraps
 * anything else in SdkUnknown, so parsing never throws and unknown states keep their original
 * text. Known states are singletons compared by identity, while SdkUnknown is compared by its
 * value.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class InstalledComponentLifecycleState {
    abstract val value: String

    object New : InstalledComponentLifecycleState() {
        override val value: String = "NEW"

        override fun toString(): String = "New"
    }

    object Installed : InstalledComponentLifecycleState() {
        override val value: String = "INSTALLED"

        override fun toString(): String = "Installed"
    }

    object Starting : InstalledComponentLifecycleState() {
        override val value: String = "STARTING"

        override fun toString(): String = "Starting"
    }

    object Running : InstalledComponentLifecycleState() {
        override val value: String = "RUNNING"

        override fun toString(): String = "Running"
    }

    object Stopping : InstalledComponentLifecycleState() {
        override val value: String = "STOPPING"

        override fun toString(): String = "Stopping"
    }

    object Errored : InstalledComponentLifecycleState() {
        override val value: String = "ERRORED"

        override fun toString(): String = "Errored"
    }

    object Broken : InstalledComponentLifecycleState() {
        override val value: String = "BROKEN"

        override fun toString(): String = "Broken"
    }

    object Finished : InstalledComponentLifecycleState() {
        override val value: String = "FINISHED"

        override fun toString(): String = "Finished"
    }

    /**
     * As a data class, two SdkUnknown instances with the same text are equal, and toString shows
     * the raw text, for example SdkUnknown(PAUSED).
     */
    data class SdkUnknown(override val value: String) : InstalledComponentLifecycleState() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Checks the eight known values in order. For example, fromValue("running") misses RUNNING
         * because case matters, and it returns SdkUnknown("running").
         */
        fun fromValue(value: String): InstalledComponentLifecycleState = when (value) {
            New.value -> New
            Installed.value -> Installed
            Starting.value -> Starting
            Running.value -> Running
            Stopping.value -> Stopping
            Errored.value -> Errored
            Broken.value -> Broken
            Finished.value -> Finished
            else -> SdkUnknown(value)
        }
    }
}
