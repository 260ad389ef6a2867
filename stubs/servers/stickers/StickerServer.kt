// Stands in for the Klipy sticker API (https://api.klipy.com/api/v1), which can't be had here: the
// two calls that component.sticker.StickerStore makes, on the loopback address, in memory:
// `/<key>/stickers/trending` and `/<key>/stickers/search?q=` (any key), both paged by `page` (from 1)
// and `per_page`, answered as `{"data":{"data":[...],"has_next":...}}`. The stickers are those that
// add() put in (as publishers would on the service), trending in the order they came, a search
// finding those whose title holds every word of q (case ignored). Each sticker's image is a small
// one-colour GIF made here, served at `/media/<slug>.gif`.
// start() listens on a free port and points the program at it (system property
// diary.endpoint.stickers, read by StickerStore in place of https://api.klipy.com/api/v1).
package servers.stickers

import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import servers.LoopbackServer
import servers.reply
import servers.queryParameters

object StickerServer : LoopbackServer("diary.endpoint.stickers") {
    private const val SIZE = 64

    class Sticker(val slug: String, val title: String, val image: ByteArray)

    private val stickers = LinkedHashMap<String, Sticker>()

    /** Puts in a sticker [title] under [slug], its image a square of [color]. */
    @Synchronized
    fun add(slug: String, title: String, color: Color = Color.ORANGE): Sticker {
        val image = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { this.color = color; fillRect(0, 0, SIZE, SIZE); dispose() } }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "gif", it) }.toByteArray()
        return Sticker(slug, title, bytes).also { stickers[slug] = it }
    }

    @Synchronized
    override fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.split('/').filter { it.isNotEmpty() }
        val query = ex.queryParameters()
        if (path.size == 2 && path[0] == "media") {
            val sticker = stickers[path[1].removeSuffix(".gif")] ?: return ex.reply(404, "image/gif", ByteArray(0))
            return ex.reply(200, "image/gif", sticker.image)
        }
        if (path.size != 3 || path[1] != "stickers" || path[2] !in setOf("trending", "search")) return ex.reply(404, "text/plain", "no endpoint".toByteArray())
        val words = query["q"].orEmpty().lowercase().split(' ').filter { it.isNotEmpty() }
        val found = stickers.values.filter { sticker -> words.all { it in sticker.title.lowercase() } }
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 24
        val body = buildJsonObject {
            putJsonObject("data") {
                put("data", buildJsonArray { found.drop((page - 1) * perPage).take(perPage).forEach { add(item(it)) } })
                put("has_next", page * perPage < found.size)
            }
        }
        ex.reply(200, "application/json", body.toString().toByteArray())
    }

    /** A sticker as the service lists it: its renditions by size, here one GIF at sm and xs. */
    private fun item(sticker: Sticker): JsonObject = buildJsonObject {
        put("slug", sticker.slug)
        put("title", sticker.title)
        put("type", "sticker")
        val gif = buildJsonObject {
            putJsonObject("gif") {
                put("url", "$baseUrl/media/${sticker.slug}.gif")
                put("width", SIZE)
                put("height", SIZE)
                put("size", sticker.image.size)
            }
        }
        putJsonObject("file") {
            put("sm", gif)
            put("xs", gif)
        }
    }
}
