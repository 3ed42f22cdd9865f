/*
 * Maps the update-policy action string to NotifyComponents or SkipNotifyComponents, and keeps any
 * other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class DeploymentComponentUpdatePolicyAction {
    abstract val value: String

    object NotifyComponents : DeploymentComponentUpdatePolicyAction() {
        override val value: String = "NOTIFY_COMPONENTS"

        override fun toString(): String = "NotifyComponents"
    }

    object SkipNotifyComponents : DeploymentComponentUpdatePolicyAction() {
        override val value: String = "SKIP_NOTIFY_COMPONENTS"

        override fun toString(): String = "SkipNotifyComponents"
    }

    data class SdkUnknown(override val value: String) : DeploymentComponentUpdatePolicyAction() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Comparison is exact. "SKIP_NOTIFY_COMPONENTS" gives SkipNotifyComponents, while an
         * unknown string such as "NOTIFY" becomes SdkUnknown("NOTIFY"), whose value returns the
         * string unchanged.
         */
        fun fromValue(value: String): DeploymentComponentUpdatePolicyAction = when (value) {
            NotifyComponents.value -> NotifyComponents
            SkipNotifyComponents.value -> SkipNotifyComponents
            else -> SdkUnknown(value)
        }
    }
}
