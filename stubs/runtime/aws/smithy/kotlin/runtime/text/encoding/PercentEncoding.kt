// Stand-in for the runtime package that the imports name: only the members this library calls.
package aws.smithy.kotlin.runtime.text.encoding

/** Leaves ASCII letters, digits, "-._~" and the characters in [kept] as they are; percent-encodes every other UTF-8 byte. */
class PercentEncoding private constructor(private val kept: String) {
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c.isLetterOrDigit() && c.code < 128 || c in "-._~" || c in kept) append(c) else append("%%%02X".format(c.code))
        }
    }

    companion object {
        val Path = PercentEncoding("!$&'()*+,;=:@")

        // One path segment or query value: "/", "?", "&", "=" and "+" are encoded, ":" stays readable.
        val SmithyLabel = PercentEncoding(":")
    }
}
