/*
 * Request value built from a DSL block. The builder's deploymentId is copied once at construction,
 * and a null id is accepted without any check at build time.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetDeploymentRequest private constructor(builder: Builder) {
    val deploymentId: String? = builder.deploymentId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var deploymentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDeploymentRequest = GetDeploymentRequest(this)
    }
}
