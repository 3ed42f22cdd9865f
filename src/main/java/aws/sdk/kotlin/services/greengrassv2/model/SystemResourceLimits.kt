/*
 * Value type for optional CPU and memory limits whose equals, hashCode and toString are all
 * derived from its two fields, so two instances with equal fields compare and hash alike; it is
 * created through a DSL Builder.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class SystemResourceLimits private constructor(builder: Builder) {
    val cpus: Double? = builder.cpus

    val memory: Long? = builder.memory

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    /**
     * With cpus = 1.5 and memory = null this produces
     * "SystemResourceLimits(cpus=1.5,memory=null)".
     */
    override fun toString(): String = buildString {
        append("SystemResourceLimits(")
        append("cpus=$cpus,")
        append("memory=$memory")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field contributes 0; for example, cpus null and memory 5 gives 31 * 0 + 5 = 5.
        var result = cpus?.hashCode() ?: 0
        result = 31 * result + (memory?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching exact runtime classes means null or an object of any other class is never
        // equal.
        if (other == null || this::class != other::class) return false

        other as SystemResourceLimits

        if (cpus != other.cpus) return false
        if (memory != other.memory) return false

        return true
    }

    @SdkDsl
    class Builder {
        var cpus: Double? = null

        var memory: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SystemResourceLimits = SystemResourceLimits(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
