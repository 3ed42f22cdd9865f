/*
 * Pairs a dependency type (Hard, Soft or an unknown value) with a version requirement string. Both
 * are optional, it is built through the DSL invoke, and instances compare by identity.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ComponentDependencyRequirement private constructor(builder: Builder) {
    val dependencyType: ComponentDependencyType? = builder.dependencyType

    val versionRequirement: String? = builder.versionRequirement

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var dependencyType: ComponentDependencyType? = null

        var versionRequirement: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ComponentDependencyRequirement = ComponentDependencyRequirement(this)
    }
}
