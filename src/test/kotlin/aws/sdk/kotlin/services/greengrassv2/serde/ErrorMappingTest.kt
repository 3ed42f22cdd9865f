/*
 * Checks how each operation's deserializer turns an error response into an exception. A code the
 * operation models gives the exception class of that name, and any other code gives the generic
 * GreengrassV2Exception. A body that is not JSON gives a parse failure. Every case goes through
 * the read helper with a status, a body and an X-Amzn-ErrorType header, then inspects the
 * exception's message and its error metadata attributes. OPERATIONS pairs each deserializer with
 * its modeled codes and drives the loops.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * These codes are tried against every operation. Five operations model all of them and two model a
 * subset, so the same code can be typed for one deserializer and generic for another.
 */
private val COMMON_ERROR_CODES = listOf("ThrottlingException", "AccessDeniedException", "InternalServerException", "ValidationException", "ResourceNotFoundException")

/** Each operation's deserializer and the error codes it turns into typed exceptions. */
private val OPERATIONS: Map<HttpDeserializer.NonStreaming<*>, List<String>> = mapOf(
    DescribeComponentOperationDeserializer() to COMMON_ERROR_CODES,
    GetDeploymentOperationDeserializer() to COMMON_ERROR_CODES,
    GetServiceRoleForAccountOperationDeserializer() to listOf("InternalServerException"),
    ListClientDevicesAssociatedWithCoreDeviceOperationDeserializer() to COMMON_ERROR_CODES,
    ListComponentVersionsOperationDeserializer() to COMMON_ERROR_CODES,
    ListInstalledComponentsOperationDeserializer() to COMMON_ERROR_CODES,
    ListTagsForResourceOperationDeserializer() to listOf("InternalServerException", "ValidationException", "ResourceNotFoundException"),
)

class ErrorMappingTest {
    @Test
    fun `a modeled code gives its typed exception, any other code the generic one, each with the server's message and metadata`() {
        for ((deserializer, modeled) in OPERATIONS) {
            // SomeNewException is modeled by no operation, so it always exercises the generic
            // fallback; seven operations times six codes gives 42 cases.
            for (code in COMMON_ERROR_CODES + "SomeNewException") {
                val ex = assertThrows<GreengrassV2Exception>("$deserializer $code") {
                    // The header value carries a suffix after a colon, yet the ErrorCode attribute
                    // is expected to be the bare code, so this holds that the part from ':' on is
                    // dropped.
                    deserializer.read(400, """{"message": "went wrong"}""", mapOf("X-Amzn-ErrorType" to "$code:http://internal"))
                }
                // A typed exception is named after its code, so its simple name is the code
                // itself; for example, GetServiceRoleForAccount with ValidationException expects
                // GreengrassV2Exception.
                val expected = if (code in modeled) code else "GreengrassV2Exception"
                assertEquals(expected, ex::class.simpleName, "$deserializer $code")
                // Typed and generic exceptions alike must carry the body's message field as their
                // message.
                assertEquals("went wrong", ex.message)
                val attributes = ex.sdkErrorMetadata.attributes
                assertEquals(code, attributes[ServiceErrorMetadata.ErrorCode])
                assertEquals("went wrong", attributes[ServiceErrorMetadata.ErrorMessage])
                assertEquals(400, (attributes[ServiceErrorMetadata.ProtocolResponse] as HttpResponse).status.value)
                // ErrorType is set only for modeled errors: InternalServerException is the only
                // server fault here, the other modeled codes are client faults, and a generic
                // exception leaves the attribute null.
                val type = when {
                    code !in modeled -> null
                    code == "InternalServerException" -> ServiceException.ErrorType.Server
                    else -> ServiceException.ErrorType.Client
                }
                assertEquals(type, attributes[ServiceErrorMetadata.ErrorType], "$deserializer $code")
            }
        }
    }

    @Test
    fun `a JSON null code or message counts as absent`() {
        // A message of JSON null must give a null message and no ErrorMessage attribute, not the
        // text "null".
        val generic = assertThrows<GreengrassV2Exception> { GetDeploymentOperationDeserializer().read(400, """{"message": null}""", mapOf("X-Amzn-ErrorType" to "SomeNewException")) }
        assertNull(generic.message)
        assertNull(generic.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage])
        // With no header, the null code field is passed over and the __type field supplies the
        // code.
        val typed = assertThrows<GreengrassV2Exception> { GetDeploymentOperationDeserializer().read(400, """{"code": null, "__type": "ValidationException"}""") }
        assertEquals("ValidationException", typed::class.simpleName)
    }

    @Test
    fun `an error body that is not JSON gives the parse failure with its cause`() {
        for (deserializer in OPERATIONS.keys) {
            // An HTML body cannot be parsed, so no code is known: the exception must be exactly
            // the base class with the parse error as its cause, and must still hold the response
            // in its metadata.
            val ex = assertThrows<GreengrassV2Exception>("$deserializer") { deserializer.read(500, "<html>Bad Gateway</html>") }
            assertEquals(GreengrassV2Exception::class, ex::class)
            assertEquals("Failed to parse response as 'restJson1' error", ex.message)
            assertInstanceOf(Exception::class.java, ex.cause)
            assertNull(ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
            assertInstanceOf(HttpResponse::class.java, ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse])
        }
    }
}
