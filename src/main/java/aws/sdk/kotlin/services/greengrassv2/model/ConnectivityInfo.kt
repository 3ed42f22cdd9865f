package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains information about an endpoint for an IoT device that connects to Amazon Web Services IoT Greengrass.
 */
class ConnectivityInfo private constructor(builder: Builder) {
    /**
     * The IP address or DNS address to use to connect to the Greengrass core device.
     */
    val hostAddress: String? = builder.hostAddress

    /**
     * The ID of the connectivity information.
     */
    val id: String? = builder.id

    /**
     * Metadata for this endpoint.
     */
    val metadata: String? = builder.metadata

    /**
     * The port to use to connect to the Greengrass core device.
     */
    val portNumber: Int = builder.portNumber

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ConnectivityInfo(")
        append("hostAddress=$hostAddress,")
        append("id=$id,")
        append("metadata=$metadata,")
        append("portNumber=$portNumber")
        append(")")
    }

    override fun hashCode(): Int {
        var result = hostAddress?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        // The Int is added directly. With all three strings null and portNumber 8883, the result
        // is 31*(31*(31*0+0)+0)+8883 = 8883.
        result = 31 * result + portNumber
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConnectivityInfo

        if (hostAddress != other.hostAddress) return false
        if (id != other.id) return false
        if (metadata != other.metadata) return false
        if (portNumber != other.portNumber) return false

        return true
    }

    /**
     * The copy starts from every current field, including portNumber. Only the properties assigned
     * in the block differ, and this instance is untouched.
     */
    fun copy(block: Builder.() -> Unit = {}): ConnectivityInfo {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    class Builder {
        var hostAddress: String? = null

        var id: String? = null

        var metadata: String? = null

        /**
         * Defaults to 0 rather than null. An unset port therefore builds, compares and hashes
         * exactly like a port explicitly set to 0.
         */
        var portNumber: Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ConnectivityInfo) : this() {
            this.hostAddress = x.hostAddress
            this.id = x.id
            this.metadata = x.metadata
            this.portNumber = x.portNumber
        }

        @PublishedApi
        internal fun build(): ConnectivityInfo = ConnectivityInfo(this)

        /**
         * No field is required and portNumber already has a default, so nothing is filled in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
