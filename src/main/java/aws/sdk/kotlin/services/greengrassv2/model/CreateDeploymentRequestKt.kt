/*
 * Exposes the DeploymentPolicies and DeploymentIoTJobConfiguration companions so public inline
 * builder functions can invoke them.
 */
@file:JvmName("CreateDeploymentRequestKt")

package aws.sdk.kotlin.services.greengrassv2.model

@PublishedApi
internal val awsSdkKotlinServicesGreengrassv2ModelDeploymentPoliciesDslBuilderRef: DeploymentPolicies.Companion = DeploymentPolicies

@PublishedApi
internal val awsSdkKotlinServicesGreengrassv2ModelDeploymentIoTJobConfigurationDslBuilderRef: DeploymentIoTJobConfiguration.Companion = DeploymentIoTJobConfiguration
