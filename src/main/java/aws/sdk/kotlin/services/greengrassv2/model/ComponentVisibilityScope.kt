/*
 * Maps the wire string of a visibility scope to one of two singleton cases. Any other string
 * becomes an SdkUnknown that keeps the raw string as its value.
 */
package aws.sdk.kotlin.services.greengrassv2.model

/**
 * Specifies the range of Amazon Web Services accounts that can see a component.
 */
sealed class ComponentVisibilityScope {
    abstract val value: String

    object Private : ComponentVisibilityScope() {
        override val value: String = "PRIVATE"

        override fun toString(): String = "Private"
    }

    object Public : ComponentVisibilityScope() {
        override val value: String = "PUBLIC"

        override fun toString(): String = "Public"
    }

    data class SdkUnknown(override val value: String) : ComponentVisibilityScope() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "public" in lowercase becomes
         * SdkUnknown("public") rather than Public.
         */
        fun fromValue(value: String): ComponentVisibilityScope = when (value) {
            Private.value -> Private
            Public.value -> Public
            else -> SdkUnknown(value)
        }

        fun values(): List<ComponentVisibilityScope> = values

        /**
         * Built on first use and holds only the known scopes, never SdkUnknown.
         */
        private val values: List<ComponentVisibilityScope> by lazy {
            listOf(
                Private,
                Public,
            )
        }
    }
}
