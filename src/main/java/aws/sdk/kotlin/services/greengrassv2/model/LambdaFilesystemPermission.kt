/*
 * Permission kinds whose wire values are lowercase ro and rw, while toString gives Ro and Rw.
 * fromValue is case-sensitive, so "RO" becomes SdkUnknown("RO") and not Ro.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class LambdaFilesystemPermission {
    abstract val value: String

    object Ro : LambdaFilesystemPermission() {
        override val value: String = "ro"

        override fun toString(): String = "Ro"
    }

    object Rw : LambdaFilesystemPermission() {
        override val value: String = "rw"

        override fun toString(): String = "Rw"
    }

    /**
     * Equal by its text, as a data class.
     */
    data class SdkUnknown(override val value: String) : LambdaFilesystemPermission() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): LambdaFilesystemPermission = when (value) {
            Ro.value -> Ro
            Rw.value -> Rw
            else -> SdkUnknown(value)
        }
    }
}
