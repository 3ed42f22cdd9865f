// A plain local stand-in for the Greengrass V2 service, answering GETs from a seed file; it is not the service.
package greengrass.standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

private val mapper = ObjectMapper()

fun main(args: Array<String>) {
    val port = (args.getOrNull(0) ?: System.getenv("GREENGRASS_STANDIN_PORT") ?: "8089").toInt()
    val seedPath = args.getOrNull(1) ?: System.getenv("GREENGRASS_STANDIN_SEED") ?: "stubs/greengrass/seed.json"
    val seed = mapper.readTree(File(seedPath))

    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange -> exchange.use { answer(it, seed) } }
    server.start()
    println("Greengrass stand-in listening on http://127.0.0.1:$port")
}

/**
 * Answers any request with no credential or signature check, unlike the Greengrass V2 service,
 * which requires signed requests.
 */
private fun answer(exchange: HttpExchange, seed: JsonNode) {
    val path = exchange.requestURI.rawPath
    val query = exchange.requestURI.rawQuery
    val found = query?.let { seed.get("$path?$it") } ?: seed.get(path)

    exchange.responseHeaders.add("Content-Type", "application/json")
    val body = if (found != null) {
        found
    } else {
        exchange.responseHeaders.add("X-Amzn-ErrorType", "ResourceNotFoundException")
        mapper.createObjectNode().put("message", "No resource at $path")
    }
    val bytes = mapper.writeValueAsBytes(body)
    exchange.sendResponseHeaders(if (found != null) 200 else 404, bytes.size.toLong())
    exchange.responseBody.write(bytes)
}
