/*
 * Performs token-refresh POST requests by passing the url, body and headers straight to the
 * networking component.
 */
package org.welvitra.diary.core.component

class RefreshTokenHelperCommonImpl constructor(
    private val networking: Networking
) : RefreshTokenHelper {
    override suspend fun post(
        url: String,
        body: String,
        headers: Map<String, String>
    ): NetworkingResult = networking.post(url, body, headers)
}
