package org.welvitra.diary.core.component

/**
 * Wrapper of networking to making expected work
 */
interface RefreshTokenHelper {
    /**
     * Returns the NetworkingResult instead of throwing, so callers check the result.
     */
    suspend fun post(url: String, body: String, headers: Map<String, String>): NetworkingResult
}
