/*
 * Exception built from a DSL block that carries only a message. On construction it tags its error
 * metadata with the server error type.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

class InternalServerException private constructor(builder: Builder) : GreengrassV2Exception(builder.message) {
    /**
     * Runs after GreengrassV2Exception's constructor has received the message, and marks every
     * instance as ErrorType.Server.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)
    }
}
