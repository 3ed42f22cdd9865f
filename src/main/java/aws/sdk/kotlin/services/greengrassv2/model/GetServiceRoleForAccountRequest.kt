/*
 * Request that carries no fields. Its Builder holds no state, so the block passed to invoke can
 * set nothing and every built instance has the same (empty) content.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetServiceRoleForAccountRequest private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetServiceRoleForAccountRequest = GetServiceRoleForAccountRequest(this)
    }
}
