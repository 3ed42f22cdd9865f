/*
 * Request carrying three optional values copied unchanged from the Builder. Nothing is validated,
 * so a maxResults of zero or less and a null coreDeviceThingName both build.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListClientDevicesAssociatedWithCoreDeviceRequest private constructor(builder: Builder) {
    val coreDeviceThingName: String? = builder.coreDeviceThingName

    val maxResults: Int? = builder.maxResults

    /**
     * Has the same name and type as the response's nextToken, so a value read there can be
     * assigned here directly.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var coreDeviceThingName: String? = null

        var maxResults: Int? = null

        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListClientDevicesAssociatedWithCoreDeviceRequest = ListClientDevicesAssociatedWithCoreDeviceRequest(this)
    }
}
