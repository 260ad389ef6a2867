/*
 * Captures first-touch attribution data once and posts it to the backend. Between calls it is kept
 * as pending JSON in preferences, so a capture survives runs where sending is not possible. Each
 * call checks the synced flag, gets dependencies, drops expired or unreadable pending data,
 * captures only if nothing is pending, and posts only when a uid and ID token exist. Success and
 * ApiException both set the flag and clear the pending data. Any other exception from the post
 * escapes and leaves both unchanged, so a later call retries.
 */
package org.welvitra.diary.core.component.attribution

import common.currentTime
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.ApiException
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.MainDI
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getUserUID
import org.welvitra.diary.core.component.throwIfBackendError
import org.kodein.di.instance

object AttributionManager {
    
    /**
     * Holds the encoded AttributionDataSerializable until it has been sent or has expired.
     */
    private const val PREF_PENDING_DATA = "attribution_pending_data"
    private const val PREF_SYNCED = "attribution_synced"
    /**
     * Used by clearExpired: 7 days is 604,800,000 ms.
     */
    private const val TTL_DAYS = 7
    private const val TOUCH_TYPE_FIRST = "first_touch"
    
    /**
     * Every early return leaves the synced flag false, so a later call can try again; once the
     * flag is true, the method does nothing.
     */
    suspend fun captureAndSyncIfNeeded() {
        val preferences = DI.preferenceAtomicReference.get() ?: return
        
        if (preferences.getBoolean(PREF_SYNCED, false)) {
            return
        }
        
        val networking = MainDI.kodein?.instance<Networking>() ?: return
        val idTokenStorage = MainDI.kodein?.instance<IdTokenStorage>() ?: return
        
        // Runs before capture so that stale data is replaced by a fresh capture in the same call.
        clearExpired(preferences)
        
        // Captures only when nothing is pending, so an unsent first touch is never overwritten.
        if (preferences.getString(PREF_PENDING_DATA, null) == null) {
            val platformData = getPlatformAttributionData() ?: return
            val serializable = AttributionDataSerializable(
                platform = platformData.platform,
                attributionToken = platformData.attributionToken,
                referrerUrl = platformData.referrerUrl,
                utmSource = platformData.utmSource,
                utmMedium = platformData.utmMedium,
                utmCampaign = platformData.utmCampaign,
                utmContent = platformData.utmContent,
                utmTerm = platformData.utmTerm,
                rawData = platformData.rawData,
                touchType = TOUCH_TYPE_FIRST,
                captureTimestamp = platformData.captureTimestamp
            )
            val json = Json.encodeToString(AttributionDataSerializable.serializer(), serializable)
            preferences.setString(PREF_PENDING_DATA, json)
        }
        
        // Read again because the previous block may have just stored it.
        val pendingData = preferences.getString(PREF_PENDING_DATA, null) ?: return
        
        // Without a uid or token, the pending data stays stored for a later call.
        val uid = preferences.getUserUID() ?: return
        val idToken = idTokenStorage.getStoredFirebaseIdTokenOrRefresh() ?: return
        
        try {
            val url = "${ApiEndpoints.backendUrl}/api/attribution/capture?uid=${uid}&auth=${idToken}"
            val result = networking.post(
                url,
                pendingData,
                Networking.applicationJsonHeaders
            )
            
            // A backend error response is swallowed and treated like success, so that payload is
            // never retried.
            try {
                result.throwIfBackendError()
            } catch (_: ApiException) {
            }
            
            preferences.setBoolean(PREF_SYNCED, true)
            preferences.setString(PREF_PENDING_DATA, null)
            
        } catch (e: ApiException) {
            // An ApiException thrown by the post also ends the sync for good.
            preferences.setBoolean(PREF_SYNCED, true)
            preferences.setString(PREF_PENDING_DATA, null)
        }
    }
    
    private fun clearExpired(preferences: Preferences) {
        val pendingData = preferences.getString(PREF_PENDING_DATA, null) ?: return
        try {
            val data = Json.decodeFromString(AttributionDataSerializable.serializer(), pendingData)
            // Example: data captured 8 days ago gives 691,200,000 ms, which is more than
            // 604,800,000, so it is cleared.
            val ageMs = currentTime() - data.captureTimestamp
            if (ageMs > TTL_DAYS * 24L * 60 * 60 * 1000) {
                preferences.setString(PREF_PENDING_DATA, null)
            }
        } catch (e: Exception) {
            // Data that cannot be decoded is dropped so it cannot block a new capture.
            preferences.setString(PREF_PENDING_DATA, null)
        }
    }
}
