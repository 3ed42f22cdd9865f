/*
 * Response with an optional list of component version items and an optional nextToken, both copied
 * from the Builder at build time. nextToken has the same type as the request's nextToken, so it
 * can be passed straight back.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListComponentVersionsResponse private constructor(builder: Builder) {
    val componentVersions: List<ComponentVersionListItem>? = builder.componentVersions

    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var componentVersions: List<ComponentVersionListItem>? = null

        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListComponentVersionsResponse = ListComponentVersionsResponse(this)

        /**
         * No-op, since no field needs a default.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
