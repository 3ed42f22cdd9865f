/*
 * Holds a component's cloud state together with its error map, message and vendor guidance, all
 * optional. Instances come from the DSL invoke. equals, hashCode and toString all cover the same
 * five fields in the same order, so two statuses with equal fields are equal and hash alike.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class CloudComponentStatus private constructor(builder: Builder) {
    val componentState: CloudComponentState? = builder.componentState

    /**
     * errors is compared and hashed by the map's contents, not by identity.
     */
    val errors: Map<String, String>? = builder.errors

    val message: String? = builder.message

    val vendorGuidance: VendorGuidance? = builder.vendorGuidance

    val vendorGuidanceMessage: String? = builder.vendorGuidanceMessage

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CloudComponentStatus(")
        append("componentState=$componentState,")
        append("errors=$errors,")
        append("message=$message,")
        append("vendorGuidance=$vendorGuidance,")
        append("vendorGuidanceMessage=$vendorGuidanceMessage")
        append(")")
    }

    /**
     * Folds each field in with the 31 multiplier, and a null field adds 0. For example, with only
     * message set the result is 961 * message.hashCode(), because two null fields are folded in
     * after it. Overflow wraps around silently.
     */
    override fun hashCode(): Int {
        var result = componentState?.hashCode() ?: 0
        result = 31 * result + (errors?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (vendorGuidance?.hashCode() ?: 0)
        result = 31 * result + (vendorGuidanceMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class, then compares the fields one by one.
        if (other == null || this::class != other::class) return false

        other as CloudComponentStatus

        if (componentState != other.componentState) return false
        if (errors != other.errors) return false
        if (message != other.message) return false
        if (vendorGuidance != other.vendorGuidance) return false
        if (vendorGuidanceMessage != other.vendorGuidanceMessage) return false

        return true
    }

    @SdkDsl
    class Builder {
        var componentState: CloudComponentState? = null

        var errors: Map<String, String>? = null

        var message: String? = null

        var vendorGuidance: VendorGuidance? = null

        var vendorGuidanceMessage: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CloudComponentStatus = CloudComponentStatus(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
