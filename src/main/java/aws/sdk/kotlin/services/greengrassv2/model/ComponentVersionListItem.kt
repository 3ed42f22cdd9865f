/*
 * Holds an immutable record of three optional strings, built through a nested mutable Builder. The
 * companion invoke runs a configuration block on a fresh Builder and builds it, while copy seeds a
 * Builder from an existing instance, so only the fields the block sets change. Equality, hashing
 * and the text form all cover the same three fields.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ComponentVersionListItem private constructor(builder: Builder) {
    val arn: String? = builder.arn

    val componentName: String? = builder.componentName

    val componentVersion: String? = builder.componentVersion

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ComponentVersionListItem(")
        append("arn=$arn,")
        append("componentName=$componentName,")
        append("componentVersion=$componentVersion")
        append(")")
    }

    /**
     * Folds the fields in declaration order with the factor 31, and a null field counts as 0, so
     * an item with all three fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (componentName?.hashCode() ?: 0)
        result = 31 * result + (componentVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match exactly, so an instance of any other class is never equal,
        // even with matching fields.
        if (other == null || this::class != other::class) return false

        other as ComponentVersionListItem

        if (arn != other.arn) return false
        if (componentName != other.componentName) return false
        if (componentVersion != other.componentVersion) return false

        return true
    }

    fun copy(block: Builder.() -> Unit = {}): ComponentVersionListItem {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    class Builder {
        var arn: String? = null

        var componentName: String? = null

        var componentVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ComponentVersionListItem) : this() {
            this.arn = x.arn
            this.componentName = x.componentName
            this.componentVersion = x.componentVersion
        }

        @PublishedApi
        internal fun build(): ComponentVersionListItem = ComponentVersionListItem(this)

        /**
         * Returns the builder unchanged because no field here has a required value to fill in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
