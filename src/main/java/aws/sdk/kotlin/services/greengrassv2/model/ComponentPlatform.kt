package aws.sdk.kotlin.services.greengrassv2.model

/**
 * A platform that the component version supports.
 */
public class ComponentPlatform private constructor(builder: Builder) {
    /**
     * A dictionary of attributes for the platform.
     */
    public val attributes: Map<String, String>? = builder.attributes

    /**
     * The friendly name of the platform. This name helps you identify the platform.
     */
    public val name: String? = builder.name

    public companion object {
        /**
         * Builds from a DSL block. Any property the block leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.greengrassv2.model.ComponentPlatform = Builder().apply(block).build()
    }

    public override fun toString(): String = buildString {
        append("ComponentPlatform(")
        append("attributes=$attributes,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): Int {
        // A null property adds 0. It hashes the same properties that equals compares.
        var result = attributes?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ComponentPlatform

        // Map equality compares entries and ignores their order.
        if (attributes != other.attributes) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Starts from this instance's values. The attributes map is shared by reference, not copied.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.greengrassv2.model.ComponentPlatform = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * A dictionary of attributes for the platform.
         */
        public var attributes: Map<String, String>? = null

        /**
         * The friendly name of the platform. This name helps you identify the platform.
         */
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ComponentPlatform) : this() {
            this.attributes = x.attributes
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): ComponentPlatform = ComponentPlatform(this)

        // Makes no changes and returns the same builder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
