/*
 * Describes one component candidate: its name, its version and a map of version requirements, all
 * optional. It is built only through the DSL invoke and has no correctErrors step. With no equals
 * or hashCode override, instances compare by identity.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

class ComponentCandidate private constructor(builder: Builder) {
    val componentName: String? = builder.componentName

    val componentVersion: String? = builder.componentVersion

    val versionRequirements: Map<String, String>? = builder.versionRequirements

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var componentName: String? = null

        var componentVersion: String? = null

        var versionRequirements: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ComponentCandidate = ComponentCandidate(this)
    }
}
