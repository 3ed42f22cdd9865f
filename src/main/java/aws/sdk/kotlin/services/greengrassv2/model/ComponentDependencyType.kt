/*
 * Turns a dependency type string into Hard or Soft, and keeps any other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class ComponentDependencyType {
    abstract val value: String

    object Hard : ComponentDependencyType() {
        override val value: String = "HARD"

        override fun toString(): String = "Hard"
    }

    object Soft : ComponentDependencyType() {
        override val value: String = "SOFT"

        override fun toString(): String = "Soft"
    }

    data class SdkUnknown(override val value: String) : ComponentDependencyType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Only an exact match counts. "HARD" gives Hard, while "hard" gives SdkUnknown("hard").
         * Because SdkUnknown is a data class, that result equals any other SdkUnknown holding the
         * same value.
         */
        fun fromValue(value: String): ComponentDependencyType = when (value) {
            Hard.value -> Hard
            Soft.value -> Soft
            else -> SdkUnknown(value)
        }
    }
}
