/*
 * Seeds a brand-new account with starter data, but only when the local store has no areas, day
 * blocks, projects or activities. run first writes the journaling data: a welcome entry, projects,
 * activities, areas and an optional challenge goal. It then writes planner defaults and
 * cross-device preferences, ensures default entities exist, and finally runs three downloads in
 * parallel. The welcome entry comes from a cached backend copy if one exists, otherwise from the
 * backend, otherwise from the bundled data.welcomeEntry. The guidance note and whiteboard
 * downloads record completion flags in the stored cross-device preferences under one shared mutex.
 * Failures are logged or ignored so setup can finish, and only coroutine cancellation is rethrown.
 */
package operation.sync

import component.backend.Backend
import component.factory.InitialUserDataFactory
import component.onboarding.WelcomeEntrySerializable
import component.platform.OS
import component.platform.checkIfUsable
import component.platform.getCacheFile
import component.sync.EnsureExistenceOfDefaultEntities

import data.firebaseEntity.TimelineRecordFB
import data.repository.QuerySpec
import data.storingEntity.toEntity

import entity.entityData.ActivityData
import entity.entityData.AreaData
import entity.entityData.GoalData
import entity.entityData.ProjectData
import entity.entityData.TimelineRecordData
import entity.entityData.toData
import entity.support.NewUserConfigsData
import entity.support.aiding.AidingInfo
import entity.toItem

import java.util.concurrent.CancellationException

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import operation.aiding.GetCrossDevicesPreferences
import operation.aiding.UpdateCrossDevicePreferences
import operation.entity.SaveOrganizer
import operation.glossary.DownloadGlossary
import operation.glossary.resolveGlossaryLanguage

import org.welvitra.diary.appcore.business.useCase.GuidanceUseCase
import org.welvitra.diary.appcore.component.factory.ActivityFactory
import org.welvitra.diary.appcore.component.factory.AreaFactory
import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.component.factory.ProjectFactory
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getBackendWelcomeEntry
import org.welvitra.diary.core.component.setBackendWelcomeEntry
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

/**
 * Carries the user's onboarding choices in data and the services used to store and fetch starter
 * content; each instance is meant to be driven through run.
 */
class GenerateNewUserData(val data: NewUserConfigsData,
                          val repositories: Repositories,
                          val preferences: Preferences,
                          val backend: Backend,
                          val os: OS): Operation {

    /**
     * Shared by both flag writers through updateStoredPreferences, so a read-modify-write of the
     * stored preferences never overlaps with another.
     */
    private val crossDevicePreferencesLock = Mutex()

    /**
     * Steps run in sequence except the final downloads. The downloads start only after
     * plannerDataAndCrossDevicePreferences has saved the preferences whose flags they read and
     * update.
     */
    suspend fun run() {
        val areas = repositories.areas.query(QuerySpec.allItems())
        val timeBlocks = repositories.dayBlockInfos.query(QuerySpec.allItems())
        val projects = repositories.projects.query(QuerySpec.allItems())
        val activities = repositories.activities.query(QuerySpec.allItems())
        // Any existing organizer or day block means the account is not new, so nothing is
        // generated and a repeated call does no work.
        if (areas.isNotEmpty() || timeBlocks.isNotEmpty() || projects.isNotEmpty() || activities.isNotEmpty()) return
        loge { "GenerateNewUserData run: start" }
        initialJournalingData()
        plannerDataAndCrossDevicePreferences()
        EnsureExistenceOfDefaultEntities(DI.strings, repositories, repositories.preferences).run()
        // coroutineScope returns only when all three launched downloads finish. Each download
        // catches its own non-cancellation errors, so one failure does not cancel the others.
        coroutineScope {
            launch { downloadInitialGuidanceNote() }
            launch { downloadInitialWhiteboardGuidance() }
            launch { downloadInitialGlossaryContent() }
        }
    }

    /**
     * Get welcome entry data for journaling onboarding
     *
     * Priority:
     * 1. Cached backend welcome entry
     * 2. Fetch from backend (getWelcomeEntryMetadata + getWelcomeEntryContent)
     * 3. Fallback to data.welcomeEntry
     */
    private suspend fun getWelcomeEntryData(): TimelineRecordData {
        // A cached entry wins over the network; a remote entry is cached only after it parsed
        // successfully.
        val cachedJson = preferences.getBackendWelcomeEntry()
        if (cachedJson != null) {

            val cached = WelcomeEntrySerializable.fromJsonString(cachedJson)
            if (cached == null) {

                loge { "GenerateNewUserData: cached backend welcome entry failed to parse, using fallback" }

                // The unreadable cache is cleared so the next call tries the backend again instead
                // of failing the same way.
                preferences.setBackendWelcomeEntry(null)
                return data.welcomeEntry
            }
            // If the cached entry parses as JSON but cannot be converted, parseWelcomeEntry
            // returns the bundled entry and the cache is left in place.
            return parseWelcomeEntry(cached.entry, "cached backend welcome entry").data
        }

        val metadata = try {
            backend.getWelcomeEntryMetadata()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stops instead of treating it as a
            // fetch failure.
            throw e
        } catch (e: Throwable) {
            loge { "GenerateNewUserData: welcome entry metadata fetch failed: ${e.message}, using fallback" }
            return data.welcomeEntry
        }
        // A blank version such as "" or "  " means the backend has nothing to offer, so the
        // bundled entry is used.
        if (metadata.latestVersion.isBlank()) {
            loge { "GenerateNewUserData: No welcome entry version available on backend" }
            return data.welcomeEntry
        }

        // The language is chosen from the backend's advertised list and passed with the version to
        // fetch matching content.
        val language = GuidanceUseCase.selectLanguage(metadata.availableLanguages)
        loge { "GenerateNewUserData: Downloading welcome entry version ${metadata.latestVersion}, language: $language" }

        return try {
            val serializable = backend.getWelcomeEntryContent(metadata.latestVersion, language)
            val result = parseWelcomeEntry(serializable.entry, "remote welcome entry v${metadata.latestVersion}")
            // shouldCache is false when parsing fell back to the bundled entry, so a broken remote
            // entry is never stored as the cache.
            if (result.shouldCache) {
                preferences.setBackendWelcomeEntry(serializable.stringify())
            }
            result.data
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loge { "GenerateNewUserData: welcome entry download failed: ${e.message}, using fallback" }
            data.welcomeEntry
        }
    }

    /**
     * Turns a backend record into local TimelineRecordData by reading it with no decryption and
     * converting it against the local database. On any non-cancellation error it returns the
     * bundled entry and marks the result as not cacheable.
     */
    private suspend fun parseWelcomeEntry(
        firebaseEntry: TimelineRecordFB,
        source: String
    ): WelcomeEntryParseResult {

        return try {
            val entryData = firebaseEntry.toStoringData(DecryptorNoEncryption)
            WelcomeEntryParseResult(entryData.toEntity(repositories.localDatabase, false).toData(), true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loge { "Failed to parse $source, using fallback: ${e.message}" }
            WelcomeEntryParseResult(data.welcomeEntry, false)
        }
    }

    /**
     * Pairs the entry to use with whether it came from real backend content worth caching.
     */
    private data class WelcomeEntryParseResult(val data: TimelineRecordData, val shouldCache: Boolean)

    /**
     * Projects and activities are each saved, then given default journey panels. The welcome entry
     * is saved next, then areas, then the challenge goal when it was accepted.
     */
    private suspend fun initialJournalingData() {
        val welcomeEntryData = getWelcomeEntryData()
        loge { "InitialDataGenerator generate: begin" }
        /**
         * The creation time is reset to now whatever the source, so the entry appears as created
         * at onboarding.
         */
        welcomeEntryData.dateCreated = dateTimeNow()
        val welcomeEntry = TimelineRecordFactory.fromData(
            welcomeEntryData,
            "welcome_entry_onboarding",
            encryption = repositories.shouldEncrypt)
        loge { "InitialDataGenerator generate: start" }
        /**
         * Blank titles are dropped before indexing, but order uses the unfiltered list size. With
         * three projects where the second is blank, the two kept ones get orders 3.0 and 2.0.
         */
        val projects = data.projects
            .filter { it.title.isNotBlank() }
            .mapIndexed { i, it ->
                ProjectFactory.fromData(ProjectData(title = it.title,
                    areas = it.areaIds,
                    order = (data.projects.size - i).toDouble(),
                    swatches = it.color?.toSwatch(),
                    attachments = listOf(), kpis = listOf(), autoAddExclusions = listOf(), viewConfigs = null
                ), null, encryption = repositories.shouldEncrypt)
            }
        /**
         * Each project is saved through SaveOrganizer before its default journey panels are stored
         * in embeddings.
         */
        projects.forEach {
            SaveOrganizer(it, repositories).run()
            repositories.embeddings.save(EmbeddingFactory.defaultJourneyPanels(it.toItem(), repositories))
        }
        /**
         * Same ordering rule as projects: with two activities the first gets order 2.0 and the
         * second 1.0, so earlier choices rank higher.
         */
        val activities = data.activities
            .filter { it.title.isNotBlank() }
            .mapIndexed { i, it ->
                ActivityFactory.fromData(ActivityData(title = it.title,
                    areas = it.areaIds,
                    swatches = it.color?.toSwatch(),
                    order = (data.activities.size - i).toDouble(),
                    attachments = listOf(), autoAddExclusions = listOf(), viewConfigs = null
                ), null, encryption = repositories.shouldEncrypt)
            }
        activities.forEach {
            SaveOrganizer(it, repositories).run()
            repositories.embeddings.save(EmbeddingFactory.defaultJourneyPanels(it.toItem(), repositories))
        }

        // Save welcome entry to database
        repositories.timelineRecords.save(welcomeEntry)

        /**
         * Areas are not filtered for blank titles. Each gets order size minus index, so with four
         * areas the orders run 4.0, 3.0, 2.0, 1.0.
         */
        data.areas
            .mapIndexed { i, it -> it to (data.areas.size - i).toDouble() }
            .forEach {
                val areaData = AreaData(
                    title = it.first.title,
                    order = it.second,
                    swatches = it.first.color?.toSwatch(),
                    archived = false,
                    attachments = emptyList(),
                    viewConfigs = null)
                val area = AreaFactory.fromData(areaData, null, encryption = repositories.shouldEncrypt)
                // For areas, the default panels are saved before the area itself, the reverse of
                // the project and activity loops.
                repositories.embeddings.save(EmbeddingFactory.defaultAreaPanels(area.toItem(), repositories))
                SaveOrganizer(area, repositories).run()
            }
        /**
         * The journaling-habit challenge goal is built with the fixed key "build_journaling_habit"
         * only when the user opted in.
         */
        if (data.acceptChallenge) {
            val goalItem = GoalData.buildJournalingHabitChallenge()
                .toEntity("build_journaling_habit", repositories)
            repositories.goals.save(goalItem)
        }
        loge { "InitialDataGenerator generate: completed" }
    }

    /**
     * All planner defaults come from one InitialUserDataFactory built from the onboarding data.
     * The cross-device preferences saved here are the record the later downloads read their flags
     * from.
     */
    private suspend fun plannerDataAndCrossDevicePreferences() {
        val generator = InitialUserDataFactory(repositories, DI.strings, data)
        repositories.dayBlockInfos.save(generator.defaultTimeBlocks())
        repositories.dayThemeInfos.save(generator.defaultDayThemes())
        repositories.schedulers.save(generator.defaultThemeSchedulers())
        repositories.aidings.save(generator.crossDevicePreferences())
        repositories.embeddings.save(generator.defaultDashboardPanels())
    }

    /**
     * Download initial guidance note for first-time users
     * Checks if the note was already downloaded and downloads if needed
     */
    internal suspend fun downloadInitialGuidanceNote() {
        // The outer catch covers reading the preferences. If that fails, no flag is set, so a
        // later call will try again.
        try {
            val crossDevicesPreferences = GetCrossDevicesPreferences(repositories).run()
            // Once the flag is set, later calls skip both the local lookup and the network.
            if (crossDevicesPreferences.doneInitialGuidanceNoteDownload) {
                loge { "GenerateNewUserData: Already downloaded guidance note, skipping" }
                return
            }

            try {
                // A note already stored under the fixed onboarding key counts as done, so only the
                // flag is written.
                val existingNote = repositories.notes.getItem("guidance_note_main_onboarding")
                if (existingNote == null) {
                    loge { "GenerateNewUserData: Guidance note not found locally, will download" }
                    downloadGuidanceNote(crossDevicesPreferences)
                } else {
                    loge { "GenerateNewUserData: Guidance note already exists locally, setting flag" }
                    setGuidanceFlagCompleted(crossDevicesPreferences)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A lookup failure still sets the flag, so a broken database never causes repeated
                // download attempts.
                loge { "GenerateNewUserData: Database error: ${e.message}, setting flag to prevent retry" }
                setGuidanceFlagCompleted(crossDevicesPreferences)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loge { "GenerateNewUserData: Error checking preferences: ${e.message}" }
        }
    }

    /**
     * Every outcome sets the completion flag: no version on the backend, a successful download, a
     * download error and a metadata error. Only cancellation leaves it unset.
     */
    private suspend fun downloadGuidanceNote(prefs: AidingInfo.Preferences) {
        try {
            val metadata = backend.getGuidanceVersionMetadata()
            if (metadata.latestVersion.isEmpty()) {
                loge { "GenerateNewUserData: No guidance version available on backend" }
                setGuidanceFlagCompleted(prefs)
                return
            }

            // The language is chosen from the languages the backend lists for this version.
            val language = GuidanceUseCase.selectLanguage(metadata.languages)
            loge { "GenerateNewUserData: Downloading guidance note version ${metadata.latestVersion}, language: $language" }

            try {
                DownloadGuidanceNote(
                    version = metadata.latestVersion,
                    language = language,
                    shouldPin = true,
                    noteCreationTime = dateTimeNow().startOfMinute,
                    repositories = repositories,
                    backend = backend
                ).run()
                loge { "GenerateNewUserData: Successfully downloaded and pinned guidance note" }
                setGuidanceFlagCompleted(prefs)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                loge { "GenerateNewUserData: Error during download: ${e.message}, setting flag to prevent retry" }
                setGuidanceFlagCompleted(prefs)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loge { "GenerateNewUserData: Error fetching metadata: ${e.message}, setting flag to prevent retry" }
            setGuidanceFlagCompleted(prefs)
        }
    }

    /**
     * Writes a copy of the currently stored preferences, with only this flag changed.
     */
    private suspend fun setGuidanceFlagCompleted(prefs: AidingInfo.Preferences) {
        // The stored preferences are read again under the lock rather than using prefs, so a flag
        // the whiteboard task wrote in the meantime is kept.
        updateStoredPreferences { it.copy(doneInitialGuidanceNoteDownload = true) }
        loge { "GenerateNewUserData: Successfully set doneInitialGuidanceNoteDownload flag" }
    }

    /**
     * Download initial whiteboard guidance for first-time users
     * Downloads the main onboarding whiteboard from backend
     */
    internal suspend fun downloadInitialWhiteboardGuidance() {
        try {
            val crossDevicesPreferences = GetCrossDevicesPreferences(repositories).run()
            // Mirrors the guidance note flow: skip when flagged, otherwise set the flag if a note
            // already exists under the fixed whiteboard key.
            if (crossDevicesPreferences.doneInitialWhiteboardGuidanceDownload) return

            val existing = repositories.notes.getItem("whiteboard_guidance_main_onboarding")
            if (existing != null) {
                setWhiteboardFlagCompleted(crossDevicesPreferences)
                return
            }

            try {
                // The download's success and failure both mark the flag, so the whiteboard
                // download is attempted at most once after the flag can be saved.
                DownloadWhiteboardGuidance(shouldPin = true, repositories, backend, os).run()
                setWhiteboardFlagCompleted(crossDevicesPreferences)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                loge { "GenerateNewUserData: whiteboard guidance download failed: ${e.message}, setting flag to prevent retry" }
                setWhiteboardFlagCompleted(crossDevicesPreferences)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Reaching here means the preferences or the local lookup failed, so the flag stays
            // unset and a later call retries.
            loge { "GenerateNewUserData: whiteboard guidance outer error: ${e.message}, continuing setup" }
        }
    }

    /**
     * Uses the same locked read-modify-write as the guidance flag, so the two parallel flag writes
     * cannot overwrite each other.
     */
    private suspend fun setWhiteboardFlagCompleted(prefs: AidingInfo.Preferences) {
        updateStoredPreferences { it.copy(doneInitialWhiteboardGuidanceDownload = true) }
    }

    /**
     * The guidance note and whiteboard downloads run in parallel: each flag is set on the
     * currently stored preferences, under one lock, so neither write drops the other's flag.
     */
    private suspend fun updateStoredPreferences(change: (AidingInfo.Preferences) -> AidingInfo.Preferences) =
        crossDevicePreferencesLock.withLock {
            // Reading, changing and saving all happen inside withLock; reading before taking the
            // lock would let a parallel write be lost.
            UpdateCrossDevicePreferences(change(GetCrossDevicesPreferences(repositories).run()), repositories).run()
        }

    /**
     * Keeps no flag; whether glossary.json is present and usable in the cache decides whether to
     * download.
     */
    internal suspend fun downloadInitialGlossaryContent() {
        try {
            val existing = repositories.fileHelper.getCacheFile("glossary.json")
            // A usable cached file means the glossary is already available, so the backend is not
            // contacted.
            if (repositories.fileHelper.checkIfUsable(existing)) return
            val language = resolveGlossaryLanguage(preferences)
            // The language is resolved from preferences before the download, and the download is
            // given the same file helper and preferences.
            DownloadGlossary(backend, repositories.fileHelper, preferences).run(language)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Failures are ignored so setup can continue
        }
    }
}
