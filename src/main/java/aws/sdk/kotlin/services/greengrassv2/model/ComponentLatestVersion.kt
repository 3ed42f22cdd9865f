package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * The latest version of a component and its details.
 */
public class ComponentLatestVersion private constructor(builder: Builder) {
    /**
     * The ARN of the component version.
     */
    public val arn: String? = builder.arn

    /**
     * The version of the component.
     */
    public val componentVersion: String? = builder.componentVersion

    /**
     * The time at which the component was created.
     */
    public val creationTimestamp: Instant? = builder.creationTimestamp

    /**
     * The description of the component version.
     */
    public val description: String? = builder.description

    /**
     * The platforms that the component version supports.
     */
    public val platforms: List<ComponentPlatform>? = builder.platforms

    /**
     * The publisher of the component version.
     */
    public val publisher: String? = builder.publisher

    public companion object {
        /**
         * Builds from a DSL block. Any property the block leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.greengrassv2.model.ComponentLatestVersion = Builder().apply(block).build()
    }

    /**
     * Prints every property in declaration order, with unset ones shown as null.
     */
    public override fun toString(): String = buildString {
        append("ComponentLatestVersion(")
        append("arn=$arn,")
        append("componentVersion=$componentVersion,")
        append("creationTimestamp=$creationTimestamp,")
        append("description=$description,")
        append("platforms=$platforms,")
        append("publisher=$publisher")
        append(")")
    }

    /**
     * A null property adds 0. Because of the 31 multiplier, the result depends on property order.
     * It hashes the same properties that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (componentVersion?.hashCode() ?: 0)
        result = 31 * result + (creationTimestamp?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (platforms?.hashCode() ?: 0)
        result = 31 * result + (publisher?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using `is` keeps equality symmetric.
        if (other == null || this::class != other::class) return false

        other as ComponentLatestVersion

        if (arn != other.arn) return false
        if (componentVersion != other.componentVersion) return false
        if (creationTimestamp != other.creationTimestamp) return false
        if (description != other.description) return false
        // List equality compares elements in order, so it depends on ComponentPlatform.equals.
        if (platforms != other.platforms) return false
        if (publisher != other.publisher) return false

        return true
    }

    /**
     * Starts from this instance's values, so the default empty block yields an equal instance. The
     * platforms list is passed by reference, not copied.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.greengrassv2.model.ComponentLatestVersion = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ARN of the component version.
         */
        public var arn: String? = null

        /**
         * The version of the component.
         */
        public var componentVersion: String? = null

        /**
         * The time at which the component was created.
         */
        public var creationTimestamp: Instant? = null

        /**
         * The description of the component version.
         */
        public var description: String? = null

        /**
         * The platforms that the component version supports.
         */
        public var platforms: List<ComponentPlatform>? = null

        /**
         * The publisher of the component version.
         */
        public var publisher: String? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi lets the public inline copy call this internal constructor.
        @PublishedApi
        internal constructor(x: ComponentLatestVersion) : this() {
            this.arn = x.arn
            this.componentVersion = x.componentVersion
            this.creationTimestamp = x.creationTimestamp
            this.description = x.description
            this.platforms = x.platforms
            this.publisher = x.publisher
        }

        @PublishedApi
        internal fun build(): ComponentLatestVersion = ComponentLatestVersion(this)

        // Makes no changes and returns the same builder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
