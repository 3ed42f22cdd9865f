/*
 * Holds a configuration change for a deployed component: a merge string and a list of reset
 * entries, both optional. It is built through the DSL invoke and compares and hashes by value over
 * both fields. This lets it take part in ComponentDeploymentSpecification's value equality.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ComponentConfigurationUpdate private constructor(builder: Builder) {
    val merge: String? = builder.merge

    val reset: List<String>? = builder.reset

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ComponentConfigurationUpdate(")
        append("merge=$merge,")
        append("reset=$reset")
        append(")")
    }

    /**
     * With merge null and reset set to an empty list, the result is 31 * 0 + 1 = 1, because an
     * empty list's hash is 1. With both fields null the result is 0.
     */
    override fun hashCode(): Int {
        var result = merge?.hashCode() ?: 0
        result = 31 * result + (reset?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ComponentConfigurationUpdate

        if (merge != other.merge) return false
        if (reset != other.reset) return false

        return true
    }

    @SdkDsl
    class Builder {
        var merge: String? = null

        var reset: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ComponentConfigurationUpdate = ComponentConfigurationUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
