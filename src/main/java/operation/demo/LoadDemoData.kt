/*
 * Seeds a local demo database from a downloaded bundle and moves its dates forward so the content
 * looks recent. run picks a language, downloads and parses the bundle, computes one offset between
 * today and the bundle's creation date, and passes it through seedData to per-type seeders. The
 * seeders shift metadata dates, and for habit records, day items, schedulers and scheduled items
 * they also shift the entity's own date fields. Habit-record ids are derived from their date, so a
 * remap is computed first and shared with timeline records that point at them. Optional welcome
 * and guidance content follows, then reindexing, and setup is marked complete last.
 */
package operation.demo

import com.soywiz.klock.hours

import java.util.Locale
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import component.factory.DayItemFactory
import data.parse
import data.firebaseEntity.DayItemFB
import data.firebaseEntity.HabitRecordFB
import data.firebaseEntity.ScheduledItemFB
import data.firebaseEntity.SchedulerFB
import data.firebaseEntity.TimelineRecordFB
import entity.DayItem
import entity.Entity
import entity.EntityFB
import entity.EntityStoringData
import entity.HabitRecord
import entity.ScheduledItem
import entity.Scheduler
import entity.TimelineRecord
import entity.support.DayBlock
import entity.support.DayStructure
import entity.support.TimeOfDayRange
import entity.support.TimeSpent
import entity.support.TimelineRecordType
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.nextInstanceDateOrNull
import entity.support.calendarPin.withNextInstance
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulingDate
import operation.search.IndexAllEntitiesUpToDate
import operation.sync.DownloadGuidanceNote
import operation.sync.DownloadWhiteboardGuidance
import org.welvitra.diary.appcore.business.useCase.GuidanceUseCase
import org.welvitra.diary.appcore.component.factory.HabitRecordFactory
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.language
import org.welvitra.diary.core.component.demo.DemoBundleFiles
import org.welvitra.diary.core.component.demo.DemoDataBundleSerializable
import org.welvitra.diary.core.component.demo.DemoMode
import org.welvitra.diary.core.component.localOnly.NoCloudBackend
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import serializable.SchedulingDateSerializable
import serializable.toSerializable
import serializable.getIntValue
import serializable.intValue
import support.LocalTime

/**
 * Resolves the demo data language suffix for a device language tag.
 *
 * Traditional Chinese (TW) and European Portuguese (PT) get their own suffixes; anything else uses
 * the lowercase language part of the tag.
 *
 * @param code language tag, e.g. "en-US", "zh-TW", "pt_PT".
 */
internal fun resolveDemoLanguage(code: String): String = when {
    // Matching ignores case and needs only "TW" somewhere in the tag, so "zh-TW" and "zh-Hant-TW"
    // both give "zht". "pt-PT" gives "ptp" and "pt-BR" falls through to "pt". "en_US" is cut at
    // '_' and gives "en".
    code.startsWith("zh", ignoreCase = true) && code.contains("TW", ignoreCase = true) -> "zht"
    // Only the part after the language code is checked, so "pt" itself does not match the region
    code.startsWith("pt", ignoreCase = true) && code.drop(2).contains("PT", ignoreCase = true) -> "ptp"
    else -> code.substringBefore('-').substringBefore('_').lowercase(Locale.ROOT)
}

class LoadDemoData(
    private val repositories: Repositories,
    private val demoBackend: NoCloudBackend,
    private val preferences: Preferences,
    private val networking: Networking
) : Operation {
    suspend fun run() {
        // A language stored in preferences takes priority over the device language.
        val userLang = preferences.language ?: DI.environment.deviceLanguageCode
        val demoLang = resolveDemoLanguage(userLang)

        val bundle: DemoBundleFiles = demoBackend.getDemoDataBundle(networking, demoLang, 2)
        loge { "LoadDemoData: bundle downloaded, size: ${bundle.bundleJson.length}" }

        val parsed: DemoDataBundleSerializable = JSON.decodeFromString(
            DemoDataBundleSerializable.serializer(), bundle.bundleJson
        )
        // Every seeder below receives this one offset, so all shifted dates move by the same
        // amount.
        val offsetMillis = calculateCalendarDayOffsetMillis(parsed.bundleCreatedAt)
        loge { "LoadDemoData: parsed bundle, offsetMillis: $offsetMillis" }

        // An exception from seeding propagates out of run, so the later steps and the completion
        // mark are skipped. The welcome entry and both guidance downloads catch their own errors
        // instead.
        seedData(parsed, offsetMillis)

        // Seed welcome entry (non-fatal)
        bundle.welcomeEntryJson?.let { entryJson ->
            try {
                seedWelcomeEntry(entryJson)
            } catch (t: Throwable) {
                loge { "LoadDemoData: welcome entry seed error: ${t.message}, continuing" }
            }
        }

        // Guidance note download (non-fatal)
        downloadGuidanceNote()

        // Whiteboard guidance download (non-fatal)
        downloadWhiteboardGuidance()

        // Index update
        IndexAllEntitiesUpToDate(repositories, true).run()
        // The notification is sent after indexing has finished, so listeners observe the rebuilt
        // index.
        EventBus.notifyDatabaseChanged(EntityIndexModel)

        // Mark complete
        DemoMode.markDemoSetupComplete(preferences)
        // This line is reached only when seeding and indexing finished without throwing.
        loge { "LoadDemoData: demo setup complete" }
    }

    /**
     * The offset is the gap between today's date and the bundle's creation date, both measured in
     * noTzMillis. It is zero when the bundle was made today, and every shift helper then returns
     * its input unchanged. Dates three days apart give 3 × 86,400,000 = 259,200,000 ms.
     */
    private fun calculateCalendarDayOffsetMillis(bundleCreatedAt: Long): Long {
        val now = DateTimeDate()
        val bundleDate = DateTimeDate(bundleCreatedAt)
        return now.noTzMillis - bundleDate.noTzMillis
    }

    private suspend fun seedData(bundle: DemoDataBundleSerializable, offsetMillis: Long) {
        // The remap must exist before habit records and timeline records are seeded, because both
        // of them use it.
        val habitRecordIdRemap = computeHabitRecordIdRemap(bundle.habitRecords, offsetMillis)
        bundle.userInfo?.let { userInfoFB ->
            loge { "LoadDemoData: seeding UserInfo" }
            // User info is saved as it is, without any date shift.
            repositories.userDAO.saveUserInfoToLocal(userInfoFB.toEntity())
        }
        seedList(bundle.areas, repositories.areas, offsetMillis)
        seedList(bundle.projects, repositories.projects, offsetMillis)
        seedList(bundle.labels, repositories.labels, offsetMillis)

        seedList(bundle.activities, repositories.activities, offsetMillis)
        seedList(bundle.todos, repositories.todos, offsetMillis)
        seedList(bundle.todoSections, repositories.todoSections, offsetMillis)
        seedList(bundle.tasks, repositories.tasks, offsetMillis)
        seedList(bundle.goals, repositories.goals, offsetMillis)
        seedList(bundle.habits, repositories.habits, offsetMillis)
        // Habit records are saved with their remapped ids before the timeline records that
        // reference them.
        seedHabitRecords(bundle.habitRecords, repositories.habitRecords, offsetMillis, habitRecordIdRemap)
        seedTimelineRecords(bundle.timelineRecords, repositories.timelineRecords, offsetMillis, habitRecordIdRemap)
        seedList(bundle.notes, repositories.notes, offsetMillis)
        seedList(bundle.trackers, repositories.trackers, offsetMillis)
        seedList(bundle.trackingRecords, repositories.trackingRecords, offsetMillis)

        seedList(bundle.dayBlockInfos, repositories.dayBlockInfos, offsetMillis)
        seedList(bundle.dayThemeInfos, repositories.dayThemeInfos, offsetMillis)
        // Day items, schedulers and scheduled items use dedicated seeders because they carry date
        // fields beyond the metadata.
        seedDayItems(bundle.dayItems, repositories.dayItems, offsetMillis)
        seedSchedulers(bundle.schedulers, repositories.schedulers, offsetMillis)
        seedScheduledItems(bundle.scheduledItems, repositories.scheduledItems, offsetMillis)
        seedList(bundle.taskInstances, repositories.taskInstances, offsetMillis)

        seedList(bundle.relationships, repositories.relationships, offsetMillis)
        seedList(bundle.embeddings, repositories.embeddings, offsetMillis)

        seedList(bundle.folders, repositories.folders, offsetMillis)
        seedList(bundle.people, repositories.people, offsetMillis)
        seedList(bundle.places, repositories.places, offsetMillis)
        seedList(bundle.snapshots, repositories.snapshots, offsetMillis)
        seedList(bundle.comments, repositories.comments, offsetMillis)
        seedList(bundle.feels, repositories.feels, offsetMillis)
        seedList(bundle.stickers, repositories.stickers, offsetMillis)
        seedList(bundle.templates, repositories.templates, offsetMillis)
        seedList(bundle.aidings, repositories.aidings, offsetMillis)
        seedList(bundle.inboxItems, repositories.inboxItems, offsetMillis)
    }

    /**
     * Two nested try blocks separate the failures. The outer one catches errors from fetching
     * metadata and choosing a language, and the inner one catches errors from the download itself.
     * Neither is rethrown.
     */
    private suspend fun downloadGuidanceNote() {
        try {
            val metadata = demoBackend.getGuidanceVersionMetadata()
            // With no version string in the metadata there is nothing to download, so the method
            // returns before choosing a language.
            if (metadata.latestVersion.isEmpty()) {
                loge { "LoadDemoData: No guidance version available, skipping" }
                return
            }
            val lang = GuidanceUseCase.selectLanguage(metadata.languages)
            loge { "LoadDemoData: Downloading guidance note v${metadata.latestVersion}, lang=$lang" }
            try {
                DownloadGuidanceNote(
                    metadata.latestVersion,
                    lang,
                    true,
                    dateTimeNow().startOfMinute,
                    repositories,
                    demoBackend
                ).run()
            } catch (t: Throwable) {
                loge { "LoadDemoData: Guidance note download error: ${t.message}, continuing" }
            }
        } catch (t: Throwable) {
            loge { "LoadDemoData: Guidance metadata fetch error: ${t.message}, continuing" }
        }
    }

    private suspend fun downloadWhiteboardGuidance() {
        try {
            // Any failure is logged and swallowed, so demo setup continues without whiteboard
            // guidance.
            DownloadWhiteboardGuidance(
                true,
                repositories,
                demoBackend,
                repositories.os
            ).run()
        } catch (t: Throwable) {
            loge { "LoadDemoData: Whiteboard guidance download error: ${t.message}, continuing" }
        }
    }

    /**
     * Pre-compute the habit-record ID remap: for each habit-linked record, computes the id
     * derived from its shifted consume date.
     *
     * Returns oldId → newId for habit-linked records; empty when offsetMillis == 0.
     */
    private fun computeHabitRecordIdRemap(
        fbList: List<HabitRecordFB>,
        offsetMillis: Long,
    ): Map<String, String> {
        // With no shift, ids stay valid, and the empty map also disables the remapping in
        // seedTimelineRecords.
        if (offsetMillis == 0L) return emptyMap()
        return fbList.mapNotNull { fb ->
            val sd = fb.toStoringData(DecryptorNoEncryption)
            // Records without a habit are left out of the map, so their ids never change.
            val habit = sd.habit ?: return@mapNotNull null
            val newDateConsume = DateTimeDate(sd.dateConsume.withTzMillis + offsetMillis)
            // The new id is derived from the habit and the shifted consume date. A record consumed
            // on day D with a three-day offset therefore gets the id that D+3 would produce.
            val newId = HabitRecordFactory.getId(habit, newDateConsume)
            sd.id to newId
        }.toMap()
    }

    private suspend fun seedHabitRecords(
        fbList: List<HabitRecordFB>,
        repository: Repository<HabitRecord>,
        offsetMillis: Long,
        idRemap: Map<String, String>,
    ) {
        if (fbList.isEmpty()) return
        // Three cases: with no offset the record is kept as is; a record without a habit has only
        // its metadata dates shifted; a habit-linked record gets a shifted dateConsume, the
        // remapped id and shifted metadata.
        val storingData = fbList.map { fb ->
            val sd = fb.toStoringData(DecryptorNoEncryption)
            when {
                offsetMillis == 0L -> sd
                sd.habit == null -> shiftDates(sd, offsetMillis)
                else -> {
                    val newDateConsume = DateTimeDate(sd.dateConsume.withTzMillis + offsetMillis)
                    // The remap was built from the same list, so a habit-linked id is normally
                    // found. The old id is the fallback.
                    val finalId = idRemap[sd.id] ?: sd.id
                    shiftDates(sd.copy(id = finalId, dateConsume = newDateConsume), offsetMillis)
                }
            }
        }
        // The list is non-empty here, so first() cannot throw.
        loge { "LoadDemoData: seeding ${storingData.size} ${fbList.first().modelType}" }
        repository.saveStoringDataToLocal(storingData, false)
    }

    private suspend fun seedTimelineRecords(
        fbList: List<TimelineRecordFB>,
        repository: Repository<TimelineRecord>,
        offsetMillis: Long,
        habitRecordIdRemap: Map<String, String>,
    ) {
        if (fbList.isEmpty()) return
        val habitRecordTypeInt = TimelineRecordType.TimelineItem.HabitRecord::class.intValue
        val storingData = fbList.map { fb ->
            var sd = fb.toStoringData(DecryptorNoEncryption)
            // Only timeline records of the HabitRecord item type are repointed, and only when at
            // least one habit-record id actually changed.
            if (fb.type == habitRecordTypeInt && habitRecordIdRemap.isNotEmpty()) {
                sd.timelineItem?.let { item ->
                    val oldRef = item.id
                    // A reference with no remap entry, or an item with no id, keeps its original
                    // target.
                    val newId = if (oldRef != null) habitRecordIdRemap[oldRef] else null
                    if (newId != null) {
                        val updatedItem = item.copy(id = newId)
                        sd = sd.copy(timelineItem = updatedItem)
                    }
                }
            }
            // Every timeline record, remapped or not, gets its metadata dates shifted.
            shiftDates(sd, offsetMillis)
        }
        loge { "LoadDemoData: seeding ${storingData.size} ${fbList.first().modelType}" }
        repository.saveStoringDataToLocal(storingData, false)
    }

    // ── Demo date-shift helpers ────────────────────────────────────────────

    /** Moves a date to the nearest weekday (==itself if already weekday). */
    private fun nextWeekdayFrom(date: DateTimeDate): DateTimeDate {
        // The date moves forward only. If isWeekend covers Saturday and Sunday, a Saturday becomes
        // the following Monday and a Sunday becomes Monday.
        var d = date
        while (d.isWeekend) d = d.plusDays(1)
        return d
    }

    /** Moves a date to the nearest weekend day (==itself if already weekend). */
    private fun nextWeekendFrom(date: DateTimeDate): DateTimeDate {
        // The date moves forward only. If isWeekend covers Saturday and Sunday, a Monday becomes
        // the following Saturday.
        var d = date
        while (!d.isWeekend) d = d.plusDays(1)
        return d
    }

    /**
     * If [date] falls on a day whose block-set does not contain [blockId],
     * advance the date to the nearest suitable day (weekday for work-blocks,
     * weekend day for weekend-only-blocks).
     * Otherwise returns [date] unchanged.
     */
    private fun fixBlockAffinityDate(blockId: String?, date: DateTimeDate): DateTimeDate =
        when {
            // A null block id, or a block in neither set such as the personal or self-care blocks,
            // falls through and keeps its date.
            blockId in WORK_ONLY_BLOCKS && date.isWeekend -> nextWeekdayFrom(date)
            blockId in WEEKEND_ONLY_BLOCKS && !date.isWeekend -> nextWeekendFrom(date)
            else -> date
        }

    /**
     * If the DayItem's structure has a demo theme that doesn't match the actual day type,
     * replace it with the correct theme and blocks for that day type.
     */
    private fun fixDayStructureTheme(ds: DayStructure, date: DateTimeDate): DayStructure {
        // Structures with no theme or with several themes are returned unchanged.
        val currentTheme = ds.themes.singleOrNull() ?: return ds
        val isWork    = currentTheme == WORK_THEME_ID
        val isWeekend = currentTheme == WEEKEND_THEME_ID
        if (!isWork && !isWeekend) return ds          // not a known theme — leave as-is
        val correctIsWeekend = date.isWeekend
        if (correctIsWeekend == isWeekend) return ds  // already correct
        // The theme and the whole block list are replaced by the canonical set, so any other
        // blocks the structure held are dropped. A work-themed day shifted onto a weekend gets
        // WEEKEND_THEME_ID and WEEKEND_BLOCKS.
        return ds.copy(
            themes = listOf(if (correctIsWeekend) WEEKEND_THEME_ID else WORK_THEME_ID),
            blocks = if (correctIsWeekend) WEEKEND_BLOCKS else WORK_BLOCKS
        )
    }

    private suspend fun seedDayItems(
        fbList: List<DayItemFB>,
        repository: Repository<DayItem>,
        offsetMillis: Long
    ) {
        if (fbList.isEmpty()) return
        val storingData = fbList.map { fb ->
            val sd = fb.toStoringData(DecryptorNoEncryption)
            // With no offset the day item keeps its id, its date and its structure, including a
            // theme that does not match its day.
            if (offsetMillis == 0L) return@map sd
            val newDate = DateTimeDate(sd.date.withTzMillis + offsetMillis)
            // The id is rebuilt from the shifted date so that the id and the date still describe
            // the same day.
            val newDayStructureId = DayItemFactory.dayStructureOfDateId(newDate)
            // Fix theme mismatch for the shifted day type
            val fixedDayStructure = sd.dayStructure?.let { fixDayStructureTheme(it, newDate) }
            val updatedSd = sd.copy(id = newDayStructureId, date = newDate, dayStructure = fixedDayStructure)
            shiftDates(updatedSd, offsetMillis)
        }
        loge { "LoadDemoData: seeding ${storingData.size} ${fbList.first().modelType}" }
        repository.saveStoringDataToLocal(storingData, false)
    }

    private suspend fun seedSchedulers(
        fbList: List<SchedulerFB>,
        repository: Repository<Scheduler>,
        offsetMillis: Long
    ) {
        if (fbList.isEmpty()) return
        val storingData = fbList.map { fb ->
            val sd = fb.toStoringData(DecryptorNoEncryption)
            if (offsetMillis == 0L) return@map sd
            // The starting date is stored as a serialized string, so it is parsed, shifted and
            // stringified again.
            val startingDate = sd.startingDate.parse(SchedulingDateSerializable.serializer()) { it.toSchedulingDate() }
            // Only SchedulingDate.Date variants are shifted; any other parsed value is kept. A
            // null parse result stays null and is written back as null.
            val newStartingDate = startingDate?.let { (it as? SchedulingDate.Date)?.let { date -> shiftSchedulingDateDate(date, offsetMillis) } ?: it }
            val newStartingDateStr = newStartingDate?.toSerializable()?.stringify()
            // Only the next-instance date inside the auto-scheduling state moves; see
            // shiftAutoSchedulingState.
            val newState = sd.state?.let { shiftAutoSchedulingState(it, offsetMillis) }
            shiftDates(sd.copy(startingDate = newStartingDateStr, state = newState), offsetMillis)
        }
        loge { "LoadDemoData: seeding ${storingData.size} ${fbList.first().modelType}" }
        repository.saveStoringDataToLocal(storingData, false)
    }

    private suspend fun seedScheduledItems(
        fbList: List<ScheduledItemFB>,
        repository: Repository<ScheduledItem>,
        offsetMillis: Long
    ) {
        // Unlike the other seeders, this one can change a record even with a zero offset, because
        // the affinity fix still moves weekend work blocks and weekday weekend blocks.
        if (fbList.isEmpty()) return
        val storingData = fbList.map { fb ->
            val sd = fb.toStoringData(DecryptorNoEncryption)

            // Date-shift for affinity correctness only.
            // Time-of-day is intentionally left unchanged.
            val rawDate = sd.date?.let { if (offsetMillis != 0L) shiftDate(it, offsetMillis) else it }
            val blockId = sd.timeOfDay?.block
            val correctedDate = rawDate?.let { fixBlockAffinityDate(blockId, it) }
            // The record is kept untouched only when there is no offset and the affinity fix moved
            // nothing.
            if (offsetMillis == 0L && correctedDate == rawDate) return@map sd

            // Additional delta: how many extra days the affinity fix moved the date
            val affinityDelta = if (rawDate != null && correctedDate != null && correctedDate != rawDate)
                // Example: a two-day offset lands a work block on a Saturday, the fix moves it to
                // Monday, so affinityDelta is two days and totalDelta is four.
                correctedDate.noTzMillis - rawDate.noTzMillis else 0L
            // The due date, scheduling date and session info move by totalDelta so they stay
            // aligned with the corrected date. Metadata moves by offsetMillis alone.
            val totalDelta = offsetMillis + affinityDelta

            // Shift all other date fields on this instance (not the scheduler startingDate)
            val sd2 = sd.copy(
                date          = correctedDate,
                dueDate       = sd.dueDate?.let { shiftDate(it, totalDelta) },
                schedulingDate= sd.schedulingDate?.let { shiftSchedulingDate(it, totalDelta) },
                sessionInfo   = sd.sessionInfo?.let { shiftSchedulerInstanceInfo(it, totalDelta) }
            )
            shiftDates(sd2, offsetMillis)
        }
        loge { "LoadDemoData: seeding ${storingData.size} ${fbList.first().modelType}" }
        repository.saveStoringDataToLocal(storingData, false)
    }

    private suspend fun seedWelcomeEntry(welcomeEntryJson: String) {
        // The welcome entry is decoded from its own JSON string, separately from the main bundle.
        val fb = JSON.decodeFromString(TimelineRecordFB.serializer(), welcomeEntryJson)
        val sd = fb.toStoringData(DecryptorNoEncryption)
            .copy(id = "welcome_entry_onboarding")
        val now = dateTimeNow()
        // The welcome entry is not date-shifted; its creation and change times are set to now and
        // its schema is taken from the model.
        val freshSd = sd.updateMetadata(
            sd.metaData.copy(
                dateCreated = now,
                dateLastChanged = now,
                schema = sd.model.schema
            )
        )
        loge { "LoadDemoData: seeding welcome entry" }
        repositories.timelineRecords.saveStoringDataToLocal(listOf(freshSd), false)
    }

    /**
     * This generic seeder shifts only the metadata dates, so any date fields inside the entity
     * itself stay as the bundle stored them.
     */
    private suspend fun <T : Entity> seedList(
        fbList: List<EntityFB<T>>,
        repository: Repository<T>,
        offsetMillis: Long
    ) {
        // The early return avoids calling first() in the log line on an empty list.
        if (fbList.isEmpty()) return
        val storingData = fbList.map { fb ->
            val sd = fb.toStoringData(DecryptorNoEncryption)
            shiftDates(sd, offsetMillis)
        }
        loge { "LoadDemoData: seeding ${storingData.size} ${fbList.first().modelType}" }
        repository.saveStoringDataToLocal(storingData, false)
    }

    /**
     * Only dateCreated and dateLastChanged in the metadata move; the remaining fields are kept.
     */
    private fun <T : Entity> shiftDates(
        storingData: EntityStoringData<T>,
        offsetMillis: Long
    ): EntityStoringData<T> {
        if (offsetMillis == 0L) return storingData
        val metaData = storingData.metaData
        val oldCreated = metaData.dateCreated
        val oldChanged = metaData.dateLastChanged
        val newMetaData = metaData.copy(
            dateCreated = DateTime(oldCreated.unixMillisLong + offsetMillis),
            dateLastChanged = DateTime(oldChanged.unixMillisLong + offsetMillis)
        )
        return storingData.updateMetadata(newMetaData)
    }

    // ── Date-shift utilities ─────────────────────────────────────────────────

    private fun shiftSessions(timeSpent: TimeSpent, offsetMillis: Long): TimeSpent {
        if (timeSpent.sessions.isEmpty()) return timeSpent
        if (offsetMillis == 0L) return timeSpent
        return TimeSpent(timeSpent.sessions.map { session ->
            session.copy(start = DateTime(session.start.unixMillisLong + offsetMillis))
        })
    }

    // ── DateTimeDate variants ──

    private fun shiftDate(date: DateTimeDate, offsetMillis: Long): DateTimeDate =
        DateTimeDate(date.withTzMillis + offsetMillis)

    /**
     * Exact dates are rebuilt around the shifted date, and each Flexible variant shifts only its
     * after bound. Or dates shift each member recursively and are combined again through
     * SchedulingDate.or.
     */
    private fun shiftSchedulingDateDate(
        sd: SchedulingDate.Date,
        offsetMillis: Long
    ): SchedulingDate.Date = when (sd) {
        is SchedulingDate.Date.Exact -> SchedulingDate.Date.Exact(shiftDate(sd.date, offsetMillis))
        is SchedulingDate.Date.Flexible.DayOfTheme ->
            sd.copy(after = shiftDate(sd.after, offsetMillis))
        is SchedulingDate.Date.Flexible.DayWithBlock ->
            sd.copy(after = shiftDate(sd.after, offsetMillis))
        is SchedulingDate.Date.Flexible.DaysAfterLastStart ->
            sd.copy(after = shiftDate(sd.after, offsetMillis))
        is SchedulingDate.Date.Flexible.DaysAfterLastEnd ->
            sd.copy(after = shiftDate(sd.after, offsetMillis))
        is SchedulingDate.Date.Flexible.DaysSinceStart ->
            sd.copy(after = shiftDate(sd.after, offsetMillis))
        is SchedulingDate.Date.Or ->
            SchedulingDate.or(sd.nonOrDates.map { shiftSchedulingDateDate(it, offsetMillis) })
    }

    private fun shiftSchedulingDate(
        schedulingDate: SchedulingDate,
        offsetMillis: Long
    ): SchedulingDate = when (schedulingDate) {
        is SchedulingDate.Date -> shiftSchedulingDateDate(schedulingDate, offsetMillis)
        is SchedulingDate.Backlog -> schedulingDate
    }

    private fun shiftAutoSchedulingState(
        state: AutoSchedulingState,
        offsetMillis: Long
    ): AutoSchedulingState {
        val nextDate = state.nextInstanceDateOrNull
        if (nextDate == null) return state
        // When withNextInstance returns null, the original state is kept rather than lost.
        return state.withNextInstance(shiftSchedulingDateDate(nextDate, offsetMillis)) ?: state
    }

    /**
     * Auto and Anticipated instances move by the offset; Custom instances keep their date.
     */
    private fun shiftSchedulerInstanceInfo(
        info: SchedulerInstanceInfo,
        offsetMillis: Long
    ): SchedulerInstanceInfo = when (info) {
        is SchedulerInstanceInfo.Persisted.Auto ->
            info.copy(date = shiftDate(info.date, offsetMillis))
        is SchedulerInstanceInfo.Anticipated ->
            info.copy(date = shiftDate(info.date, offsetMillis))
        is SchedulerInstanceInfo.Persisted.Custom -> info
    }

    /**
     * These constants drive fixBlockAffinityDate and fixDayStructureTheme. The personal and
     * self-care blocks appear in both block sets and in neither only-set, so their dates are never
     * moved.
     */
    private companion object {
        // Block IDs
        @Deprecated("Legacy demo id")
        const val BLOCK_WORK        = "demo_block_work"
        @Deprecated("Legacy demo id")
        const val BLOCK_MEETING     = "demo_block_meeting"
        @Deprecated("Legacy demo id")
        const val BLOCK_PERSONAL    = "demo_block_personal"
        @Deprecated("Legacy demo id")
        const val BLOCK_SELF_CARE   = "demo_block_self_care"
        @Deprecated("Legacy demo id")
        const val BLOCK_FAMILY_TIME = "demo_block_family_time"
        @Deprecated("Legacy demo id")
        const val BLOCK_CHORES      = "demo_block_chores"

        // Theme IDs
        @Deprecated("Legacy demo id")
        const val WORK_THEME_ID    = "demo_theme_work"
        @Deprecated("Legacy demo id")
        const val WEEKEND_THEME_ID = "demo_theme_weekend"

        // Canonical block-sets for both day types
        val WORK_BLOCKS = listOf(
            DayBlock(BLOCK_WORK, listOf(
                TimeOfDayRange(LocalTime(9, 0), 8.hours)
            )),
            DayBlock(BLOCK_MEETING, emptyList()),
            DayBlock(BLOCK_PERSONAL, emptyList()),
            DayBlock(BLOCK_SELF_CARE, emptyList())
        )
        val WEEKEND_BLOCKS = listOf(
            DayBlock(BLOCK_FAMILY_TIME, emptyList()),
            DayBlock(BLOCK_PERSONAL, emptyList()),
            DayBlock(BLOCK_SELF_CARE, emptyList()),
            DayBlock(BLOCK_CHORES, emptyList())
        )

        // Block IDs that only belong to weekdays (must not appear on weekends)
        val WORK_ONLY_BLOCKS    = setOf(BLOCK_WORK, BLOCK_MEETING)
        // Block IDs that only belong to weekends (must not appear on weekdays)
        val WEEKEND_ONLY_BLOCKS = setOf(BLOCK_FAMILY_TIME, BLOCK_CHORES)
    }
}
