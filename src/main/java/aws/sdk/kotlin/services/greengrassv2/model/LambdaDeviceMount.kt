/*
 * Device mount whose path is mandatory and checked by requireNotNull at build time, while
 * permission and addGroupOwner may stay null. A block that omits path makes invoke throw
 * IllegalArgumentException.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class LambdaDeviceMount private constructor(builder: Builder) {
    val path: String = requireNotNull(builder.path) { "A non-null value must be provided for path" }

    /**
     * A permission string that fromValue does not recognise is held as
     * LambdaFilesystemPermission.SdkUnknown.
     */
    val permission: LambdaFilesystemPermission? = builder.permission

    val addGroupOwner: Boolean? = builder.addGroupOwner

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var path: String? = null

        var permission: LambdaFilesystemPermission? = null

        var addGroupOwner: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaDeviceMount = LambdaDeviceMount(this)
    }
}
