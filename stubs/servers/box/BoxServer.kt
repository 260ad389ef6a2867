// Stands in for the Box API 2.0 (https://api.box.com/2.0 and its upload host
// https://upload.box.com/api/2.0), which can't be had here: an in-memory file store on the loopback
// address, both hosts in one, with the calls that org.welvitra.diary.core.component.drive.BoxApi
// makes (create of a folder, multipart upload of a file into a folder, download of a file's content,
// delete). Names are unique within a folder: a second one is refused with 409 item_name_in_use,
// naming the item that holds it; a missing parent folder or file is 404. Files are kept per account,
// the middle part of a bearer token "<provider>.<accountKey>.<random>"; any other token is refused
// with 401. Each account's root folder has id "0".
// start() listens on a free port and points the program at it (system property
// diary.endpoint.box, read by BoxApi in place of both hosts).
package servers.box

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import servers.LoopbackServer
import servers.accountOfToken
import servers.formParts
import servers.reply

object BoxServer : LoopbackServer("diary.endpoint.box") {

    /** A folder (bytes null) or a file in the folder [parentId]. */
    class Item(val id: String, val name: String, val parentId: String, val bytes: ByteArray?) {
        val type get() = if (bytes == null) "folder" else "file"
    }

    private val items = HashMap<String, LinkedHashMap<String, Item>>()
    private var lastId = 1000L

    /** The account's folders and files, in the order they were made. */
    @Synchronized
    fun items(account: String): List<Item> = items[account]?.values?.toList().orEmpty()

    @Synchronized
    override fun handle(ex: HttpExchange) {
        val account = ex.accountOfToken()
            ?: return ex.reply(401, error(401, "unauthorized", "Unauthorized"))
        val own = items.getOrPut(account) { LinkedHashMap() }
        val path = ex.requestURI.path
        val file = Regex("/2\\.0/files/([^/]+)(/content)?").matchEntire(path)?.groupValues
        when {
            path == "/2.0/folders" && ex.requestMethod == "POST" -> {
                val body = runCatching { Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()
                create(ex, own, body?.get("name")?.jsonPrimitive?.content, body?.get("parent")?.jsonObject?.get("id")?.jsonPrimitive?.content, null)
            }
            path == "/api/2.0/files/content" && ex.requestMethod == "POST" -> {
                val parts = ex.formParts()
                val attributes = parts.find { it.name == "attributes" }?.let { runCatching { Json.parseToJsonElement(it.bytes.decodeToString()).jsonObject }.getOrNull() }
                val content = parts.find { it.fileName != null } ?: return ex.reply(400, error(400, "bad_request", "The file part is missing."))
                create(ex, own, attributes?.get("name")?.jsonPrimitive?.content, attributes?.get("parent")?.jsonObject?.get("id")?.jsonPrimitive?.content, content.bytes)
            }
            file != null -> {
                val found = own[file[1]]?.takeIf { it.bytes != null } ?: return ex.reply(404, error(404, "not_found", "Not Found"))
                when {
                    file[2] == "/content" && ex.requestMethod == "GET" -> {
                        ex.reply(200, "application/octet-stream", found.bytes!!)
                    }
                    file[2].isEmpty() && ex.requestMethod == "DELETE" -> {
                        own.remove(found.id)
                        ex.reply(204, "")
                    }
                    else -> ex.reply(405, error(405, "method_not_allowed", "Method Not Allowed"))
                }
            }
            else -> ex.reply(404, error(404, "not_found", "Not Found"))
        }
    }

    /** Makes a folder ([bytes] null, answered as itself) or a file (answered in an entries list) named [name] in [parentId]. */
    private fun create(ex: HttpExchange, own: LinkedHashMap<String, Item>, name: String?, parentId: String?, bytes: ByteArray?) {
        if (name.isNullOrEmpty() || parentId == null) return ex.reply(400, error(400, "bad_request", "A name and a parent id are required."))
        if (parentId != "0" && own[parentId]?.type != "folder") return ex.reply(404, error(404, "not_found", "Not Found"))
        own.values.find { it.parentId == parentId && it.name == name }?.let { held ->
            return ex.reply(409, buildJsonObject {
                put("type", "error"); put("status", 409); put("code", "item_name_in_use")
                put("message", "Item with the same name already exists")
                put("context_info", buildJsonObject { put("conflicts", buildJsonArray { add(itemJson(held)) }) })
            }.toString())
        }
        val item = Item((++lastId).toString(), name, parentId, bytes).also { own[it.id] = it }
        ex.reply(201, if (bytes == null) itemJson(item).toString() else buildJsonObject {
            put("total_count", 1); put("entries", buildJsonArray { add(itemJson(item)) })
        }.toString())
    }

    private fun itemJson(item: Item): JsonObject = buildJsonObject {
        put("type", item.type); put("id", item.id); put("name", item.name)
        item.bytes?.let { put("size", it.size) }
        put("parent", buildJsonObject { put("type", "folder"); put("id", item.parentId) })
    }

    private fun error(status: Int, code: String, message: String) = buildJsonObject {
        put("type", "error"); put("status", status); put("code", code); put("message", message)
    }.toString()
}
