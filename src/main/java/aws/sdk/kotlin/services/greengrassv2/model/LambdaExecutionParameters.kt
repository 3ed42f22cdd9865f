/*
 * Execution settings with eleven optional fields, copied once from a Builder when build() runs. No
 * field is checked, so an empty block yields an object with every field null. Nested values such
 * as eventSources entries and linuxProcessParams come from their own invoke blocks, where their
 * required fields are enforced.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Has no equals or hashCode override, so two instances with equal settings are not equal unless
 * they are the same object.
 */
class LambdaExecutionParameters private constructor(builder: Builder) {
    val eventSources: List<LambdaEventSource>? = builder.eventSources

    val maxQueueSize: Int? = builder.maxQueueSize

    val maxInstancesCount: Int? = builder.maxInstancesCount

    /**
     * The Seconds fields are plain Ints with no range check, so zero or negative values pass
     * through build().
     */
    val maxIdleTimeInSeconds: Int? = builder.maxIdleTimeInSeconds

    val timeoutInSeconds: Int? = builder.timeoutInSeconds

    val statusTimeoutInSeconds: Int? = builder.statusTimeoutInSeconds

    val pinned: Boolean? = builder.pinned

    val inputPayloadEncodingType: LambdaInputPayloadEncodingType? = builder.inputPayloadEncodingType

    val execArgs: List<String>? = builder.execArgs

    val environmentVariables: Map<String, String>? = builder.environmentVariables

    val linuxProcessParams: LambdaLinuxProcessParams? = builder.linuxProcessParams

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var eventSources: List<LambdaEventSource>? = null

        var maxQueueSize: Int? = null

        var maxInstancesCount: Int? = null

        var maxIdleTimeInSeconds: Int? = null

        var timeoutInSeconds: Int? = null

        var statusTimeoutInSeconds: Int? = null

        var pinned: Boolean? = null

        var inputPayloadEncodingType: LambdaInputPayloadEncodingType? = null

        var execArgs: List<String>? = null

        var environmentVariables: Map<String, String>? = null

        var linuxProcessParams: LambdaLinuxProcessParams? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaExecutionParameters = LambdaExecutionParameters(this)
    }
}
