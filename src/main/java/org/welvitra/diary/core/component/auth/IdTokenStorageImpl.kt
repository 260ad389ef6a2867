/*
 * Caches an ID token, its refresh token and its expiry in Preferences, and hands out only a token
 * with more than five minutes left. When the cached token is missing or close to expiry, the
 * stored refresh token is exchanged through FirebaseAuth. The new tokens are saved before the ID
 * token is returned, and null is returned when there is no refresh token.
 */
package org.welvitra.diary.core.component.auth

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.withTzMillis
import com.soywiz.klock.minutes

class IdTokenStorageImpl(val preferences: Preferences, val firebaseAuth: FirebaseAuth) : IdTokenStorage {
    override suspend fun getStoredFirebaseIdTokenOrRefresh(): String? {
        val storedToken = getFirebaseValidStoredIdToken()
        if (storedToken != null) return storedToken
        val storedRefreshToken = preferences.getString("firebaseRefreshToken", null)
        return if (storedRefreshToken == null) {
            null
        } else {
            val refreshResult = firebaseAuth.refreshIdToken(storedRefreshToken)
            // The expiry is computed locally as now plus the lifetime that was returned, so a
            // 60-minute lifetime is reused for about 55 minutes.
            storeForFirebase(refreshResult.id_token, refreshResult.refresh_token, dateTimeNow() + refreshResult.expiresInMinutes.minutes)
            refreshResult.id_token
        }
    }

    override suspend fun storeForFirebase(idToken: String, refreshToken: String, expiresTime: DateTime) {
        preferences.setString("firebaseIdToken", idToken)
        preferences.setString("firebaseRefreshToken", refreshToken)
        preferences.setLong("firebaseIdTokenExpiration", expiresTime.withTzMillis)
    }

    private fun getFirebaseValidStoredIdToken(): String? {
        val storedIdToken = preferences.getString("firebaseIdToken", null) ?: return null
        val expiration = preferences.getLong("firebaseIdTokenExpiration", 0)
        // For example, with an expiry of 12:00 and a current time of 11:56, the limit is 12:01, so
        // the cached token is rejected and refreshed.
        val expirationWithAllowance = dateTimeNow() + 5.minutes
        return if (expiration > expirationWithAllowance.withTzMillis) {
            storedIdToken
        } else {
            null
        }
    }
}
