/*
 * Response holding two optional strings copied from a mutable Builder at build time. associatedAt
 * is kept as a plain String and is not parsed into a time type.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetServiceRoleForAccountResponse private constructor(builder: Builder) {
    val associatedAt: String? = builder.associatedAt

    val roleArn: String? = builder.roleArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var associatedAt: String? = null

        var roleArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetServiceRoleForAccountResponse = GetServiceRoleForAccountResponse(this)

        /**
         * Returns this unchanged, as both fields may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
