/*
 * Linux process settings pairing an optional isolation mode with optional container parameters,
 * both copied from the Builder at build time. build() performs no checks, so either may be null,
 * and no relation between the two is enforced.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class LambdaLinuxProcessParams private constructor(builder: Builder) {
    val isolationMode: LambdaIsolationMode? = builder.isolationMode

    val containerParams: LambdaContainerParams? = builder.containerParams

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var isolationMode: LambdaIsolationMode? = null

        var containerParams: LambdaContainerParams? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaLinuxProcessParams = LambdaLinuxProcessParams(this)
    }
}
