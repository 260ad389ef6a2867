package component.sync.migration

import com.soywiz.klock.DateTimeTz
import component.backend.Backend
import component.platform.OS
import entity.EntityMetaData
import entity.Integration
import entity.support.aiding.AidingInfo
import entity.support.integration.IntegrationInfo
import operation.aiding.GetCrossDevicesPreferences
import operation.aiding.UpdateCrossDevicePreferences
import operation.sync.DownloadWhiteboardGuidance
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.setLegacyGoogleCalendarReconnectNeeded
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import serializable.OAuthAccountInfoSerializable

/**
 * Handles migrations when upgrading to schema version 30.
 *
 * This operation handles:
 * 1. Migration of existing Google Calendar tokens from Preferences to the Integration repository
 * 2. Setting a flag for legacy Google Calendar users who may need to reconnect
 * 3. Downloading and pinning the whiteboard guidance note for existing users
 */
data class MigrateToSchema30(
    val fromSchema: Int,
    val repositories: Repositories,
    val backend: Backend,
    val os: OS
) : Operation {

    companion object {
        private const val GOOGLE_OAUTH_PREF_KEY = "googleAccountAuthInfo"
    }

    suspend fun run() {
        // Only run if upgrading from schema < 30
        if (fromSchema < 0 || fromSchema >= 30) return

        // This step is not wrapped in a try. If it throws, the whiteboard step never runs and the
        // error reaches the caller.
        migrateGoogleCalendarIntegration()
        // This step catches every Throwable internally, so it never fails the migration.
        downloadAndPinWhiteboardGuidanceForExistingUsers()
    }

    /**
     * Migrates Google Calendar integration from Preferences to the Integration entity repository.
     *
     * Logic:
     * - If Integration already exists, skip
     * - If connectWithGoogleCalendar is false, skip (user never connected)
     * - If connectWithGoogleCalendar is true but no tokens in Preferences:
     *   - Set the marker flag so the app shows a "needs reconnect" state
     * - If connectWithGoogleCalendar is true and tokens exist, migrate them to the Integration repository
     * - Handles JSON parsing errors gracefully by marking the user for reconnection
     */
    private suspend fun migrateGoogleCalendarIntegration() {

        // Step 1: Check if there is already a GoogleCalendar integration record.
        val googleCalendarIntegration = repositories.integrations.getItem("google-calendar")
        // The fixed id "google-calendar" must match the id saved below. That match makes a second
        // run a no-op once the save has happened.
        if (googleCalendarIntegration != null) {
            // Integration already exists. Nothing to migrate.
            loge { "MigrateToSchema30: Google Calendar integration already exists, skipping" }
            return
        }

        // Step 2: Check if user had connectWithGoogleCalendar enabled
        val localUserInfo = repositories.userDAO.getLocalUserInfoBlocking()
        // A missing local user info is treated the same as never having connected.
        if (localUserInfo == null || !localUserInfo.connectWithGoogleCalendar) {
            loge { "MigrateToSchema30: connectWithGoogleCalendar not set, skipping" }
            return
        }

        val preferences = repositories.preferences

        // Step 3: Try to read tokens from Preferences
        val tokensJson = preferences.getString(GOOGLE_OAUTH_PREF_KEY, null)

        if (tokensJson == null) {
            // connectWithGoogleCalendar is true but no tokens exist in Preferences,
            // so the user has to reconnect.
            loge { "MigrateToSchema30: No Google OAuth tokens in preferences — marking for legacy reconnect" }
            // No tokens means there is nothing to migrate. No Integration is created, so the app
            // relies on this flag alone.
            preferences.setLegacyGoogleCalendarReconnectNeeded(true)
            return
        }

        // Step 4: Parse and migrate tokens
        val tokenInfo = try {
            // Only Exception is caught here. A non-Exception Throwable from parsing propagates and
            // leaves the stored tokens untouched.
            val json = parse(OAuthAccountInfoSerializable.serializer(), tokensJson)
            json.toOAuthAccountInfo()
        } catch (e: Exception) {
            // The stored tokens for some reason are invalid
            loge { "MigrateToSchema30: Failed to parse Google OAuth tokens: ${e.message} — marking for legacy reconnect" }
            preferences.setLegacyGoogleCalendarReconnectNeeded(true)
            // Clear the invalid tokens from Preferences to prevent re-running the parse error on future migrations
            preferences.setString(GOOGLE_OAUTH_PREF_KEY, null)
            return
        }

        // Step 5: Create Integration entity and save it
        loge { "MigrateToSchema30: Creating Integration entity from existing Google Calendar tokens" }

        // tokenExpirationTime is grantedAt in millis plus expiresIn seconds scaled to millis. For
        // example, 1,000,000 + 3600 * 1000 = 4,600,000.
        val integration = Integration(
            id = "google-calendar",
            metaData = EntityMetaData(
                dateCreated = dateTimeNow(),
                offset = DateTimeTz.nowLocal().offset.totalMinutesInt,
                dateLastChanged = dateTimeNow(),
                encryption = repositories.shouldEncrypt,
            ),
            info = IntegrationInfo.GoogleCalendar(
                accessToken = tokenInfo.access_token,
                refreshToken = tokenInfo.refreshToken,
                expiresAt = tokenInfo.grantedAt.unixMillisLong + tokenInfo.expiresIn * 1000L,
            )
        )
        // Save happens before the preference is cleared. If the save throws, the tokens stay in
        // Preferences and a later run can still migrate them.
        repositories.integrations.save(integration)

        // Step 6: Clear the old tokens from Preferences
        preferences.setString(GOOGLE_OAUTH_PREF_KEY, null)

        loge { "MigrateToSchema30: Cleared old Google OAuth tokens from Preferences" }
    }

    /**
     * Download and pin whiteboard guidance note for existing (non-new) users who upgrade to schema 30.
     *
     * This ensures that users who were already using the app get the whiteboard guidance through the [DownloadWhiteboardGuidance] operation.
     */
    private suspend fun downloadAndPinWhiteboardGuidanceForExistingUsers() {
        try {
            // Check if we've already done the initial download
            val crossDevicePreferences = GetCrossDevicesPreferences(repositories).run()

            // The flag is shared across devices, so it also skips users who already got the
            // guidance elsewhere.
            if (crossDevicePreferences.doneInitialWhiteboardGuidanceDownload) {
                loge { "MigrateToSchema30: Already downloaded whiteboard guidance, skipping" }
                return
            }

            try {
                // Check if note already exists
                val note = repositories.notes.getItem("whiteboard_guidance_main_onboarding")

                if (note == null) {
                    // Note doesn't exist - download from backend
                    loge { "MigrateToSchema30: Whiteboard guidance note not found locally, will download" }
                    // Downloads only when the note is absent, so an existing note is never
                    // overwritten.
                    downloadWhiteboardGuidance(crossDevicePreferences)

                } else {
                    // Note already exists - don't download again, but mark as completed
                    loge { "MigrateToSchema30: Whiteboard guidance note already exists locally, setting flag" }
                    // Marking done without a download keeps later runs from fetching a duplicate.
                    setWhiteboardFlagCompleted(crossDevicePreferences)
                }
            } catch (e: Throwable) {
                // Database error - mark as completed anyway
                loge { "MigrateToSchema30: Database error: ${e.message}, setting flag to prevent retry" }
                // If setting the flag throws here, the outer catch logs it and the migration still
                // continues.
                setWhiteboardFlagCompleted(crossDevicePreferences)
            }

        } catch (e: Throwable) {
            // Catch any other unexpected errors (e.g., errors from GetCrossDevicesPreferences)
            // and don't let them propagate
            loge { "MigrateToSchema30: Outer error (GetCrossDevicesPreferences or unexpected): ${e.message}, continuing" }
        }
    }

    /**
     * Downloads whiteboard guidance note and pins it locally for existing users.
     */
    private suspend fun downloadWhiteboardGuidance(crossDevicePreferences: AidingInfo.Preferences) {
        try {
            // Download and pin using DownloadWhiteboardGuidance with shouldPin = true
            DownloadWhiteboardGuidance(
                shouldPin = true,
                repositories = repositories,
                backend = backend,
                os = os
            ).run()

            loge { "MigrateToSchema30: Successfully downloaded and pinned whiteboard guidance" }

            // Set the flag to indicate we've completed the initial download
            setWhiteboardFlagCompleted(crossDevicePreferences)

        } catch (e: Throwable) {
            // Set flag anyway to prevent retry
            loge { "MigrateToSchema30: Error during whiteboard download: ${e.message}, setting flag to prevent retry" }
            // This also runs when the flag update inside the try threw, so the update is attempted
            // twice.
            setWhiteboardFlagCompleted(crossDevicePreferences)
        }
    }

    /**
     * Sets the doneInitialWhiteboardGuidanceDownload flag to prevent future retries.
     */
    private suspend fun setWhiteboardFlagCompleted(crossDevicePreferences: AidingInfo.Preferences){
        // copy() keeps every other field as read before the download. Any change made to these
        // preferences in between is overwritten.
        UpdateCrossDevicePreferences(
            preferences = crossDevicePreferences.copy(doneInitialWhiteboardGuidanceDownload = true),
            repositories = repositories
        ).run()
        loge { "MigrateToSchema30: Successfully set doneInitialWhiteboardGuidanceDownload flag" }
    }
}
