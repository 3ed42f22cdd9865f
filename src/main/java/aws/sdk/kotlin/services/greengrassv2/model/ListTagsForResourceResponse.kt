/*
 * Immutable response holding a string-to-string tag map, which is null rather than empty when the
 * builder never set one.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListTagsForResourceResponse private constructor(builder: Builder) {
    val tags: Map<String, String>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        /**
         * The constructor reads the builder's tags once, so reassigning builder.tags after build
         * does not change the built response.
         */
        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
