package org.welvitra.diary.core.component

import co.touchlab.stately.concurrency.AtomicBoolean
import io.ktor.client.HttpClient
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Fallback mechanism for China connectivity.
 *
 * Switches to proxy mode only if the IP geolocation check returns CN (China).
 */
object ChinaConnectivityFallback {

    // Geolocation check URL (through proxy)
    private const val GEO_URL = "https://proxy-cn.example/geo"

    // HTTP client for the geo check with its own timeouts
    private val geoClient by lazy {
        // Separate short timeouts (5 s connect, 10 s total) so a blocked network makes the check
        // fail in about ten seconds instead of hanging.
        HttpClient {
            install(HttpTimeout) {
                connectTimeoutMillis = 5000
                requestTimeoutMillis = 10000
            }
        }
    }

    // Track if we've already switched to proxy mode (thread-safe)
    private val googleUnreachable = AtomicBoolean(false)

    // Proxy URL constants (used for URL conversion)
    private const val CHINA_AUTH_URL = "https://proxy-cn.example/auth"
    private const val CHINA_TOKEN_URL = "https://proxy-cn.example/token"
    private const val CHINA_STORAGE_URL = "https://proxy-cn.example/storage"
    private const val CHINA_TENOR_URL = "https://proxy-cn.example/tenor"
    private const val CHINA_MAPS_URL = "https://proxy-cn.example/maps"
    private const val CHINA_BACKEND_URL = "https://proxy-cn.example/api"

    /**
     * Get the converted proxy URL for China mode.
     * Maps Google URLs to their proxy counterparts.
     */
    fun convertToProxyUrl(url: String): String {
        return when {
            url.contains("identitytoolkit.googleapis.com") -> {
                url.replace("https://identitytoolkit.googleapis.com", CHINA_AUTH_URL)
            }
            url.contains("securetoken.googleapis.com") -> {
                url.replace("https://securetoken.googleapis.com", CHINA_TOKEN_URL)
            }
            url.contains("storage.googleapis.com") -> {
                url.replace("https://storage.googleapis.com", CHINA_STORAGE_URL)
            }
            url.contains("tenor.googleapis.com") -> {
                url.replace("https://tenor.googleapis.com", CHINA_TENOR_URL)
            }
            url.contains("maps.googleapis.com") -> {
                url.replace("https://maps.googleapis.com", CHINA_MAPS_URL)
            }
            url.contains("diary-backend.example") -> {
                url.replace("https://diary-backend.example", CHINA_BACKEND_URL)
            }
            else -> url
        }
    }

    /**
     * Check if a URL is hosted on Google services that are blocked in China.
     */
    fun isGoogleHostedUrl(url: String): Boolean {
        // Plain substring match, so a URL with either domain anywhere in it, even in a query
        // string, counts as hosted.
        return url.contains("googleapis.com") ||
               url.contains("appspot.com")
    }

    /**
     * Check IP geolocation to determine if user is in China.
     */
    suspend fun checkIfInChina(): Boolean {
        return try {
            val response = geoClient.get(GEO_URL).bodyAsText()
            loge { "ChinaConnectivityFallback checkIfInChina: response=$response" }
            val geoResponse = JSON.decodeFromString(GeoResponse.serializer(), response)
            // A response without a country field decodes to "unknown" and so yields false.
            geoResponse.country == "CN"
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming a false
            // result.
            throw e
        } catch (e: Throwable) {
            loge { "ChinaConnectivityFallback checkIfInChina: error=$e" }
            // If we can't check (could be network error), don't assume China
            false
        }
    }

    /**
     * Switches to China mode if the geolocation check returns CN (China).
     * Returns true if China mode is already on or was switched on.
     */
    suspend fun verifyAndSwitchToChinaMode(): Boolean {
        // Fast path. Nothing in this object ever resets the flag, so once set, no later call
        // repeats the geo check.
        if (googleUnreachable.value) {
            return true // Already in China mode
        }

        // Verify with geolocation check
        val inChina = checkIfInChina()
        if (inChina) {
            markGoogleUnreachable()
            return true
        }
        loge { "ChinaConnectivityFallback: Connectivity error but not in China, not switching" }
        return false
    }

    /**
     * Mark Google as unreachable and enable China mode for ApiEndpoints.
     */
    private fun markGoogleUnreachable() {
        // Only the caller that flips the flag from false to true enables China mode, so concurrent
        // callers cannot enable it twice.
        if (googleUnreachable.compareAndSet(false, true)) {
            ApiEndpoints.enableChinaMode()
            loge { "ChinaConnectivityFallback: Google unreachable and in China, switching to proxy mode" }
        }
    }

    /**
     * Check if an exception is a connectivity error that indicates Google is unreachable.
     */
    fun isConnectivityError(throwable: Throwable): Boolean {
        // A null message is never treated as a connectivity error. The message match ignores case,
        // so "Timed Out" counts.
        if (throwable is SocketTimeoutException || throwable is ConnectTimeoutException) {
            return true
        }
        val message = throwable.message?.lowercase() ?: return false

        // Check for common connectivity error patterns
        return message.contains("timeout") ||
               message.contains("timed out") ||
               message.contains("unreachable") ||
               message.contains("connection refused")
    }

    /**
     * The country default lets decoding succeed when the service omits the field.
     */
    @Serializable
    private data class GeoResponse(
        val country: String = "unknown"
    )
}
