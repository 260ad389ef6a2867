package org.welvitra.diary.core.component

import common.getPath_
import common.getStringStackTrace
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import java.io.File
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.extensionFunction.loge

class NetworkingCommonImpl : Networking {
  private val writeToFile:suspend (ByteArray, File) -> Unit

  // Reads the whole response body into memory and hands it to writeToFile.
  private suspend fun downloadSimple(url: String, to: File, headers: Map<String, String>?): NetworkingResult {
    loge { "NetworkingCommonImpl downloadSimple: using simple implementation for Web platform" }
    return try {
      val response = client.prepareGet(url) {
        headers?.forEach { (key, value) -> header(key, value) }
        timeout {
          // Whole download may take up to 10 minutes (600,000 ms), connecting must finish within
          // 15 s, and a 60 s gap between received data fails the request.
          requestTimeoutMillis = 600_000
          connectTimeoutMillis = 15_000
          socketTimeoutMillis = 60_000
        }
      }.execute()
      // Entire body is buffered in memory, so memory use grows with the size of the download.
      val byteArray = response.readBytes()
      loge { "NetworkingCommonImpl downloadSimple: got data: ${byteArray.size}" }
      writeToFile(byteArray, to)
      loge { "NetworkingCommonImpl downloadSimple: write done" }
      if (response.status.isSuccess()){
        NetworkingResult.Success(
          location = to.getPath_(),
          headers = response.headers.toMap().mapValues {
            // Multi-valued headers collapse into one string, e.g. ["a", "b"] becomes "a, b".
            it.value.joinToString(", ")
          }
        )
      } else {
        NetworkingResult.HttpError(
          url = url,
          statusCode = response.status.value,
          errorBody = response.bodyAsText()
        )
      }
    } catch (e: ClientRequestException) {
      loge { "NetworkingCommonImpl downloadSimple: request error: for $url \n$e" }
      NetworkingResult.HttpError(
        url = url,
        statusCode = e.response.status.value,
        errorBody = e.response.bodyAsText()
      )
    } catch (e: CancellationException) {
      // Re-throw cancellation to allow proper job cancellation
      throw e
    } catch (e: Throwable) {
      // Must stay after the CancellationException catch, or coroutine cancellation would become an
      // Error result.
      loge { "NetworkingCommonImpl downloadSimple: throwable error: for $url \n$e" }
      NetworkingResult.Error(
        url = url,
        errorMessage = e.getStringStackTrace(),
        throwable = e
      )
    }
  }

}
