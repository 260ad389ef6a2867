/*
 * Loads sticker pages from the Klipy HTTP API, either by keyword search or from the trending list,
 * and turns them into TenorGetStickersResult values. Both public methods read the continuation
 * token as a page number, build the request URL and hand it to fetchKlipy. fetchKlipy parses the
 * response and converts each media item with toTenorStickerData, which picks the preview and file
 * renditions or returns null so the item is dropped. The next token is the following page number
 * while the server reports more pages, and API errors surface as IllegalStateException.
 */
package component.sticker

import com.soywiz.klock.TimeSpan
import component.ApiResult
import component.toApiResult
import entity.support.Size
import io.ktor.http.encodeURLParameter
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.parse

class StickerStore(private val networking: Networking) {
    companion object {
        private const val KLIPY_API_KEY = "YOUR_KLIPY_API_KEY"
        // The system property diary.endpoint.stickers, where set, points the calls elsewhere.
        private val KLIPY_BASE get() = System.getProperty("diary.endpoint.stickers") ?: "https://api.klipy.com/api/v1"
        private const val PER_PAGE = 24
    }

    suspend fun searchTenor(keyword: String, staticOnly: Boolean, nextToken: String? = null): TenorGetStickersResult {
        // The token is a decimal page number: "3" gives page 3, while null or a non-numeric token
        // such as "abc" starts again at page 1.
        val page = nextToken?.toIntOrNull() ?: 1
        // The keyword is URL-encoded so spaces or ampersands in it cannot break the query string.
        val url = "$KLIPY_BASE/$KLIPY_API_KEY/stickers/search?q=${keyword.encodeURLParameter()}&page=$page&per_page=$PER_PAGE"
        return fetchKlipy(url, page)
    }

    suspend fun getTenorFeatured(next: String?): TenorGetStickersResult {
        val page = next?.toIntOrNull() ?: 1
        val url = "$KLIPY_BASE/$KLIPY_API_KEY/stickers/trending?page=$page&per_page=$PER_PAGE"
        return fetchKlipy(url, page)
    }

    private suspend fun fetchKlipy(url: String, page: Int): TenorGetStickersResult {
        val response = networking.get(url)
        val apiResult = response.toApiResult("Klipy") {
            parse(KlipyResponse.serializer(), it)
        }

        // An error throws with the error's string form rather than returning an empty page, so
        // callers must catch it.
        return when (apiResult) {
            is ApiResult.Success -> {
                // A response without data yields an empty page with no next token, which ends
                // paging.
                val body = apiResult.result.data
                    ?: return TenorGetStickersResult(emptyList(), null)

                val stickers = body.data.mapNotNull { it.toTenorStickerData() }
                val hasNext = body.has_next == true
                // If page 2 comes back with has_next true, the token is "3"; a false or missing
                // has_next gives null.
                TenorGetStickersResult(stickers, if (hasNext) "${page + 1}" else null)
            }
            is ApiResult.Error -> throw IllegalStateException("Klipy sticker error: $apiResult")
        }
    }
}

/**
 * A rendition is usable only with a URL and positive width and height, so a 0×0 entry is skipped.
 */
private fun KlipyFileMeta?.isUsable() =
    this != null && url != null && width > 0 && height > 0

/**
 * checkNotNull holds because callers pass only usable renditions; construction can still throw
 * IllegalArgumentException if the URL's file type is rejected.
 */
private fun KlipyFileMeta.toTenorStickerFile() = TenorStickerFile(
    url = checkNotNull(url),
    size = Size(width, height),
    fileSize = size,
    duration = TimeSpan.ZERO
)

internal fun KlipyMediaItem.toTenorStickerData(): TenorStickerData? {
    // Ads and items without a slug or file become null, which mapNotNull in fetchKlipy removes.
    if (type == "ad") return null
    val slugVal = slug ?: return null
    val f = file ?: return null

    // Preview takes the smallest usable rendition; the saved file prefers sm and falls back to the preview
    val preview = listOf(f.xs?.gif, f.sm?.gif, f.md?.gif, f.hd?.gif).firstOrNull { it.isUsable() } ?: return null
    val file = listOf(f.sm?.gif, f.md?.gif, f.xs?.gif, f.hd?.gif).firstOrNull { it.isUsable() } ?: preview
    // A missing title becomes an empty string, which is reused as the description.
    val displayTitle = title ?: ""
    return try {
        val previewFile = preview.toTenorStickerFile()
        TenorStickerData.Gif(
            id = slugVal,
            title = displayTitle,
            description = displayTitle,
            preview = previewFile,
            file = try {
                // If the preferred rendition's file type is rejected, the already validated
                // preview is used as the file.
                file.toTenorStickerFile()
            } catch (e: IllegalArgumentException) {
                previewFile
            }
        )
    } catch (e: IllegalArgumentException) {
        // If the preview itself is rejected, the whole item is skipped.
        null
    }
}
