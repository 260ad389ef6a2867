/*
 * Suspending contract that stores id and refresh tokens with their expiry, and reads back an id
 * token that may be null.
 */
package org.welvitra.diary.core.component

import com.soywiz.klock.DateTime

interface IdTokenStorage {
    suspend fun getStoredFirebaseIdTokenOrRefresh(): String?
    suspend fun storeForFirebase(idToken: String, refreshToken: String, expiresTime: DateTime)
}
