// Stands in for the OneDrive part of Microsoft Graph v1.0 (https://graph.microsoft.com/v1.0/me/drive),
// which can't be had here: an in-memory file store on the loopback address with the calls that
// org.welvitra.diary.core.component.drive.OneDriveApi makes (the app folder "approot", upload by
// name into it in one PUT or through an upload session, download of an item's content, delete).
// Files are kept per account, the middle part of a bearer token "<provider>.<accountKey>.<random>";
// any other token is refused with 401. An upload under a name the folder holds replaces that
// file's bytes and keeps its id. An upload session's address needs no token, as OneDriveApi sends
// none to it.
// start() listens on a free port and points the program at it (system property
// diary.endpoint.onedrive, read by OneDriveApi in place of https://graph.microsoft.com).
package servers.onedrive

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import servers.LoopbackServer
import servers.accountOfToken
import servers.reply

object OneDriveServer : LoopbackServer("diary.endpoint.onedrive") {

    class Item(val id: String, val name: String, var bytes: ByteArray)

    private class Session(val account: String, val name: String) {
        val received = ByteArrayOutputStream()
    }

    private val items = HashMap<String, LinkedHashMap<String, Item>>()
    private val sessions = HashMap<String, Session>()

    /** The files in the account's app folder, in the order they were made. */
    @Synchronized
    fun items(account: String): List<Item> = items[account]?.values?.toList().orEmpty()

    @Synchronized
    override fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        if (path.startsWith("/uploadSession/")) return uploadToSession(ex, path.removePrefix("/uploadSession/"))
        val account = ex.accountOfToken()
            ?: return ex.reply(401, error("InvalidAuthenticationToken", "Access token is empty or invalid."))
        val own = items.getOrPut(account) { LinkedHashMap() }
        val byName = Regex("/v1\\.0/me/drive/special/approot:/(.+):/(content|createUploadSession)").matchEntire(path)?.groupValues
        val byId = Regex("/v1\\.0/me/drive/items/([^/]+)(/content)?").matchEntire(path)?.groupValues
        when {
            path == "/v1.0/me/drive/special/approot" && ex.requestMethod == "GET" -> ex.reply(200, buildJsonObject {
                put("id", "approot"); put("name", "approot"); put("folder", buildJsonObject { put("childCount", own.size) })
            }.toString())
            byName?.get(2) == "content" && ex.requestMethod == "PUT" -> store(ex, own, decode(byName[1]), ex.requestBody.readBytes())
            byName?.get(2) == "createUploadSession" && ex.requestMethod == "POST" -> {
                val id = newId()
                sessions[id] = Session(account, decode(byName[1]))
                ex.reply(200, buildJsonObject {
                    put("uploadUrl", "$baseUrl/uploadSession/$id"); put("nextExpectedRanges", buildJsonArray { add("0-") })
                }.toString())
            }
            byId != null -> {
                val item = own[byId[1]] ?: return ex.reply(404, error("itemNotFound", "The resource could not be found."))
                when {
                    byId[2] == "/content" && ex.requestMethod == "GET" -> {
                        ex.reply(200, "application/octet-stream", item.bytes)
                    }
                    byId[2].isEmpty() && ex.requestMethod == "DELETE" -> {
                        own.remove(item.id)
                        ex.reply(204, "")
                    }
                    else -> ex.reply(405, error("methodNotAllowed", "Method not allowed."))
                }
            }
            else -> ex.reply(404, error("itemNotFound", "The resource could not be found."))
        }
    }

    /** A chunk "bytes <first>-<last>/<total>" of a session's upload: 202 until the last, which makes the file. */
    private fun uploadToSession(ex: HttpExchange, id: String) {
        val session = sessions[id] ?: return ex.reply(404, error("itemNotFound", "Upload session not found."))
        val range = ex.requestHeaders.getFirst("Content-Range")?.let { Regex("bytes (\\d+)-(\\d+)/(\\d+)").matchEntire(it) }?.groupValues
            ?: return ex.reply(400, error("invalidRequest", "Content-Range is missing or invalid."))
        if (ex.requestMethod != "PUT") return ex.reply(405, error("methodNotAllowed", "Method not allowed."))
        if (range[1].toLong() != session.received.size().toLong()) {
            return ex.reply(416, error("invalidRange", "The chunk does not start where the upload stands."))
        }
        session.received.write(ex.requestBody.readBytes())
        if (session.received.size().toLong() < range[3].toLong()) {
            return ex.reply(202, buildJsonObject {
                put("nextExpectedRanges", buildJsonArray { add("${session.received.size()}-") })
            }.toString())
        }
        sessions.remove(id)
        store(ex, items.getOrPut(session.account) { LinkedHashMap() }, session.name, session.received.toByteArray())
    }

    /** Puts the bytes under [name] in the app folder: a new file (201) or the one of that name replaced (200). */
    private fun store(ex: HttpExchange, own: LinkedHashMap<String, Item>, name: String, bytes: ByteArray) {
        val existing = own.values.find { it.name == name }
        val item = existing?.apply { this.bytes = bytes } ?: Item(newId(), name, bytes).also { own[it.id] = it }
        ex.reply(if (existing != null) 200 else 201, itemJson(item).toString())
    }

    private fun itemJson(item: Item): JsonObject = buildJsonObject {
        put("id", item.id); put("name", item.name); put("size", item.bytes.size)
        put("file", buildJsonObject { put("mimeType", "application/octet-stream") })
    }

    private fun decode(segment: String) = URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8")

    private fun newId() = UUID.randomUUID().toString().replace("-", "").uppercase()

    private fun error(code: String, message: String) =
        buildJsonObject { put("error", buildJsonObject { put("code", code); put("message", message) }) }.toString()
}
