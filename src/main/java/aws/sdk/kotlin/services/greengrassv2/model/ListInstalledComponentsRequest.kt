/*
 * Request with four optional values, including a topology filter from the sealed
 * InstalledComponentTopologyFilter type. All are copied from the Builder with no checks, so any of
 * them may be null after build().
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListInstalledComponentsRequest private constructor(builder: Builder) {
    val coreDeviceThingName: String? = builder.coreDeviceThingName

    val maxResults: Int? = builder.maxResults

    val nextToken: String? = builder.nextToken

    /**
     * Accepts All, Root or an SdkUnknown built from arbitrary text, and the choice is not
     * validated here.
     */
    val topologyFilter: InstalledComponentTopologyFilter? = builder.topologyFilter

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var coreDeviceThingName: String? = null

        var maxResults: Int? = null

        var nextToken: String? = null

        var topologyFilter: InstalledComponentTopologyFilter? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListInstalledComponentsRequest = ListInstalledComponentsRequest(this)
    }
}
