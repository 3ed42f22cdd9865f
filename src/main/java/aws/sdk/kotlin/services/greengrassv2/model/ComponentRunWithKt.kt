/*
 * Holds the SystemResourceLimits companion, which ComponentRunWith.Builder invokes to build nested
 * limits.
 */
package aws.sdk.kotlin.services.greengrassv2.model

internal val awsSdkKotlinServicesGreengrassv2ModelSystemResourceLimitsDslBuilderRef = aws.sdk.kotlin.services.greengrassv2.model.SystemResourceLimits.Companion
