package component.sync.migration

import component.backend.Backend

import entity.support.aiding.AidingInfo

import operation.aiding.GetCrossDevicesPreferences
import operation.aiding.UpdateCrossDevicePreferences
import operation.sync.DownloadGuidanceNote

import org.welvitra.diary.appcore.business.useCase.GuidanceUseCase
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

/**
 * Migration to schema 28: Download and pin guidance note for existing users.
 *
 * This migration runs when upgrading from a schema below 28.
 * It checks if the user has already downloaded the guidance note, and if not,
 * attempts to download it. Regardless of success or failure, it sets a flag
 * indicating the download has been attempted, preventing retry loops.
 */
data class MigrateToSchema28(
    val fromSchema: Int,
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories,
    val backend: Backend
) : Operation {
    suspend fun run() {
        // Only schemas 0 to 27 run this step; a negative fromSchema or 28 and above leaves
        // everything untouched.
        if (fromSchema in 0..27) {
            downloadAndPinGuidanceNoteForExistingUsers()
        }
    }

    /**
     * Downloads and pins the guidance note for existing users.
     *
     * The flag is set even if the download fails to prevent
     * infinite retry loops.
     */
    private suspend fun downloadAndPinGuidanceNoteForExistingUsers() {
        val prefs = GetCrossDevicesPreferences(repositories).run()

        // Check if we've already tried - prevents re-checking note existence
        if (prefs.doneInitialGuidanceNoteDownload) {
            loge { "MigrateToSchema28: Already downloaded guidance note, skipping" }
            return
        }

        try {
            // Check if note already exists
            val existingNote = repositories.notes.getItem("guidance_note_main_onboarding")

            if (existingNote != null) {
                loge { "MigrateToSchema28: Guidance note already exists locally, setting flag" }
                // If this write throws, the catch below tries it once more; a second failure
                // propagates out of run.
                setFlagCompleted(prefs)
                return
            }

            // Download the guidance note
            loge { "MigrateToSchema28: Guidance note not found locally, will download" }
            downloadGuidanceNote(prefs)
        } catch (e: Throwable) {
            loge { "MigrateToSchema28: Database error: ${e.message}, setting flag to prevent retry" }
            setFlagCompleted(prefs)
        }
    }

    private suspend fun downloadGuidanceNote(prefs: AidingInfo.Preferences) {
        try {
            val metadata = backend.getGuidanceVersionMetadata()

            // An empty version means there is nothing to fetch; the flag is still set, so no later
            // run asks again.
            if (metadata.latestVersion.isEmpty()) {
                loge { "MigrateToSchema28: No guidance version available on backend" }
                setFlagCompleted(prefs)
                return
            }

            val language = GuidanceUseCase.selectLanguage(metadata.languages)
            loge { "MigrateToSchema28: Downloading guidance note version ${metadata.latestVersion}, language: $language" }

            try {
                DownloadGuidanceNote(
                    metadata.latestVersion,
                    language,
                    true,
                    dateTimeNow(),
                    repositories,
                    backend
                ).run()
                loge { "MigrateToSchema28: Successfully downloaded and pinned guidance note" }
                // Placed inside the try, so a failure writing the flag is caught below and the
                // write is tried again.
                setFlagCompleted(prefs)
            } catch (e: Throwable) {
                loge { "MigrateToSchema28: Error during download: ${e.message}, setting flag to prevent retry" }
                setFlagCompleted(prefs)
            }
        } catch (e: Throwable) {
            loge { "MigrateToSchema28: Error fetching metadata: ${e.message}, setting flag to prevent retry" }
            setFlagCompleted(prefs)
        }
    }

    /**
     * Writes the snapshot read at the start of the migration with only the flag changed.
     */
    private suspend fun setFlagCompleted(prefs: AidingInfo.Preferences) {
        UpdateCrossDevicePreferences(
            prefs.copy(doneInitialGuidanceNoteDownload = true),
            repositories
        ).run()
        loge { "MigrateToSchema28: Successfully set doneInitialGuidanceNoteDownload flag" }
    }
}
