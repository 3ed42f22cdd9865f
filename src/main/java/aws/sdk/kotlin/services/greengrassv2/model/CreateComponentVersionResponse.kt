/*
 * Immutable result of creating a component version, assembled only through its nested Builder.
 * Callers fill a Builder in the companion invoke block or through copy, and build hands it to the
 * private constructor. That constructor throws IllegalArgumentException when componentName,
 * componentVersion or creationTimestamp is still null, while arn and status may stay null.
 * correctErrors can fill those three fields first so construction succeeds. equals, hashCode and
 * toString cover all five properties.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Each required property is checked by requireNotNull during construction, so an incomplete
 * Builder fails here rather than later.
 */
public class CreateComponentVersionResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the component version.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The name of the component.
     */
    public val componentName: kotlin.String = requireNotNull(builder.componentName) { "A non-null value must be provided for componentName" }

    /**
     * The version of the component.
     */
    public val componentVersion: kotlin.String = requireNotNull(builder.componentVersion) { "A non-null value must be provided for componentVersion" }

    /**
     * The time at which the component was created.
     */
    public val creationTimestamp: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.creationTimestamp) { "A non-null value must be provided for creationTimestamp" }

    /**
     * The status of the component version.
     */
    public val status: CloudComponentStatus? = builder.status

    override fun toString(): kotlin.String = buildString {
        append("CreateComponentVersionResponse(")
        append("arn=$arn,")
        append("componentName=$componentName,")
        append("componentVersion=$componentVersion,")
        append("creationTimestamp=$creationTimestamp,")
        append("status=$status")
        append(")")
    }

    /**
     * Folds the properties in declaration order as result = 31 * result + hash, with a null arn or
     * status contributing 0, so instances that are equal under equals hash alike.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (componentName.hashCode())
        result = 31 * result + (componentVersion.hashCode())
        result = 31 * result + (creationTimestamp.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes also rejects null, since other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as CreateComponentVersionResponse

        if (arn != other.arn) return false
        if (componentName != other.componentName) return false
        if (componentVersion != other.componentVersion) return false
        if (creationTimestamp != other.creationTimestamp) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Starts from a Builder holding this instance's values, so the block changes only what it
     * assigns and the original stays unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateComponentVersionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the component version.
         */
        public var arn: kotlin.String? = null

        /**
         * The name of the component.
         */
        public var componentName: kotlin.String? = null

        /**
         * The version of the component.
         */
        public var componentVersion: kotlin.String? = null

        /**
         * The time at which the component was created.
         */
        public var creationTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The status of the component version.
         */
        public var status: CloudComponentStatus? = null

        // PublishedApi lets the public inline copy and invoke call these internal members.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateComponentVersionResponse) : this() {
            this.arn = x.arn
            this.componentName = x.componentName
            this.componentVersion = x.componentVersion
            this.creationTimestamp = x.creationTimestamp
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): CreateComponentVersionResponse = CreateComponentVersionResponse(this)

        // Builds a new CloudComponentStatus from the block and replaces any status already set.
        public inline fun status(block: CloudComponentStatus.Builder.() -> kotlin.Unit) {
            this.status = awsSdkKotlinServicesGreengrassv2ModelCloudComponentStatusDslBuilderRef.invoke(block)
        }

        // Fills only the missing required fields: a Builder holding just arn gets componentName
        // "", componentVersion "" and creationTimestamp at epoch second 0, so build then passes
        // the requireNotNull checks.
        internal fun correctErrors(): Builder {
            if (componentName == null) componentName = ""
            if (componentVersion == null) componentVersion = ""
            if (creationTimestamp == null) creationTimestamp = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            return this
        }
    }

    public companion object {
        /**
         * Enables CreateComponentVersionResponse { componentName = ... } style construction with a
         * fresh Builder.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateComponentVersionResponse = Builder().apply(block).build()
    }
}
