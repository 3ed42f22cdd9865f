/*
 * Record of one component with optional name, version and lifecycle state, copied from a Builder
 * when build() runs. A state string that fromValue does not recognise appears as
 * InstalledComponentLifecycleState.SdkUnknown.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class InstalledComponent private constructor(builder: Builder) {
    val componentName: String? = builder.componentName

    val componentVersion: String? = builder.componentVersion

    val lifecycleState: InstalledComponentLifecycleState? = builder.lifecycleState

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var componentName: String? = null

        var componentVersion: String? = null

        var lifecycleState: InstalledComponentLifecycleState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InstalledComponent = InstalledComponent(this)

        /**
         * No-op, since every field is nullable and there is nothing to fill in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
