// Stands in for the pCloud API (https://api.pcloud.com and its European host https://eapi.pcloud.com),
// which can't be had here: an in-memory file store on the loopback address, both hosts in one, with
// the calls that org.welvitra.diary.core.component.drive.PCloudApi makes (uploadfile of a multipart
// file into a folder, replacing a file of that name there and keeping its id; getfilelink, whose
// host and path serve the file's bytes without a token; deletefile). Answers are HTTP 200 with a
// "result" code: 0 done, 2009 no such file, 2094 an invalid access token (the code PCloudApi names).
// Files are kept per account, the middle part of a bearer token "<provider>.<accountKey>.<random>";
// any other token gets 2094.
// start() listens on a free port and points the program at it (system property
// diary.endpoint.pcloud, read by UserScopeDependenciesInitializerImpl's pCloudApi in place of the
// stored region's host; PCloudApi takes the file link's scheme from it).
package servers.pcloud

import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import servers.LoopbackServer
import servers.accountOfToken
import servers.formParts
import servers.reply
import servers.queryParameters

object PCloudServer : LoopbackServer("diary.endpoint.pcloud") {

    class PCloudFile(val fileId: Long, val name: String, val folderId: Long, var bytes: ByteArray)

    private val files = HashMap<String, LinkedHashMap<Long, PCloudFile>>()
    /** file link path -> (account, file id) */
    private val links = HashMap<String, Pair<String, Long>>()
    private var lastId = 1000L

    /** The account's files, in the order they were made. */
    @Synchronized
    fun files(account: String): List<PCloudFile> = files[account]?.values?.toList().orEmpty()

    @Synchronized
    override fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        links[path]?.let { (account, fileId) ->
            val file = files[account]?.get(fileId) ?: return ex.reply(404, "")
            return ex.reply(200, "application/octet-stream", file.bytes)
        }
        val account = ex.accountOfToken()
            ?: return ex.reply(200, result(2094, "Invalid access token."))
        val own = files.getOrPut(account) { LinkedHashMap() }
        val query = ex.queryParameters()
        val found = query["fileid"]?.toLongOrNull()?.let { own[it] }
        when (path) {
            "/uploadfile" -> {
                val folderId = query["folderid"]?.toLongOrNull() ?: 0L
                val stored = ex.formParts().filter { it.fileName != null }.map { part ->
                    own.values.find { it.folderId == folderId && it.name == part.fileName }?.apply { bytes = part.bytes }
                        ?: PCloudFile(++lastId, part.fileName!!, folderId, part.bytes).also { own[it.fileId] = it }
                }
                ex.reply(200, buildJsonObject {
                    put("result", 0)
                    put("fileids", buildJsonArray { stored.forEach { add(it.fileId) } })
                    put("metadata", buildJsonArray { stored.forEach { add(metadata(it)) } })
                }.toString())
            }
            "/getfilelink" -> {
                if (found == null) return ex.reply(200, result(2009, "File not found."))
                val link = "/file/" + UUID.randomUUID().toString().replace("-", "")
                links[link] = account to found.fileId
                ex.reply(200, buildJsonObject {
                    put("result", 0); put("path", link); put("hosts", buildJsonArray { add(baseUrl.substringAfter("://")) })
                }.toString())
            }
            "/deletefile" -> {
                if (found == null) return ex.reply(200, result(2009, "File not found."))
                own.remove(found.fileId)
                links.values.removeAll { it == account to found.fileId }
                ex.reply(200, buildJsonObject { put("result", 0); put("metadata", metadata(found)) }.toString())
            }
            else -> ex.reply(404, "")
        }
    }

    private fun metadata(file: PCloudFile): JsonObject = buildJsonObject {
        put("fileid", file.fileId); put("name", file.name); put("size", file.bytes.size)
        put("parentfolderid", file.folderId); put("isfolder", false)
    }

    private fun result(code: Int, message: String) = buildJsonObject { put("result", code); put("error", message) }.toString()
}
