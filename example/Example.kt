/*
 * Runs a fixed series of Greengrass V2 read calls against a plain HTTP endpoint and prints chosen
 * fields of each reply. Each call does three things in order. It builds a request model, turns it
 * into an HttpRequestBuilder with that operation's serializer, and passes the builder to send.
 * send makes a blocking GET with the JDK client and hands the raw reply to the matching
 * deserializer. The calls share one HttpClient and run one after another, so an uncaught exception
 * stops every call after it. The last two blocks test failure paths: an unknown deployment id, and
 * a describe request with no arn.
 */
package example

import aws.sdk.kotlin.services.greengrassv2.model.DescribeComponentRequest
import aws.sdk.kotlin.services.greengrassv2.model.GetDeploymentRequest
import aws.sdk.kotlin.services.greengrassv2.model.GetServiceRoleForAccountRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListClientDevicesAssociatedWithCoreDeviceRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListComponentVersionsRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListInstalledComponentsRequest
import aws.sdk.kotlin.services.greengrassv2.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.greengrassv2.model.ResourceNotFoundException
import aws.sdk.kotlin.services.greengrassv2.serde.DescribeComponentOperationDeserializer
import aws.sdk.kotlin.services.greengrassv2.serde.DescribeComponentOperationSerializer
import aws.sdk.kotlin.services.greengrassv2.serde.GetDeploymentOperationDeserializer
import aws.sdk.kotlin.services.greengrassv2.serde.GetDeploymentOperationSerializer
import aws.sdk.kotlin.services.greengrassv2.serde.GetServiceRoleForAccountOperationDeserializer
import aws.sdk.kotlin.services.greengrassv2.serde.GetServiceRoleForAccountOperationSerializer
import aws.sdk.kotlin.services.greengrassv2.serde.ListClientDevicesAssociatedWithCoreDeviceOperationDeserializer
import aws.sdk.kotlin.services.greengrassv2.serde.ListClientDevicesAssociatedWithCoreDeviceOperationSerializer
import aws.sdk.kotlin.services.greengrassv2.serde.ListComponentVersionsOperationDeserializer
import aws.sdk.kotlin.services.greengrassv2.serde.ListComponentVersionsOperationSerializer
import aws.sdk.kotlin.services.greengrassv2.serde.ListInstalledComponentsOperationDeserializer
import aws.sdk.kotlin.services.greengrassv2.serde.ListInstalledComponentsOperationSerializer
import aws.sdk.kotlin.services.greengrassv2.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.greengrassv2.serde.ListTagsForResourceOperationSerializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/**
 * The version ARN is built by appending ":versions:1.0.0" to COMPONENT_ARN, so changing
 * COMPONENT_ARN changes both constants. DescribeComponent and ListTagsForResource use the version
 * form, and ListComponentVersions uses the bare form.
 */
private const val COMPONENT_ARN = "arn:aws:greengrass:us-east-1:123456789012:components:com.example.HelloWorld"
private const val COMPONENT_VERSION_ARN = "$COMPONENT_ARN:versions:1.0.0"
private const val DEPLOYMENT_ID = "a1b2c3d4-5678-90ab-cdef-EXAMPLE11111"
private const val CORE_DEVICE = "MyGreengrassCore"

/**
 * One JDK client is created when the file loads, and every send call reuses it.
 */
private val client = HttpClient.newHttpClient()

/**
 * Sends a serialized request and deserializes the reply into T. Only the builder's url reaches the
 * wire, and the request always goes out as GET.
 */
private fun <T> send(endpoint: String, request: HttpRequestBuilder, deserializer: HttpDeserializer.NonStreaming<T>): T {
    // The endpoint is put verbatim in front of the url's string form, with no separator added.
    // client.send blocks until the whole body has been read into a byte array.
    val answer = client.send(HttpRequest.newBuilder(URI.create(endpoint + request.url.toString())).GET().build(), BodyHandlers.ofByteArray())
    val bytes = answer.body()
    // Headers keeps only the first value for each name, so a header that is sent several times
    // loses its later values.
    val headers = Headers(answer.headers().map().mapValues { it.value.first() })
    // The HttpCall pairs the original builder with a response rebuilt from the JDK reply. This
    // gives the deserializer the status code, headers and body in the runtime's own types.
    val call = HttpCall(request, HttpResponse(HttpStatusCode(answer.statusCode()), headers, HttpBody.Bytes(bytes)))
    // An empty body is passed as null rather than as an empty array. This uses a fresh
    // ExecutionContext, not the one main builds.
    return deserializer.deserialize(ExecutionContext(), call, bytes.takeIf { it.isNotEmpty() })
}

fun main(args: Array<String>) {
    // The endpoint comes from the first command-line argument, then from GREENGRASS_ENDPOINT, then
    // from the local default on port 8089.
    val endpoint = args.getOrNull(0) ?: System.getenv("GREENGRASS_ENDPOINT") ?: "http://127.0.0.1:8089"
    // This single context is passed to every serializer call below.
    val context = ExecutionContext()

    val describeRequest = DescribeComponentRequest { arn = COMPONENT_VERSION_ARN }
    val component = send(endpoint, DescribeComponentOperationSerializer().serialize(context, describeRequest), DescribeComponentOperationDeserializer())
    // The ?. chains print null for any absent nested field instead of failing.
    println("DescribeComponent: ${component.componentName} ${component.componentVersion} ${component.status?.componentState?.value} created=${component.creationTimestamp}")
    println("  publisher=${component.publisher} platforms=${component.platforms?.map { it.name }} tags=${component.tags}")

    val deploymentRequest = GetDeploymentRequest { deploymentId = DEPLOYMENT_ID }
    val deployment = send(endpoint, GetDeploymentOperationSerializer().serialize(context, deploymentRequest), GetDeploymentOperationDeserializer())
    println("GetDeployment: ${deployment.deploymentId} ${deployment.deploymentName} ${deployment.deploymentStatus?.value} target=${deployment.targetArn} latest=${deployment.latestForTarget}")
    // Each entry of the components map prints as name@version, with the version taken from its
    // ComponentDeploymentSpecification.
    println("  components=${deployment.components?.map { (name, spec) -> "$name@${spec.componentVersion}" }}")
    val policies = deployment.deploymentPolicies
    println("  failureHandling=${policies?.failureHandlingPolicy?.value} update=${policies?.componentUpdatePolicy?.action?.value}/${policies?.componentUpdatePolicy?.timeoutInSeconds}s")
    val job = deployment.iotJobConfiguration
    println("  iotJob=${deployment.iotJobId} rollout=${job?.jobExecutionsRolloutConfig?.maximumPerMinute}/min abortCriteria=${job?.abortConfig?.criteriaList?.size}")

    val roleRequest = GetServiceRoleForAccountRequest { }
    val role = send(endpoint, GetServiceRoleForAccountOperationSerializer().serialize(context, roleRequest), GetServiceRoleForAccountOperationDeserializer())
    println("GetServiceRoleForAccount: ${role.roleArn} associatedAt=${role.associatedAt}")

    val clientDevicesRequest = ListClientDevicesAssociatedWithCoreDeviceRequest { coreDeviceThingName = CORE_DEVICE }
    val clientDevices = send(endpoint, ListClientDevicesAssociatedWithCoreDeviceOperationSerializer().serialize(context, clientDevicesRequest), ListClientDevicesAssociatedWithCoreDeviceOperationDeserializer())
    println("ListClientDevicesAssociatedWithCoreDevice: ${clientDevices.associatedClientDevices?.map { "${it.thingName} since ${it.associationTimestamp}" }}")

    val versionsRequest = ListComponentVersionsRequest { arn = COMPONENT_ARN }
    val versions = send(endpoint, ListComponentVersionsOperationSerializer().serialize(context, versionsRequest), ListComponentVersionsOperationDeserializer())
    println("ListComponentVersions: ${versions.componentVersions?.map { "${it.componentName}@${it.componentVersion}" }}")

    // Pages through the installed components one item at a time, because maxResults is 1. The
    // first request sends no token, and each later request sends the nextToken from the reply
    // before it. The loop stops at the first reply whose nextToken is null. For example, three
    // installed components served one per page print pages 1, 2 and 3.
    var token: String? = null
    var page = 1
    do {
        val installedRequest = ListInstalledComponentsRequest {
            coreDeviceThingName = CORE_DEVICE
            maxResults = 1
            nextToken = token
        }
        val installed = send(endpoint, ListInstalledComponentsOperationSerializer().serialize(context, installedRequest), ListInstalledComponentsOperationDeserializer())
        println("ListInstalledComponents page $page: ${installed.installedComponents?.map { "${it.componentName}@${it.componentVersion} ${it.lifecycleState?.value}" }} nextToken=${installed.nextToken}")
        token = installed.nextToken
        page++
    } while (token != null)

    val tagsRequest = ListTagsForResourceRequest { resourceArn = COMPONENT_VERSION_ARN }
    val tags = send(endpoint, ListTagsForResourceOperationSerializer().serialize(context, tagsRequest), ListTagsForResourceOperationDeserializer())
    println("ListTagsForResource: ${tags.tags}")

    // The unknown id is expected to make the deserializer throw ResourceNotFoundException, and the
    // error code is then read from the exception's metadata attributes. Any other exception type
    // is not caught and ends main.
    try {
        val missingRequest = GetDeploymentRequest { deploymentId = "no-such-deployment" }
        send(endpoint, GetDeploymentOperationSerializer().serialize(context, missingRequest), GetDeploymentOperationDeserializer())
        println("GetDeployment (missing id): unexpectedly found")
    } catch (e: ResourceNotFoundException) {
        println("GetDeployment (missing id): ${e.message} code=${e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode]}")
    }

    // Nothing is sent here, because only the serializer runs. The block expects it to throw
    // IllegalArgumentException when arn is unset.
    try {
        DescribeComponentOperationSerializer().serialize(context, DescribeComponentRequest { })
        println("DescribeComponent (no arn): unexpectedly serialized")
    } catch (e: IllegalArgumentException) {
        println("DescribeComponent (no arn): ${e.message}")
    }
}
