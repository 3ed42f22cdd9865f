/*
 * Describes how one component is deployed: a required version plus an optional configuration
 * update and run-as settings. Construction throws IllegalArgumentException when componentVersion
 * is unset, unless correctErrors has filled it in first. equals, hashCode and toString cover all
 * three fields.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ComponentDeploymentSpecification private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message, so build() on a builder
     * with no version never produces an instance.
     */
    val componentVersion: String = requireNotNull(builder.componentVersion) { "A non-null value must be provided for componentVersion" }

    val configurationUpdate: ComponentConfigurationUpdate? = builder.configurationUpdate

    val runWith: ComponentRunWith? = builder.runWith

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ComponentDeploymentSpecification(")
        append("componentVersion=$componentVersion,")
        append("configurationUpdate=$configurationUpdate,")
        append("runWith=$runWith")
        append(")")
    }

    override fun hashCode(): Int {
        // componentVersion cannot be null, so it is hashed directly with no 0 fallback.
        var result = componentVersion.hashCode()
        result = 31 * result + (configurationUpdate?.hashCode() ?: 0)
        result = 31 * result + (runWith?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ComponentDeploymentSpecification

        if (componentVersion != other.componentVersion) return false
        if (configurationUpdate != other.configurationUpdate) return false
        if (runWith != other.runWith) return false

        return true
    }

    @SdkDsl
    class Builder {
        var componentVersion: String? = null

        var configurationUpdate: ComponentConfigurationUpdate? = null

        var runWith: ComponentRunWith? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ComponentDeploymentSpecification = ComponentDeploymentSpecification(this)

        /**
         * Replaces a missing componentVersion with an empty string so that a following build
         * passes the requireNotNull check. A version that is already set is left alone.
         */
        internal fun correctErrors(): Builder {
            if (componentVersion == null) componentVersion = ""
            return this
        }
    }
}
