/*
 * Filter choices ALL and ROOT are singleton objects, and SdkUnknown covers any other text.
 * fromValue matches exact strings, so a lowercase "root" becomes SdkUnknown("root") instead of
 * Root.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class InstalledComponentTopologyFilter {
    abstract val value: String

    object All : InstalledComponentTopologyFilter() {
        override val value: String = "ALL"

        override fun toString(): String = "All"
    }

    object Root : InstalledComponentTopologyFilter() {
        override val value: String = "ROOT"

        override fun toString(): String = "Root"
    }

    /**
     * Keeps the unmatched text as its value and compares equal by that text.
     */
    data class SdkUnknown(override val value: String) : InstalledComponentTopologyFilter() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): InstalledComponentTopologyFilter = when (value) {
            All.value -> All
            Root.value -> Root
            else -> SdkUnknown(value)
        }
    }
}
