/*
 * Holds one client device linked to a core device: its thing name and the time the link was made,
 * both optional. It is built through the DSL invoke, and correctErrors returns the builder
 * unchanged. Because equals is not overridden, two instances compare by identity.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class AssociatedClientDevice private constructor(builder: Builder) {
    val thingName: String? = builder.thingName

    val associationTimestamp: Instant? = builder.associationTimestamp

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var thingName: String? = null

        var associationTimestamp: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AssociatedClientDevice = AssociatedClientDevice(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
