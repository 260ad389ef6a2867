package org.welvitra.diary.core.component

import com.badoo.reaktive.single.Single

/**
 * Forwards posts to networking unchanged, adding no headers and no error handling.
 */
class RefreshTokenHelperImpl(val networking: Networking): RefreshTokenHelper {
    override fun post(url: String, body: String, headers: Map<String, String>?): Single<NetworkingResult> {
        return networking.post(url, body, headers)
    }
}
