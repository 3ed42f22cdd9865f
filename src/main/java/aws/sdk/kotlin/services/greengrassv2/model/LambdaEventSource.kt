/*
 * Event source pairing a topic with a source type, and both are required. build() throws
 * IllegalArgumentException for whichever is null, checking topic first, so a builder missing both
 * reports topic.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class LambdaEventSource private constructor(builder: Builder) {
    val topic: String = requireNotNull(builder.topic) { "A non-null value must be provided for topic" }

    /**
     * Any type, including SdkUnknown, passes the check; only null is rejected.
     */
    val type: LambdaEventSourceType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var topic: String? = null

        var type: LambdaEventSourceType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaEventSource = LambdaEventSource(this)
    }
}
