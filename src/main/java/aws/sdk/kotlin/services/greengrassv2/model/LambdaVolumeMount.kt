/*
 * Volume mount needing both a source and a destination path. The constructor checks sourcePath
 * first, so a builder missing both throws IllegalArgumentException about sourcePath. permission
 * and addGroupOwner are optional and pass through as given.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class LambdaVolumeMount private constructor(builder: Builder) {
    /**
     * Only null is rejected; the path text itself is not inspected.
     */
    val sourcePath: String = requireNotNull(builder.sourcePath) { "A non-null value must be provided for sourcePath" }

    val destinationPath: String = requireNotNull(builder.destinationPath) { "A non-null value must be provided for destinationPath" }

    val permission: LambdaFilesystemPermission? = builder.permission

    val addGroupOwner: Boolean? = builder.addGroupOwner

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var sourcePath: String? = null

        var destinationPath: String? = null

        var permission: LambdaFilesystemPermission? = null

        var addGroupOwner: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaVolumeMount = LambdaVolumeMount(this)
    }
}
