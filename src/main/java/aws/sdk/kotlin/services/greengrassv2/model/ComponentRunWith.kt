package aws.sdk.kotlin.services.greengrassv2.model

/**
 * Contains information about system user and group accounts that a Lambda component uses to run on a core device.
 */
public class ComponentRunWith private constructor(builder: Builder) {
    /**
     * The name of the system user and optional system group that runs all components on a Linux core device, in the format `user:group`. The `group` argument is optional.
     */
    public val posixUser: String? = builder.posixUser

    /**
     * The system resource limits to apply to all components on a Linux core device.
     */
    public val systemResourceLimits: SystemResourceLimits? = builder.systemResourceLimits

    /**
     * The name of the system user that runs all Windows components on a Windows core device, such as `ggc_user`.
     */
    public val windowsUser: String? = builder.windowsUser

    public companion object {
        /**
         * Builds from a DSL block. Any property the block leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.greengrassv2.model.ComponentRunWith = Builder().apply(block).build()
    }

    public override fun toString(): String = buildString {
        append("ComponentRunWith(")
        append("posixUser=$posixUser,")
        append("systemResourceLimits=$systemResourceLimits,")
        append("windowsUser=$windowsUser")
        append(")")
    }

    override fun hashCode(): Int {
        // A null property adds 0. It hashes the same properties that equals compares, so equal
        // instances hash alike.
        var result = posixUser?.hashCode() ?: 0
        result = 31 * result + (systemResourceLimits?.hashCode() ?: 0)
        result = 31 * result + (windowsUser?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ComponentRunWith

        if (posixUser != other.posixUser) return false
        // Delegates to SystemResourceLimits.equals for the nested value.
        if (systemResourceLimits != other.systemResourceLimits) return false
        if (windowsUser != other.windowsUser) return false

        return true
    }

    /**
     * Starts from this instance's values, so the default empty block yields an equal instance. The
     * nested systemResourceLimits object is shared, not rebuilt.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.greengrassv2.model.ComponentRunWith = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name of the system user and optional system group that runs all components on a Linux core device, in the format `user:group`. The `group` argument is optional.
         */
        public var posixUser: String? = null

        /**
         * The system resource limits to apply to all components on a Linux core device.
         */
        public var systemResourceLimits: SystemResourceLimits? = null

        /**
         * The name of the system user that runs all Windows components on a Windows core device, such as `ggc_user`.
         */
        public var windowsUser: String? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi lets the public inline copy call this internal constructor.
        @PublishedApi
        internal constructor(x: ComponentRunWith) : this() {
            this.posixUser = x.posixUser
            this.systemResourceLimits = x.systemResourceLimits
            this.windowsUser = x.windowsUser
        }

        @PublishedApi
        internal fun build(): ComponentRunWith = ComponentRunWith(this)

        // Replaces any existing systemResourceLimits with a new instance built only from block.
        // Earlier values are not merged in.
        public fun systemResourceLimits(block: SystemResourceLimits.Builder.() -> kotlin.Unit): kotlin.Unit {
            this.systemResourceLimits = awsSdkKotlinServicesGreengrassv2ModelSystemResourceLimitsDslBuilderRef.invoke(block)
        }

        // Makes no changes and returns the same builder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
