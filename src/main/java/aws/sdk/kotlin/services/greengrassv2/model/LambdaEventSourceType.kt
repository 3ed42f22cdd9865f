/*
 * Source types PUB_SUB and IOT_CORE are singleton objects with an SdkUnknown fallback. fromValue
 * compares exact text, so "PubSub", the display name from toString, does not parse back and yields
 * SdkUnknown("PubSub").
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class LambdaEventSourceType {
    abstract val value: String

    object PubSub : LambdaEventSourceType() {
        override val value: String = "PUB_SUB"

        override fun toString(): String = "PubSub"
    }

    object IotCore : LambdaEventSourceType() {
        override val value: String = "IOT_CORE"

        override fun toString(): String = "IotCore"
    }

    data class SdkUnknown(override val value: String) : LambdaEventSourceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): LambdaEventSourceType = when (value) {
            PubSub.value -> PubSub
            IotCore.value -> IotCore
            else -> SdkUnknown(value)
        }
    }
}
