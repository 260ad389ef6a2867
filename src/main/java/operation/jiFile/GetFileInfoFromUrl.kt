/*
 * Works out a display name and an optional byte size for a URL. A HEAD request is tried first,
 * reading the filename from Content-Disposition and the size from Content-Length. If no filename
 * comes back, the page is fetched with a three-second timeout and its HTML title is used, with no
 * size. The result is null when neither source yields a name.
 */
package operation.jiFile

import com.soywiz.klock.seconds

import com.soywiz.klock.TimeSpan
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.operation.Operation

class GetFileInfoFromUrl(
        val url: String,
        val networking: Networking
) : Operation {
    suspend fun run(): Pair<String, Long?>? {
        val headResult = networking.head(url)
        if (headResult is NetworkingResult.Success) {
            // get fileName and size from headers
            headResult.headers?.let { headers ->
                val contentDispositionKey = headers.keys.firstOrNull { it.lowercase() == "content-disposition" }
                val contentDisposition = contentDispositionKey?.let { headers[it] }
                val headerFileName = contentDisposition?.let { cd ->
                    Regex("filename=\"(.+?)\"").find(cd)?.groupValues?.get(1)
                }

                val contentLengthKey = headers.keys.firstOrNull { it.lowercase() == "content-length" }
                val contentLength = contentLengthKey?.let { headers[it] }
                val fileSize = contentLength?.toLongOrNull()

                // A size without a filename is discarded, because the title path always returns a
                // null size.
                if (headerFileName != null) return headerFileName to fileSize
            }
        }
        // nếu không lấy được thì lấy title từ cái html webpage
        val htmlResult = networking.get(url, requestTimeout = 3.seconds)
        if (htmlResult is NetworkingResult.Success) {
            val title = Regex("<title>(.*?)</title>", RegexOption.IGNORE_CASE)
                    .find(htmlResult.data)
                    ?.groups
                    ?.get(1)
                    ?.value
            // The title is taken as it appears, between the first title tags; a non-matching page
            // gives null.
            return if (title != null) title to null else null
        }

        return null
    }
}
