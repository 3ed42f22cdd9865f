package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.DescribeComponentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeComponentOperationDeserializer : HttpDeserializer.NonStreaming<DescribeComponentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeComponentResponse {
        val response = call.response
        // Any non-success status goes to the error path before the body is read as a response.
        if (!response.status.isSuccess()) throwDescribeComponentError(context, call, payload)

        val builder = DescribeComponentResponse.Builder()
        // With no payload, the builder keeps its defaults and a response is still built.
        if (payload != null) {
            deserializeDescribeComponentOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
