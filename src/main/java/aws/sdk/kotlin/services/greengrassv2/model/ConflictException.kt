/*
 * Defines a service error that carries a message plus a required resource id and resource type. It
 * is built through a nested Builder, either by the companion invoke or by copy from an existing
 * exception. Construction fails if either resource field is still null at build time. Calling
 * correctErrors on a Builder first replaces any null field with an empty string. Every instance is
 * tagged as a client-side error in its error metadata.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

class ConflictException private constructor(builder: Builder) : GreengrassV2Exception(builder.message) {
    val resourceId: String = requireNotNull(builder.resourceId) { "A non-null value must be provided for resourceId" }

    val resourceType: String = requireNotNull(builder.resourceType) { "A non-null value must be provided for resourceType" }

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ConflictException(")
        append("message=$message,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType")
        append(")")
    }

    override fun hashCode(): Int {
        // The message may be null, and Kotlin's nullable hashCode extension gives 0 for it, while
        // the two resource fields are always non-null.
        var result = message.hashCode()
        result = 31 * result + resourceId.hashCode()
        result = 31 * result + resourceType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConflictException

        if (message != other.message) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    fun copy(block: Builder.() -> Unit = {}): ConflictException {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    class Builder {
        var message: kotlin.String? = null

        var resourceId: String? = null

        var resourceType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ConflictException) : this() {
            this.message = x.message
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
        }

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder {
            // The message is defaulted too, although build does not require it. For example, a
            // builder with only resourceId set comes out with message and resourceType both set to
            // "", and then builds successfully.
            if (message == null) message = ""
            if (resourceId == null) resourceId = ""
            if (resourceType == null) resourceType = ""
            return this
        }
    }
}
