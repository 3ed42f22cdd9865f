package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is optional, so build() never throws and no values are checked here.
 */
public class CreateDeploymentRequest private constructor(builder: Builder) {
    /**
     * The client token used to request the deployment.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * The components to deploy. This is a dictionary, where each key is the name of a component, and each key's value is the version and configuration to deploy for that component.
     */
    public val components: Map<kotlin.String, ComponentDeploymentSpecification>? = builder.components

    /**
     * The name of the deployment.
     */
    public val deploymentName: kotlin.String? = builder.deploymentName

    /**
     * The deployment policies for the deployment.
     */
    public val deploymentPolicies: DeploymentPolicies? = builder.deploymentPolicies

    /**
     * The job configuration for the deployment configuration.
     */
    public val iotJobConfiguration: DeploymentIoTJobConfiguration? = builder.iotJobConfiguration

    /**
     * The parent deployment's target ARN within a subdeployment.
     */
    public val parentTargetArn: kotlin.String? = builder.parentTargetArn

    /**
     * Key-value pairs that contain metadata for the deployment.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    /**
     * The ARN of the target IoT thing or thing group.
     */
    public val targetArn: kotlin.String? = builder.targetArn

    override fun toString(): kotlin.String = buildString {
        append("CreateDeploymentRequest(")
        append("clientToken=$clientToken,")
        append("components=$components,")
        append("deploymentName=$deploymentName,")
        append("deploymentPolicies=$deploymentPolicies,")
        append("iotJobConfiguration=$iotJobConfiguration,")
        append("parentTargetArn=$parentTargetArn,")
        append("tags=$tags,")
        append("targetArn=$targetArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        // A null map and an empty map both contribute 0, because an empty Map hashes to 0. equals
        // still tells them apart, which the hashCode contract permits.
        result = 31 * result + (components?.hashCode() ?: 0)
        result = 31 * result + (deploymentName?.hashCode() ?: 0)
        result = 31 * result + (deploymentPolicies?.hashCode() ?: 0)
        result = 31 * result + (iotJobConfiguration?.hashCode() ?: 0)
        result = 31 * result + (parentTargetArn?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (targetArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateDeploymentRequest

        if (clientToken != other.clientToken) return false
        // Map equality compares entries, not the map implementation or iteration order.
        if (components != other.components) return false
        if (deploymentName != other.deploymentName) return false
        if (deploymentPolicies != other.deploymentPolicies) return false
        if (iotJobConfiguration != other.iotJobConfiguration) return false
        if (parentTargetArn != other.parentTargetArn) return false
        if (tags != other.tags) return false
        if (targetArn != other.targetArn) return false

        return true
    }

    /**
     * The builder takes the same components and tags map references, so the copy shares them with
     * this instance unless the block assigns new maps.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateDeploymentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The client token used to request the deployment.
         */
        public var clientToken: kotlin.String? = null

        /**
         * The components to deploy. This is a dictionary, where each key is the name of a component, and each key's value is the version and configuration to deploy for that component.
         */
        public var components: Map<kotlin.String, ComponentDeploymentSpecification>? = null

        /**
         * The name of the deployment.
         */
        public var deploymentName: kotlin.String? = null

        /**
         * The deployment policies for the deployment.
         */
        public var deploymentPolicies: DeploymentPolicies? = null

        /**
         * The job configuration for the deployment configuration.
         */
        public var iotJobConfiguration: DeploymentIoTJobConfiguration? = null

        /**
         * The parent deployment's target ARN within a subdeployment.
         */
        public var parentTargetArn: kotlin.String? = null

        /**
         * Key-value pairs that contain metadata for the deployment.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        /**
         * The ARN of the target IoT thing or thing group.
         */
        public var targetArn: kotlin.String? = null

        // @PublishedApi because the public inline copy and invoke construct builders from caller
        // code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateDeploymentRequest) : this() {
            this.clientToken = x.clientToken
            this.components = x.components
            this.deploymentName = x.deploymentName
            this.deploymentPolicies = x.deploymentPolicies
            this.iotJobConfiguration = x.iotJobConfiguration
            this.parentTargetArn = x.parentTargetArn
            this.tags = x.tags
            this.targetArn = x.targetArn
        }

        @PublishedApi
        internal fun build(): CreateDeploymentRequest = CreateDeploymentRequest(this)

        // Replaces deploymentPolicies with a newly built instance; fields set earlier on a
        // previous value are not kept.
        public inline fun deploymentPolicies(block: DeploymentPolicies.Builder.() -> kotlin.Unit) {
            this.deploymentPolicies = awsSdkKotlinServicesGreengrassv2ModelDeploymentPoliciesDslBuilderRef.invoke(block)
        }

        // Replaces iotJobConfiguration with a newly built instance rather than editing the
        // existing one.
        public inline fun iotJobConfiguration(block: DeploymentIoTJobConfiguration.Builder.() -> kotlin.Unit) {
            this.iotJobConfiguration = awsSdkKotlinServicesGreengrassv2ModelDeploymentIoTJobConfigurationDslBuilderRef.invoke(block)
        }

        // There are no required fields to default, so this returns the builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateDeploymentRequest = Builder().apply(block).build()
    }
}
