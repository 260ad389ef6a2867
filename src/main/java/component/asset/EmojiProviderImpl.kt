/*
 * Resolves emojis through three tiers tried in order: an in-memory map, SVG files in the cache
 * folder, then the backend getEmoji endpoint. A disk hit or network fetch stores the emoji in the
 * map, so later lookups return from memory. A network fetch also writes the SVG to disk. Network
 * or backend failures are logged and yield null.
 */
package component.asset

import co.touchlab.stately.collections.sharedMutableMapOf
import component.backend.ServerGetDataResult
import component.platform.FileHelper
import component.platform.getCacheFile
import kotlin.coroutines.cancellation.CancellationException
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge
import serializable.ServerGetDataResultSerializable
import server.entity.EmojiSerializable

class EmojiProviderImpl(
    private val networking: Networking,
    private val fileHelper: FileHelper
): EmojiProvider {
    /**
     * Memory tier keyed by code-point hex, built with the multithreaded map from stately
     * collections.
     */
    private val map = sharedMutableMapOf<String, Emoji>()
    /**
     * For code point 1f600 this yields emoji_cache/1f600.svg.
     */
    private fun cacheFileName(codePointHex: String): String = "${EmojiProvider.EMOJI_CACHE_FOLDER}/$codePointHex.svg"

    private suspend fun loadFromDiskCache(codePointHex: String): Emoji? {
        val file = fileHelper.getCacheFile(cacheFileName(codePointHex))
        if (!fileHelper.exist(file)) return null
        val svgValue = fileHelper.readText(file)
        return Emoji(codePointHex, svgValue).also { map[codePointHex] = it }
    }

    private suspend fun saveToDiskCache(codePointHex: String, emoji: Emoji): Emoji {
        val cacheFile = fileHelper.getCacheFile(cacheFileName(codePointHex))
        try {
            fileHelper.writeText(cacheFile, emoji.svgValue)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            // Failing to write the cache is not fatal
        }
        return emoji
    }

    override suspend fun get(codePointHex: String): Emoji? {
        map[codePointHex]?.let { return it }
        loadFromDiskCache(codePointHex)?.let { return it }
        return fetchFromNetwork(codePointHex)
    }

    private suspend fun fetchFromNetwork(codePointHex: String): Emoji? {
        val networkingResult = networking.get(
            ApiEndpoints.backendUrl + "/getEmoji"
                    + "?${EmojiProvider.CODE_POINT_HEX}=${codePointHex}"
        )
        if (networkingResult !is NetworkingResult.Success) {
            loge { "EmojiProviderImpl get: error, networkingResult: $networkingResult" }
            return null
        }

        // Two-stage decode: the HTTP body is read as a server result, and that result's data is
        // then decoded into an emoji.
        val result = parse(ServerGetDataResultSerializable.serializer(), networkingResult.data).toServerGetDataResult()
        if (result !is ServerGetDataResult.Success) {
            loge { "EmojiProviderImpl get: error, result: $result" }
            return null
        }
        val emoji = parse(EmojiSerializable.serializer(), result.data).toEmoji()!!

        map[codePointHex] = emoji
        // Runs after the map update, so a failed disk write still leaves the emoji cached in
        // memory.
        saveToDiskCache(codePointHex, emoji)
        return emoji
    }
}
