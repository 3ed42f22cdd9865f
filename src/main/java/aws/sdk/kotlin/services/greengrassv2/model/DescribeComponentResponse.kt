/*
 * Holds the result of describing a component version: its identity, creation time, description,
 * platforms, publisher, cloud status and tags. Every field is optional, so a reply that lacks any
 * of them still builds. It is filled in through the builder. With no equals or hashCode override,
 * instances compare by identity.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class DescribeComponentResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn

    val componentName: String? = builder.componentName

    val componentVersion: String? = builder.componentVersion

    val creationTimestamp: Instant? = builder.creationTimestamp

    val description: String? = builder.description

    val platforms: List<ComponentPlatform>? = builder.platforms

    val publisher: String? = builder.publisher

    /**
     * status nests CloudComponentState under componentState. Example reads
     * status?.componentState?.value and prints null when either level is absent.
     */
    val status: CloudComponentStatus? = builder.status

    val tags: Map<String, String>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var arn: String? = null

        var componentName: String? = null

        var componentVersion: String? = null

        var creationTimestamp: Instant? = null

        var description: String? = null

        var platforms: List<ComponentPlatform>? = null

        var publisher: String? = null

        var status: CloudComponentStatus? = null

        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeComponentResponse = DescribeComponentResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
