/*
 * Container settings with four optional fields, copied from a Builder at build time. volumes and
 * devices hold lists of mount records whose own constructors require their paths. There is no
 * equals override, so comparison is by identity.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class LambdaContainerParams private constructor(builder: Builder) {
    val memorySizeInKb: Int? = builder.memorySizeInKb

    val mountRoSysfs: Boolean? = builder.mountRoSysfs

    val volumes: List<LambdaVolumeMount>? = builder.volumes

    val devices: List<LambdaDeviceMount>? = builder.devices

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        /**
         * Left null unless set, and build() does not check it.
         */
        var memorySizeInKb: Int? = null

        var mountRoSysfs: Boolean? = null

        var volumes: List<LambdaVolumeMount>? = null

        var devices: List<LambdaDeviceMount>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaContainerParams = LambdaContainerParams(this)
    }
}
