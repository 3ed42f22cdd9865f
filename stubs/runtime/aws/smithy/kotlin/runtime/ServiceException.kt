// Stand-in for the runtime package that the imports name: only the members this library calls.
package aws.smithy.kotlin.runtime

class AttributeKey<T : Any>

class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    /**
     * A missing key gives null here, unlike the smithy-kotlin Attributes, whose get throws for a
     * missing key.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?
}

class ServiceErrorMetadata {
    val attributes: Attributes = Attributes()

    companion object {
        val ErrorType = AttributeKey<ServiceException.ErrorType>()
        val ErrorCode = AttributeKey<String>()
        val ErrorMessage = AttributeKey<String>()
        val ProtocolResponse = AttributeKey<Any>()
    }
}

open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    constructor(message: String?) : this(message, null)

    enum class ErrorType { Client, Server }

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
