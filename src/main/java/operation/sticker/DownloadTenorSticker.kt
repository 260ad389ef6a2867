/*
 * Downloads a sticker into the given file through Networking. On a NetworkingResult.Error it
 * builds a second instance whose URL is the backend tenor proxy, with the original URL encoded as
 * a query parameter, and returns that instance's result. An HTTP error throws at once.
 */
package operation.sticker

import java.io.File
import java.net.URLEncoder

import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class DownloadTenorSticker (val url: String, val toFile: File, val networking: Networking): Operation {
    suspend fun run(): File {
        val result = networking.download(url, toFile)
        if (result is NetworkingResult.Error) {
            // A URL that already contains the backend URL marks the proxied retry, so a failure
            // here throws instead of recursing again.
            if (url.contains(ApiEndpoints.backendUrl)) throw IllegalStateException("DownloadTenorSticker, error downloading from backend: $result")
            else {
                // Retry through the backend proxy when the direct download fails
                val downloadFromBackend = DownloadTenorSticker("${ApiEndpoints.backendUrl}/tenor?url=${URLEncoder.encode(url, "UTF-8")}", toFile, networking)
                val file = downloadFromBackend.run()
                loge { "DownloadTenorSticker run: download from backend success" }
                return file
            }
        } else if (result is NetworkingResult.HttpError){
            // Only NetworkingResult.Error falls back to the proxy; an HTTP error response is not
            // retried.
            throw IllegalStateException("DownloadTenorSticker, url: $url, error: $result")
        } else {
            // On success the caller's own toFile is returned, now filled by the download.
            return toFile
        }
    }
}
