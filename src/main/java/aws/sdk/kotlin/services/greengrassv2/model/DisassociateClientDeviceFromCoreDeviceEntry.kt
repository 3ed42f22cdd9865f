/*
 * Immutable value holding one required name. It is created by running a DSL block against a
 * mutable Builder and copying its field, and construction fails with IllegalArgumentException if
 * the block leaves thingName null.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class DisassociateClientDeviceFromCoreDeviceEntry private constructor(builder: Builder) {
    val thingName: String = requireNotNull(builder.thingName) { "A non-null value must be provided for thingName" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var thingName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DisassociateClientDeviceFromCoreDeviceEntry = DisassociateClientDeviceFromCoreDeviceEntry(this)
    }
}
