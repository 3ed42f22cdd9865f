/*
 * Encoding choices json and binary are singleton objects with an SdkUnknown fallback. value is
 * lowercase and toString is capitalised, and fromValue matches exact text, so "JSON" gives
 * SdkUnknown("JSON").
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class LambdaInputPayloadEncodingType {
    abstract val value: String

    object Json : LambdaInputPayloadEncodingType() {
        override val value: String = "json"

        override fun toString(): String = "Json"
    }

    object Binary : LambdaInputPayloadEncodingType() {
        override val value: String = "binary"

        override fun toString(): String = "Binary"
    }

    data class SdkUnknown(override val value: String) : LambdaInputPayloadEncodingType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Never throws, because every input maps to an object, either a known one or SdkUnknown.
         */
        fun fromValue(value: String): LambdaInputPayloadEncodingType = when (value) {
            Json.value -> Json
            Binary.value -> Binary
            else -> SdkUnknown(value)
        }
    }
}
