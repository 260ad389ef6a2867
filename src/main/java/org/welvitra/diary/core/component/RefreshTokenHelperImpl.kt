/*
 * Implements RefreshTokenHelper by passing each POST's URL, body and headers unchanged to the
 * wrapped Networking instance.
 */
package org.welvitra.diary.core.component

class RefreshTokenHelperImpl(val networking: Networking): RefreshTokenHelper {
    override suspend fun post(url: String, body: String, headers: Map<String, String>): NetworkingResult {
        return networking.post(url, body, headers)
    }
}
