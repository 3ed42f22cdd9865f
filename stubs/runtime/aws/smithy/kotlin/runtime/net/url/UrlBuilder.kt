// Stand-in for the runtime package that the imports name: only the members this library calls.
package aws.smithy.kotlin.runtime.net.url

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/** Renders as the request's path and query, for example "/tags/a%2Fb?maxResults=1". */
class UrlBuilder {
    val path: PathBuilder = PathBuilder()
    val parameters: QueryBuilder = QueryBuilder()

    override fun toString(): String = path.toString() + parameters.toString()

    class PathBuilder {
        private val segments = mutableListOf<String>()

        fun encodedSegments(block: MutableList<String>.() -> Unit) {
            segments.block()
        }

        override fun toString(): String = segments.joinToString("/", prefix = "/")
    }

    class QueryBuilder {
        private val encoded = mutableListOf<String>()

        fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
            DecodedParameters(encoding).block()
        }

        inner class DecodedParameters(private val encoding: PercentEncoding) {
            fun add(name: String, value: String) {
                encoded.add(encoding.encode(name) + "=" + encoding.encode(value))
            }
        }

        override fun toString(): String = if (encoded.isEmpty()) "" else encoded.joinToString("&", prefix = "?")
    }
}
