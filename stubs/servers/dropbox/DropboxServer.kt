// Stands in for the Dropbox API v2 (https://api.dropboxapi.com/2 and https://content.dropboxapi.com/2),
// which can't be had here: an in-memory file store on the loopback address, both hosts in one, with
// the calls that org.welvitra.diary.core.component.drive.DropboxApi makes (files/upload of the bytes
// to a path, overwriting a file there and keeping its id; files/download and files/delete_v2 by path
// or "id:..."; a missing file is 409 path/not_found). Files are kept per account, the middle part of
// a bearer token "<provider>.<accountKey>.<random>"; any other token is refused with 401.
// start() listens on a free port and points the program at it (system property
// diary.endpoint.dropbox, read by DropboxApi in place of both hosts).
package servers.dropbox

import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import servers.LoopbackServer
import servers.accountOfToken
import servers.reply

object DropboxServer : LoopbackServer("diary.endpoint.dropbox") {

    class DropboxFile(val id: String, val path: String, var bytes: ByteArray)

    private val files = HashMap<String, LinkedHashMap<String, DropboxFile>>()

    /** The account's files, in the order they were made. */
    @Synchronized
    fun files(account: String): List<DropboxFile> = files[account]?.values?.toList().orEmpty()

    @Synchronized
    override fun handle(ex: HttpExchange) {
        val account = ex.accountOfToken()
            ?: return ex.reply(401, error("invalid_access_token/", buildJsonObject { put(".tag", "invalid_access_token") }))
        val own = files.getOrPut(account) { LinkedHashMap() }
        // files/upload and files/download take their argument in the Dropbox-API-Arg header, files/delete_v2 in the body.
        val argument = (if (ex.requestURI.path == "/2/files/delete_v2") ex.requestBody.readBytes().decodeToString() else ex.requestHeaders.getFirst("Dropbox-API-Arg"))
            ?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
        val path = argument?.get("path")?.jsonPrimitive?.content
            ?: return ex.replyText(400, "Error in call to API function \"${ex.requestURI.path.removePrefix("/2/")}\": missing or invalid argument \"path\"")
        val found = own.values.find { if (path.startsWith("id:")) it.id == path else it.path.equals(path, ignoreCase = true) }
        when (ex.requestURI.path) {
            "/2/files/upload" -> {
                val bytes = ex.requestBody.readBytes()
                // The program uploads with mode overwrite: a file at that path gets the new bytes and keeps its id.
                val file = found?.apply { this.bytes = bytes } ?: DropboxFile("id:" + UUID.randomUUID().toString().replace("-", ""), path, bytes).also { own[it.id] = it }
                ex.reply(200, metadata(file).toString())
            }
            "/2/files/download" -> {
                if (found == null) return ex.reply(409, notFound())
                ex.responseHeaders.add("Dropbox-API-Result", metadata(found).toString())
                ex.reply(200, "application/octet-stream", found.bytes)
            }
            "/2/files/delete_v2" -> {
                if (found == null) return ex.reply(409, notFound())
                own.remove(found.id)
                ex.reply(200, buildJsonObject { put("metadata", metadata(found)) }.toString())
            }
            else -> ex.replyText(404, "Unknown API function: \"${ex.requestURI.path}\"")
        }
    }

    private fun metadata(file: DropboxFile): JsonObject = buildJsonObject {
        put(".tag", "file"); put("name", file.path.substringAfterLast('/')); put("id", file.id)
        put("path_lower", file.path.lowercase()); put("path_display", file.path); put("size", file.bytes.size)
    }

    private fun notFound() = error("path/not_found/", buildJsonObject { put(".tag", "path"); put("path", buildJsonObject { put(".tag", "not_found") }) })

    private fun error(summary: String, error: JsonObject) =
        buildJsonObject { put("error_summary", summary); put("error", error) }.toString()

    private fun HttpExchange.replyText(status: Int, text: String) = reply(status, text, "text/plain; charset=utf-8")
}
