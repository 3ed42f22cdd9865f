/*
 * Isolation modes where value and toString are the same text for both GreengrassContainer and
 * NoContainer. fromValue maps those exact strings to singleton objects and wraps any other string,
 * such as "nocontainer", in SdkUnknown.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class LambdaIsolationMode {
    abstract val value: String

    object GreengrassContainer : LambdaIsolationMode() {
        override val value: String = "GreengrassContainer"

        override fun toString(): String = "GreengrassContainer"
    }

    object NoContainer : LambdaIsolationMode() {
        override val value: String = "NoContainer"

        override fun toString(): String = "NoContainer"
    }

    data class SdkUnknown(override val value: String) : LambdaIsolationMode() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): LambdaIsolationMode = when (value) {
            GreengrassContainer.value -> GreengrassContainer
            NoContainer.value -> NoContainer
            else -> SdkUnknown(value)
        }
    }
}
