/*
 * Carries the ARN of the component version to describe. arn stays nullable here, and Example
 * expects the serializer to reject a request built without it by throwing
 * IllegalArgumentException.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeComponentRequest private constructor(builder: Builder) {
    val arn: String? = builder.arn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var arn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeComponentRequest = DescribeComponentRequest(this)
    }
}
