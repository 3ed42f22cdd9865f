/*
 * Closed set of guidance states: each known state is a singleton that pairs with its wire string,
 * and SdkUnknown keeps any string not recognized so that value still returns it.
 */
package aws.sdk.kotlin.services.greengrassv2.model

sealed class VendorGuidance {
    abstract val value: String

    object Active : VendorGuidance() {
        override val value: String = "ACTIVE"

        /**
         * toString gives the readable name, while value holds the wire string that is sent and
         * matched.
         */
        override fun toString(): String = "Active"
    }

    object Discontinued : VendorGuidance() {
        override val value: String = "DISCONTINUED"

        override fun toString(): String = "Discontinued"
    }

    object Deleted : VendorGuidance() {
        override val value: String = "DELETED"

        override fun toString(): String = "Deleted"
    }

    data class SdkUnknown(override val value: String) : VendorGuidance() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive: "DELETED" returns Deleted, while "deleted" returns
         * SdkUnknown("deleted").
         */
        fun fromValue(value: String): VendorGuidance = when (value) {
            Active.value -> Active
            Discontinued.value -> Discontinued
            Deleted.value -> Deleted
            else -> SdkUnknown(value)
        }
    }
}
