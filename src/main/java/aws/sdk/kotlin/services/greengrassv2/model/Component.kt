/*
 * Holds a component's ARN, name and latest-version details, each optional, and is built through
 * the DSL invoke. correctErrors returns the builder unchanged. With no equals or hashCode
 * override, instances compare by identity.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class Component private constructor(builder: Builder) {
    val arn: String? = builder.arn

    val componentName: String? = builder.componentName

    val latestVersion: ComponentLatestVersion? = builder.latestVersion

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var arn: String? = null

        var componentName: String? = null

        var latestVersion: ComponentLatestVersion? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Component = Component(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
