/*
 * Exposes the CloudComponentStatus companion so public inline builders can reach it.
 */
@file:JvmName("CreateComponentVersionResponseKt")

package aws.sdk.kotlin.services.greengrassv2.model

@PublishedApi
internal val awsSdkKotlinServicesGreengrassv2ModelCloudComponentStatusDslBuilderRef: CloudComponentStatus.Companion = CloudComponentStatus
