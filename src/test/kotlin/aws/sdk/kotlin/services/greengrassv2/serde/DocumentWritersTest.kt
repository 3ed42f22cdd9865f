/*
 * Runs document writers against a JsonSerializer and compares the exact JSON text. The cases cover
 * maps, an empty list, a single member and a deeply nested tree of Lambda parameters. Key order,
 * the lack of whitespace and the enum wire strings are all part of each expected string.
 */
package aws.sdk.kotlin.services.greengrassv2.serde

import aws.sdk.kotlin.services.greengrassv2.model.ComponentCandidate
import aws.sdk.kotlin.services.greengrassv2.model.ComponentConfigurationUpdate
import aws.sdk.kotlin.services.greengrassv2.model.DisassociateClientDeviceFromCoreDeviceEntry
import aws.sdk.kotlin.services.greengrassv2.model.LambdaContainerParams
import aws.sdk.kotlin.services.greengrassv2.model.LambdaDeviceMount
import aws.sdk.kotlin.services.greengrassv2.model.LambdaEventSource
import aws.sdk.kotlin.services.greengrassv2.model.LambdaEventSourceType
import aws.sdk.kotlin.services.greengrassv2.model.LambdaExecutionParameters
import aws.sdk.kotlin.services.greengrassv2.model.LambdaFilesystemPermission
import aws.sdk.kotlin.services.greengrassv2.model.LambdaInputPayloadEncodingType
import aws.sdk.kotlin.services.greengrassv2.model.LambdaIsolationMode
import aws.sdk.kotlin.services.greengrassv2.model.LambdaLinuxProcessParams
import aws.sdk.kotlin.services.greengrassv2.model.LambdaVolumeMount
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DocumentWritersTest {
    /**
     * Runs one writer function on a fresh serializer and decodes the bytes as a String. Writers
     * are passed as function references, such as ::serializeComponentCandidateDocument.
     */
    private fun <T> json(input: T, write: (Serializer, T) -> Unit): String {
        val serializer = JsonSerializer()
        write(serializer, input)
        return String(serializer.toByteArray())
    }

    @Test
    fun `component candidate`() {
        val input = ComponentCandidate {
            componentName = "a"
            componentVersion = "1.0.0"
            // mapOf keeps insertion order, so b is expected before c in the written object.
            versionRequirements = mapOf("b" to ">=2.0.0", "c" to "<3")
        }
        assertEquals(
            """{"componentName":"a","componentVersion":"1.0.0","versionRequirements":{"b":">=2.0.0","c":"<3"}}""",
            json(input, ::serializeComponentCandidateDocument),
        )
    }

    @Test
    fun `configuration update with an empty reset list`() {
        // The empty reset list must still be written as [], and merge is written as the JSON
        // string "{}", not as an object.
        val input = ComponentConfigurationUpdate { merge = "{}"; reset = emptyList() }
        assertEquals("""{"merge":"{}","reset":[]}""", json(input, ::serializeComponentConfigurationUpdateDocument))
    }

    @Test
    fun `disassociate entry`() {
        val input = DisassociateClientDeviceFromCoreDeviceEntry { thingName = "thing-1" }
        assertEquals("""{"thingName":"thing-1"}""", json(input, ::serializeDisassociateClientDeviceFromCoreDeviceEntryDocument))
    }

    @Test
    fun `lambda execution parameters with nested process, container, volume and device documents`() {
        val input = LambdaExecutionParameters {
            // Enum members map to wire strings that differ from their Kotlin names: PubSub becomes
            // PUB_SUB, Binary becomes binary and Rw becomes rw, while NoContainer stays
            // NoContainer.
            eventSources = listOf(LambdaEventSource { topic = "t/1"; type = LambdaEventSourceType.PubSub })
            maxQueueSize = 1
            maxInstancesCount = 2
            maxIdleTimeInSeconds = 3
            timeoutInSeconds = 4
            statusTimeoutInSeconds = 5
            pinned = true
            inputPayloadEncodingType = LambdaInputPayloadEncodingType.Binary
            execArgs = listOf("-v")
            environmentVariables = mapOf("K" to "V")
            linuxProcessParams = LambdaLinuxProcessParams {
                isolationMode = LambdaIsolationMode.NoContainer
                containerParams = LambdaContainerParams {
                    // The Kotlin members memorySizeInKb and mountRoSysfs are written under the
                    // keys memorySizeInKB and mountROSysfs.
                    memorySizeInKb = 2048
                    // A false Boolean is still written rather than omitted, as is addGroupOwner =
                    // false in the volume mount test.
                    mountRoSysfs = false
                    volumes = listOf(LambdaVolumeMount { sourcePath = "/s"; destinationPath = "/d" })
                    devices = listOf(LambdaDeviceMount { path = "/dev/x"; permission = LambdaFilesystemPermission.Rw; addGroupOwner = true })
                }
            }
        }
        // Nested documents appear inline, in the order each writer emits its keys. isolationMode
        // comes before containerParams because serializeLambdaLinuxProcessParamsDocument writes
        // them in that order.
        val expected = """{"eventSources":[{"topic":"t/1","type":"PUB_SUB"}],"maxQueueSize":1,"maxInstancesCount":2,""" +
            """"maxIdleTimeInSeconds":3,"timeoutInSeconds":4,"statusTimeoutInSeconds":5,"pinned":true,""" +
            """"inputPayloadEncodingType":"binary","execArgs":["-v"],"environmentVariables":{"K":"V"},""" +
            """"linuxProcessParams":{"isolationMode":"NoContainer","containerParams":{"memorySizeInKB":2048,"mountROSysfs":false,""" +
            """"volumes":[{"sourcePath":"/s","destinationPath":"/d"}],"devices":[{"path":"/dev/x","permission":"rw","addGroupOwner":true}]}}}"""
        assertEquals(expected, json(input, ::serializeLambdaExecutionParametersDocument))
    }

    @Test
    fun `volume mount with permission and group owner`() {
        val input = LambdaVolumeMount {
            sourcePath = "/a"
            destinationPath = "/b"
            // Ro is written as "ro", and the false addGroupOwner is still emitted.
            permission = LambdaFilesystemPermission.Ro
            addGroupOwner = false
        }
        assertEquals(
            """{"sourcePath":"/a","destinationPath":"/b","permission":"ro","addGroupOwner":false}""",
            json(input, ::serializeLambdaVolumeMountDocument),
        )
    }
}
