/*
 * Converts a ListInstalledComponents HTTP response into either a thrown GreengrassV2Exception or
 * populated fields on a response builder. The error path reads the body once, rebuilds the call
 * around those buffered bytes, parses the restJson1 error code, and picks a deserializer for that
 * code. The success path walks the JSON object field by field, filling installedComponents and
 * nextToken and skipping any other field.
 */
package aws.sdk.kotlin.services.greengrassv2.transform

import aws.sdk.kotlin.services.greengrassv2.model.GreengrassV2Exception
import aws.sdk.kotlin.services.greengrassv2.model.InstalledComponent
import aws.sdk.kotlin.services.greengrassv2.model.ListInstalledComponentsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListInstalledComponentsError(context: ExecutionContext, call: HttpCall): Nothing {
    val baseErrorResponse = call.response
    val errorPayload = baseErrorResponse.body.readAll()
    // readAll drains the body stream, so the response is rebuilt around the buffered bytes,
    // letting the per-code deserializers read the same payload again.
    val wrappedResponse = baseErrorResponse.withPayload(errorPayload)
    val errorCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(baseErrorResponse.headers, errorPayload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, no error code is available, so a generic exception
        // wraps the parse failure and gets metadata with null details.
        val err = GreengrassV2Exception("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }
    
    // Selects the exception by error code: "ValidationException" goes to
    // ValidationExceptionDeserializer, while an unlisted code such as "ConflictException" becomes
    // a plain GreengrassV2Exception carrying only the parsed message.
    val exception: GreengrassV2Exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, errorCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, errorCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, errorCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, errorCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, errorCall)
        else -> GreengrassV2Exception(errorDetails.message)
    }

    // Metadata from the response and parsed details is attached in every branch, including the
    // generic fallback.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    // The return type Nothing means callers can rely on this function never returning normally.
    throw exception
}

internal fun deserializeListInstalledComponentsOperationBody(builder: ListInstalledComponentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val INSTALLEDCOMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("installedComponents"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTALLEDCOMPONENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // The descriptors are rebuilt on every call, and their indexes are what findNextFieldIndex
    // reports for the matching JSON keys.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null, which means the object has no more fields,
        // so the keys may arrive in any order.
        loop@while(true) {
            when (findNextFieldIndex()) {
                INSTALLEDCOMPONENTS_DESCRIPTOR.index -> builder.installedComponents = deserializer.deserializeList(INSTALLEDCOMPONENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<InstalledComponent>()
                    while (hasNextElement()) {
                        // Null elements are consumed with deserializeNull and dropped, so [a,
                        // null, b] yields a two-element list.
                        val el0 = if (nextHasValue()) deserializeInstalledComponentDocument(deserializer) else { deserializeNull(); null }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Stops the loop once the object is exhausted; unknown keys reach the else branch
                // and are skipped rather than failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
