/*
 * Builds a TimelineStatistics summary for one bounded statistics range, setting counts from that
 * range beside counts from the range before it. run loads the timeline records of both date ranges
 * once and hands the two lists to helpers. The helpers count organizers, record types, moods,
 * feels and media files. Habit and tracker figures are queried per range instead. Organizer
 * lookups go through a shared per-instance cache. The two date ranges are computed lazily from the
 * stored week start, and all repository reads run one after another.
 */
package operation.statistics

import business.data.statistics.FeelDistribution
import business.data.statistics.HabitStatistics
import business.data.statistics.MoodStatistics
import business.data.statistics.OrganizerStatistics
import business.data.statistics.StatisticsValue
import business.data.statistics.TimelineRecordsTypesStatistics
import business.data.statistics.TimelineStatistics
import business.data.statistics.TrackerStatistics
import entity.ContainMedia
import entity.Entity
import entity.Feel
import entity.HabitRecord
import entity.JIFile
import entity.Organizer
import entity.Snapshot
import entity.TimelineRecord
import entity.places
import entity.support.Item
import entity.support.StatisticsRange
import entity.support.getDateRange
import entity.support.previousRange
import entity.support.toItem
import entity.support.chart.ChartData
import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFile
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getJIFile
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.operation.Operation
import utils.filterOutPlaces
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * State is the two lazy ranges and the organizer cache, so a second call to run reuses organizers
 * already loaded by the first.
 */
class GetTimelineStatistics(
    val statisticsRange: StatisticsRange.Bounded,
    val repositories: Repositories
) : Operation {
    /**
     * Only this range goes through excludeFutureDays; previousRange does not, so the two periods
     * being compared may differ in length.
     */
    private val range: DateRange by lazy {
        val weekStart = repositories.getWeekStart()
        statisticsRange.getDateRange(weekStart).excludeFutureDays()
    }
    /**
     * The week start is read from repositories again here, because either lazy range may be
     * resolved first.
     */
    private val previousRange: DateRange by lazy {
        statisticsRange.previousRange().getDateRange(repositories.getWeekStart())
    }
    /**
     * Only successful loads are stored, so an organizer that fails to load is requested from the
     * repository again on every lookup.
     */
    private val organizersCache = mutableMapOf<Item<Organizer>, Organizer>()

    /**
     * Returns the cached organizer when present, otherwise loads it through repositories.getItem
     * and caches any non-null result.
     */
    private suspend fun getOrganizer(item: Item<Organizer>): Organizer? {
        val cache = organizersCache[item]
        return when {
            cache != null -> cache
            else -> {
                val loaded = repositories.getItem(item)
                if (loaded != null) organizersCache[item] = loaded
                loaded
            }
        }
    }

    suspend fun run(): TimelineStatistics {
        // Records are selected by creation date, and these two lists feed every timeline-based
        // statistic below.
        val timelines = repositories.timelineRecords.queryDeprecated(QueryBuilder.dateCreatedOfRange(range))
        val previousTimelines = repositories.timelineRecords.queryDeprecated(QueryBuilder.dateCreatedOfRange(previousRange))
        val habitStatistics = getHabitsStatistic()
        val areaStatistics = getOrganizerStatisticsOfType(timelines, previousTimelines) {
            it.organizers.getAreas().map { it.toItem(AreaModel) }
        }
        val tagPeoplePlacesStatistics = getTagsPeoplePlaces(timelines, previousTimelines)
        val timelineRecordsStatistics = getTimelineStatistics(timelines, previousTimelines)
        val moodStatistics = getMoodData(timelines, previousTimelines)
        val collectedImages = getPhotosCountAndRandomlyPick16Ones(timelines)
        val projectStatistics = getOrganizerStatisticsOfType(timelines, previousTimelines) {
            it.organizers.getProjects().map { it.toItem(ProjectModel) }
        }
        val activityStatistics = getOrganizerStatisticsOfType(timelines, previousTimelines) {
            it.organizers.getActivities().map { it.toItem(ActivityModel) }
        }
        // Tracker counts are queried from tracking records by range rather than taken from the
        // timeline lists.
        val trackers = getTrackerStatistics(range, previousRange)
        val notOrganizedCount = getNotOrganizedTimelineRecordsCount(timelines)
        // Arguments are positional and must keep the constructor's order; collectedImages.first is
        // the total media count and second the picked files.
        return TimelineStatistics(
            range,
            habitStatistics,
            areaStatistics,
            projectStatistics,
            activityStatistics,
            tagPeoplePlacesStatistics,
            timelineRecordsStatistics,
            moodStatistics,
            notOrganizedCount,
            collectedImages.first,
            collectedImages.second,
            trackers
        )
    }

    /**
     * Tags, people and places are merged into one list, so their order mixes the three kinds
     * purely by this-period count.
     */
    private suspend fun getTagsPeoplePlaces(
        timelines: List<TimelineRecord>,
        previousTimelines: List<TimelineRecord>
    ): List<OrganizerStatistics> {
        val tags = getOrganizerStatisticsOfType(timelines, previousTimelines) {
            it.organizers.getLabels().map { it.toItem(LabelModel) }
        }
        val people = getOrganizerStatisticsOfType(timelines, previousTimelines) {
            getPeople(it.organizers).map { it.toItem(PersonModel) }
        }
        val places = getOrganizerStatisticsOfType(timelines, previousTimelines) {
            // Places come from the record's places property, not from its organizers, unlike tags
            // and people.
            it.places.map { it.toItem(PlaceModel) }
        }
        // An organizer seen only in the previous period is dropped here even though
        // getOrganizerStatisticsOfType keeps it; for example, a tag counted 0 now and 3 before
        // does not appear.
        return (tags + people + places).filter { it.recordsCount.thisPeriod > 0 }.sortedByDescending { it.recordsCount.thisPeriod }
    }

    // Counts records (habit records excluded) that have no existing organizer other than places
    private suspend fun getNotOrganizedTimelineRecordsCount(timelines: List<TimelineRecord>): Int {
        // Entries are always considered; timeline items are skipped only when their model is
        // HabitRecordModel.
        return timelines
            .filter {
                when (it) {
                    is TimelineRecord.Entry -> true
                    is TimelineRecord.TimelineItem -> it.timelineItem.model != HabitRecordModel
                }
            }
            .count {
                // Places are removed before lookup, and organizers that fail to load are dropped
                // by mapNotNull, so a record whose organizers all no longer load counts as not
                // organized.
                val organizers = it
                    .organizers
                    .filterOutPlaces()
                    .mapNotNull { getOrganizer(it) }
                organizers.isEmpty()
            }
    }

    /**
     * Mutates the ItemCount objects inside the given statistics through the add callback and
     * returns that same instance, so the caller chooses which period field is incremented.
     */
    private fun addToTimelineRecordTypesStatistics(
        timelineRecordTypesStatistics: TimelineRecordsTypesStatistics,
        records: List<Pair<TimelineRecord, Snapshot?>>,
        add: (StatisticsValue.ItemCount) -> Unit
    ): TimelineRecordsTypesStatistics {
        records.forEach {
            when (val timelineRecord = it.first) {
                is TimelineRecord.Entry -> add(timelineRecordTypesStatistics.entriesCount)
                is TimelineRecord.TimelineItem -> {
                    // The model decides the bucket first; SnapshotModel items fall into the else
                    // branch here and are counted only by the snapshot check below.
                    when (timelineRecord.timelineItem.model) {
                        is ScheduledItemModel -> add(timelineRecordTypesStatistics.calendarSessionsCount)
                        is TaskModel -> add(timelineRecordTypesStatistics.tasksCount)
                        is NoteModel -> add(timelineRecordTypesStatistics.notesCount)
                        is TrackingRecordModel -> add(timelineRecordTypesStatistics.trackingRecordsCount)
                        is GoalModel -> add(timelineRecordTypesStatistics.goalCount)
                        else -> {}
                    }
                    // second is non-null only for snapshot items that loaded; Habit snapshots go
                    // into goalCount, the same bucket as Goal snapshots.
                    when (it.second) {
                        is Snapshot.Note -> add(timelineRecordTypesStatistics.notesCount)
                        is Snapshot.Objective.Goal -> add(timelineRecordTypesStatistics.goalCount)
                        is Snapshot.Objective.Task -> add(timelineRecordTypesStatistics.tasksCount)
                        is Snapshot.Objective.Habit -> add(timelineRecordTypesStatistics.goalCount)
                        is Snapshot.Statistics -> add(timelineRecordTypesStatistics.statisticCount)
                        null -> {}
                    }
                }
            }
        }
        return timelineRecordTypesStatistics
    }

    private suspend fun getTimelineStatistics(
        timelines: List<TimelineRecord>,
        previousTimelines: List<TimelineRecord>
    ): TimelineRecordsTypesStatistics {
        // Snapshot items are loaded so they can later be classified by snapshot subtype; every
        // other record is paired with null.
        val timelinesWithSnapshot = timelines.map {
            when (it) {
                is TimelineRecord.TimelineItem -> {
                    when (it.timelineItem.model) {
                        SnapshotModel -> {
                            // If the snapshot cannot be loaded the pair holds null and the record
                            // adds to no count.
                            it to repositories.snapshots.getItem(it.timelineItem.id)
                        }
                        else -> it to null
                    }
                }
                is TimelineRecord.Entry -> it to null
            }
        }
        val previousTimelinesWithSnapshot = previousTimelines.map {
            when (it) {
                is TimelineRecord.TimelineItem -> {
                    when (it.timelineItem.model) {
                        SnapshotModel -> {
                            it to repositories.snapshots.getItem(it.timelineItem.id)
                        }
                        else -> it to null
                    }
                }
                is TimelineRecord.Entry -> it to null
            }
        }
        // One instance receives both passes: the first increments thisPeriod and the second
        // previousPeriod on the same counters.
        val emptyStatistics = TimelineRecordsTypesStatistics.empty()
        addToTimelineRecordTypesStatistics(emptyStatistics, timelinesWithSnapshot) { it.thisPeriod += 1 }
        addToTimelineRecordTypesStatistics(emptyStatistics, previousTimelinesWithSnapshot) { it.previousPeriod += 1 }
        return emptyStatistics
    }

    /**
     * Returns the number of media files that resolved across all records, plus up to 16 of them
     * picked at random.
     */
    private suspend fun getPhotosCountAndRandomlyPick16Ones(timelines: List<TimelineRecord>): Pair<Int, List<UIJIFile>> {
        val allPhotos = timelines.map {
            val photos = mutableListOf<JIFile>()
            when (it) {
                is TimelineRecord.Entry -> {
                    // Media references that do not resolve to a JIFile are skipped, so they are
                    // not counted.
                    photos.addAll(it.medias.mapNotNull { repositories.getJIFile(it) })
                }
                is TimelineRecord.TimelineItem -> {
                    // The referenced entity is loaded, and only one implementing ContainMedia
                    // contributes media.
                    val entity: Entity? = repositories.getItem(it.timelineItem)
                    val medias = if (entity is ContainMedia) entity.medias else listOf()
                    photos.addAll(medias.mapNotNull { repositories.getJIFile(it) })
                }
            }
            photos
        }.flatten().shuffled()
        // Shuffling before take(16) makes the pick random, and sorting by creation date orders it
        // for display; for example, 40 files give (40, 16 files) and 5 give (5, 5 files).
        val randomlyPicked = allPhotos.take(16).sortedBy { it.metaData.dateCreated }
        return allPhotos.size to randomlyPicked.map { it.toUIJIFile(repositories) }
    }

    /**
     * Organizers seen this period come first, in descending count order, each paired with its
     * previous count matched by id. Organizers seen only previously follow with a current count of
     * 0. For example, this {A:3, B:1} and previous {B:2, C:4} give A(3,0), B(1,2), C(0,4).
     */
    private suspend fun getOrganizerStatisticsOfType(
        timelines: List<TimelineRecord>,
        previousTimelines: List<TimelineRecord>,
        getOrganizers: (TimelineRecord) -> List<Item<Organizer>>
    ): List<OrganizerStatistics> {
        val thisPeriod = getCountOfOrganizer(timelines, getOrganizers)
        val previous = getCountOfOrganizer(previousTimelines, getOrganizers)
        val result = mutableListOf<OrganizerStatistics>()
        thisPeriod.forEach { (organizer, count) ->
            result.add(OrganizerStatistics(organizer, StatisticsValue.ItemCount(count, previous.find { it.first.id == organizer.id }?.second ?: 0)))
        }
        previous.filterNot { previousOrganizerCount -> thisPeriod.contains { it.first.id == previousOrganizerCount.first.id } }.forEach {
            result.add(OrganizerStatistics(it.first, StatisticsValue.ItemCount(0, it.second)))
        }
        return result
    }

    /**
     * Counts every occurrence, so a record listing the same organizer twice adds 2. Items are
     * grouped by equality and then resolved; items whose organizer cannot be loaded are dropped.
     */
    private suspend fun getCountOfOrganizer(
        timelines: List<TimelineRecord>,
        getOrganizers: (TimelineRecord) -> List<Item<Organizer>>
    ): List<Pair<Organizer, Int>> {
        val allAreas = timelines.map { getOrganizers(it) }.flatten()
        val countOfAreas = allAreas.groupingBy { it }.eachCount()
        return countOfAreas.mapNotNull { entry -> getOrganizer(entry.key)?.let { it to entry.value } }.sortedByDescending { it.second }
    }

    /**
     * Queries each tracker in stored order and omits trackers with zero records in both ranges.
     * The Long counts are narrowed to Int. Sorting is stable, so ties keep tracker order.
     */
    private suspend fun getTrackerStatistics(range: DateRange, previousRange: DateRange): List<TrackerStatistics> {
        val trackers = repositories.trackers.queryDeprecated(OldQuerySpec.sortedByOrder())
        return trackers
            .map {
                val count = repositories.trackingRecords.countDeprecated(QueryBuilder.trackingRecordsOfTrackerOfRange(it.id, range))
                val previousCount = repositories.trackingRecords.countDeprecated(QueryBuilder.trackingRecordsOfTrackerOfRange(it.id, previousRange))
                if (count != 0L || previousCount != 0L) {
                    TrackerStatistics(it, StatisticsValue.ItemCount(count.toInt(), previousCount.toInt()))
                } else null
            }.filterNotNull()
            .sortedByDescending { it.recordsCount.thisPeriod }
    }

    /**
     * Groups the range's habit records by habit key into (key, successes, total). For example, 5
     * records of one habit with 3 successes give (key, 3, 5).
     */
    private suspend fun getHabitStatistics(range: DateRange): List<Triple<String, Int, Int>> {
        return repositories
            .habitRecords
            .queryDeprecated(QueryBuilder.habitRecordsForRange(range))
            .map { getOrMakeNewStatistic(it) }
            .groupBy { it.first }
            .map { Triple(it.key, it.value.count { it.second }, it.value.size) }
    }

    /**
     * Habits in the current range come first, sorted by current successes. Habits only in the
     * previous range follow with zero current values. Any habit whose key no longer loads is
     * dropped.
     */
    private suspend fun getHabitsStatistic(): List<HabitStatistics> {
        val rangeStatistics = getHabitStatistics(range)
        val previousRangeStatistics = getHabitStatistics(previousRange)
        val statistics1 = rangeStatistics.map {
            // Current successes and totals come from the triple; the previous pair comes from a
            // match on the same habit key, or 0 when none exists.
            it.first to StatisticsValue.SuccessCount(
                it.second,
                it.third,
                previousRangeStatistics.find { stats -> stats.first == it.first }?.second ?: 0,
                previousRangeStatistics.find { stats -> stats.first == it.first }?.third ?: 0,
            )
        }
        val statistics2 = mutableListOf<Pair<String, StatisticsValue.SuccessCount>>()
        statistics2.addAll(statistics1.sortedByDescending { it.second.thisPeriodSuccess })
        statistics2.addAll(previousRangeStatistics
            .filterNot { stats -> rangeStatistics.contains { it.first == stats.first } }
            .map { it.first to StatisticsValue.SuccessCount(0, 0, it.second, it.third) }
        )
        return statistics2.map { (habitKey, count) -> repositories.habits.getItem(habitKey)?.let { HabitStatistics(it, count) } }.filterNotNull()
    }

    /**
     * Pairs the habit key with the record's success flag so getHabitStatistics can group and count
     * successes.
     */
    private fun getOrMakeNewStatistic(habitRecord: HabitRecord): Pair<String, Boolean> {
        return habitRecord.habit to habitRecord.isSuccess
    }

    private suspend fun getMoodData(
        timelines: List<TimelineRecord>,
        previousTimelines: List<TimelineRecord>
    ): MoodStatistics {
        // Feel distribution compares both periods, while the two charts use only the current
        // records.
        val feelsDistribution = getFeelsDistribution(timelines, previousTimelines)
        return MoodStatistics(
            getMoodMovementChart(timelines),
            getMoodsDistributionChart(timelines),
            feelsDistribution
        )
    }

    private fun getMoodMovementChart(timelines: List<TimelineRecord>): ChartData.TimeSeries.Line {
        // The week start here is read through repositories.preferences, while the ranges use
        // repositories.getWeekStart.
        return MoodChartUtils.moodLevelChart(timelines, range, repositories.preferences.getWeekStart())
    }

    private fun getMoodsDistributionChart(timelines: List<TimelineRecord>): ChartData.Pie {
        return MoodChartUtils.moodDistributionChart(timelines, range)
    }

    /**
     * Records without moodAndFeels are skipped. Each feel is counted per occurrence and resolved
     * through the feels repository, unresolved ones are dropped, and the result is sorted by count
     * descending.
     */
    private suspend fun getFeelData(timelines: List<TimelineRecord>): List<Pair<Feel, Int>> {
        val allFeels = timelines
            .mapNotNull { it.moodAndFeels }
            .flatMap { it.feels }
        val countOfFeel = allFeels.groupingBy { it }.eachCount()
        return countOfFeel
            .mapNotNull { entry -> repositories.feels.getItem(entry.key)?.let { it to entry.value } }
            .sortedByDescending { it.second }
    }

    private suspend fun getFeelsDistribution(
        timelines: List<TimelineRecord>,
        previousTimelines: List<TimelineRecord>
    ): List<FeelDistribution> {
        val thisPeriod = getFeelData(timelines)
        val previous = getFeelData(previousTimelines)
        // Only feels present this period are listed; unlike organizers, feels seen only in the
        // previous period are left out.
        return thisPeriod.map { pair ->
            FeelDistribution(
                pair.first,
                StatisticsValue.ItemCount(pair.second, previous.find { it.first.id == pair.first.id}?.second ?: 0)
            )
        }
    }
}
