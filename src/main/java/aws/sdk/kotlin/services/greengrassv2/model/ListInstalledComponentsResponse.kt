/*
 * Immutable result that pairs an optional list of installed components with an optional next
 * token, created only through its nested Builder.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListInstalledComponentsResponse private constructor(builder: Builder) {
    val installedComponents: List<InstalledComponent>? = builder.installedComponents

    val nextToken: String? = builder.nextToken

    companion object {
        /**
         * For example, ListInstalledComponentsResponse { nextToken = "abc" } makes a Builder, runs
         * the block on it, then builds; any field the block leaves unset stays null.
         */
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var installedComponents: List<InstalledComponent>? = null

        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListInstalledComponentsResponse = ListInstalledComponentsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
