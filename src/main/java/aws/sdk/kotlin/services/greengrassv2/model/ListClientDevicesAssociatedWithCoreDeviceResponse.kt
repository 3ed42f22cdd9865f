/*
 * Response holding an optional list of associated devices and an optional nextToken, copied from
 * the Builder when build() runs. A null list and an empty list stay distinct.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListClientDevicesAssociatedWithCoreDeviceResponse private constructor(builder: Builder) {
    val associatedClientDevices: List<AssociatedClientDevice>? = builder.associatedClientDevices

    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var associatedClientDevices: List<AssociatedClientDevice>? = null

        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListClientDevicesAssociatedWithCoreDeviceResponse = ListClientDevicesAssociatedWithCoreDeviceResponse(this)

        /**
         * Returns this unchanged, since neither field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
