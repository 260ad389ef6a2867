// Stands in for Google Drive API v3 (https://www.googleapis.com/drive/v3 and its /upload
// address), which can't be had here: an in-memory file store on the loopback address with the
// calls that org.welvitra.diary.core.component.drive.GoogleDriveApi makes (resumable create,
// upload of the bytes in one request or in Content-Range chunks, look-up by file name, download
// with alt=media, delete). Files are kept per account, the middle part of a bearer token
// "<provider>.<accountKey>.<random>"; any other token is refused with 401. Files created in
// "appDataFolder" are found only when that space is searched, as on the service.
// start() listens on a free port and points the program at it (system property
// diary.endpoint.googledrive, read by GoogleDriveApi in place of https://www.googleapis.com).
package servers.googledrive

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import servers.LoopbackServer
import servers.accountOfToken
import servers.reply
import servers.queryParameters

object GoogleDriveServer : LoopbackServer("diary.endpoint.googledrive") {

    class DriveFile(val id: String, val name: String, val parents: List<String>, val mimeType: String, val bytes: ByteArray)

    private class Session(val account: String, val name: String, val parents: List<String>, val mimeType: String) {
        val received = ByteArrayOutputStream()
    }

    private val files = HashMap<String, LinkedHashMap<String, DriveFile>>()
    private val sessions = HashMap<String, Session>()

    /** The account's files, in the order they were made. */
    @Synchronized
    fun files(account: String): List<DriveFile> = files[account]?.values?.toList().orEmpty()

    @Synchronized
    override fun handle(ex: HttpExchange) {
        val account = ex.accountOfToken()
            ?: return ex.reply(401, error(401, "authError", "Request had invalid authentication credentials."))
        val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val query = ex.queryParameters()
        val own = files.getOrPut(account) { LinkedHashMap() }
        when {
            path == listOf("upload", "drive", "v3", "files") && query["upload_id"] == null && ex.requestMethod == "POST" -> {
                // Only resumable uploads are taken here. Drive also accepts uploadType=media and
                // multipart for creating a file, but here they get 400.
                if (query["uploadType"] != "resumable") return ex.reply(400, error(400, "invalid", "Invalid Value: uploadType"))
                val metadata = ex.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject }
                val name = metadata?.get("name")?.jsonPrimitive?.content ?: "Untitled"
                val parents = metadata?.get("parents")?.jsonArray?.map { it.jsonPrimitive.content } ?: listOf("root")
                val id = UUID.randomUUID().toString().replace("-", "")
                sessions[id] = Session(account, name, parents, ex.requestHeaders.getFirst("X-Upload-Content-Type") ?: "application/octet-stream")
                ex.responseHeaders.add("Location", "$baseUrl/upload/drive/v3/files?uploadType=resumable&upload_id=$id")
                ex.reply(200, "")
            }
            path == listOf("upload", "drive", "v3", "files") && (ex.requestMethod == "PUT" || ex.requestMethod == "POST") -> {
                val session = sessions[query["upload_id"]]?.takeIf { it.account == account }
                    ?: return ex.reply(404, error(404, "notFound", "Upload session not found."))
                val bytes = ex.requestBody.readBytes()
                // "bytes <first>-<last>/<total>": a chunk, answered 308 with the stored range until the last one.
                val range = ex.requestHeaders.getFirst("Content-Range")?.let { Regex("bytes (\\d+)-(\\d+)/(\\d+)").matchEntire(it) }?.groupValues
                if (range != null && range[1].toLong() != session.received.size().toLong()) {
                    return ex.reply(400, error(400, "badContent", "Chunk does not start where the upload stands."))
                }
                session.received.write(bytes)
                if (range != null && session.received.size().toLong() < range[3].toLong()) {
                    ex.responseHeaders.add("Range", "bytes=0-${session.received.size() - 1}")
                    return ex.reply(308, "")
                }
                sessions.remove(query["upload_id"])
                val file = DriveFile(UUID.randomUUID().toString().replace("-", ""), session.name, session.parents, session.mimeType, session.received.toByteArray())
                own[file.id] = file
                ex.reply(200, buildJsonObject {
                    put("kind", "drive#file"); put("id", file.id); put("name", file.name); put("mimeType", file.mimeType)
                }.toString())
            }
            path == listOf("drive", "v3", "files") && ex.requestMethod == "GET" -> {
                // Only a query of the one form name = '<text>' is read, with \' for a quote.
                // Anything else in Drive's query language, such as and, contains or trashed, gives
                // 400 here.
                val name = query["q"]?.let { Regex("name\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'").matchEntire(it.trim()) }?.groupValues?.get(1)?.replace("\\'", "'")
                if (query["q"] != null && name == null) return ex.reply(400, error(400, "invalid", "Invalid Value"))
                val spaces = query["spaces"]?.split(',') ?: listOf("drive")
                val found = own.values.filter { name == null || it.name == name }
                    .filter { (if ("appDataFolder" in it.parents) "appDataFolder" else "drive") in spaces }
                // Every match comes in one answer with id, name and size, whatever fields asks
                // for, and with no nextPageToken. Drive pages its lists and leaves size out unless
                // fields names it.
                ex.reply(200, buildJsonObject {
                    put("files", buildJsonArray {
                        found.forEach { add(buildJsonObject { put("id", it.id); put("name", it.name); put("size", it.bytes.size.toString()) }) }
                    })
                }.toString())
            }
            path.size == 4 && path.take(3) == listOf("drive", "v3", "files") -> {
                val file = own[path[3]] ?: return ex.reply(404, error(404, "notFound", "File not found: ${path[3]}."))
                when (ex.requestMethod) {
                    "GET" -> if (query["alt"] == "media") {
                        ex.reply(200, file.mimeType, file.bytes)
                    } else {
                        ex.reply(200, buildJsonObject { put("kind", "drive#file"); put("id", file.id); put("name", file.name); put("mimeType", file.mimeType) }.toString())
                    }
                    "DELETE" -> {
                        own.remove(file.id)
                        ex.reply(204, "")
                    }
                    else -> ex.reply(405, error(405, "httpMethodNotAllowed", "Method not allowed"))
                }
            }
            else -> ex.reply(404, error(404, "notFound", "Not Found"))
        }
    }

    private fun error(code: Int, reason: String, message: String) = buildJsonObject {
        put("error", buildJsonObject {
            put("code", code)
            put("message", message)
            put("errors", buildJsonArray { add(buildJsonObject { put("domain", "global"); put("reason", reason); put("message", message) }) })
        })
    }.toString()
}
