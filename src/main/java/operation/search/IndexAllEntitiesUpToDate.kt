/*
 * Brings the search index up to date, one entity kind at a time. `run` reads the saved
 * `IndexingInfo`, then indexes scheduled items, tracking records, habit records, notes, snapshots,
 * files, entries, collection items, the feel and comment updates, and finally the organizers and
 * templates. After each stage it saves that stage's schema and start time and clears the
 * repository caches. Each stage either rescans everything or only rows changed since that stage
 * last ran. All queries go through offset paging in `forEachPage`, and index rows are built from
 * UI entities by the member `toEntityIndex`.
 */
package operation.search

import serializable.intValue
import business.data.search.IndexStageInfo
import business.data.search.IndexingInfo

import com.soywiz.klock.DateTime
import com.soywiz.klock.min

import component.factory.EntityIndexFactory

import data.CachedRepositories
import data.repository.QueryCondition
import data.repository.QuerySpec
import data.repository.addAndCondition
import data.repository.sorted

import entity.Entity
import entity.EntityIndex
import entity.Organizer
import entity.TimelineRecord
import entity.toEntityIndex
import entity.toItem
import entity.support.TimelineRecordType
import entity.support.WeekDay
import entity.support.calendarPin.CalendarItemState
import entity.support.embedding.EmbeddingType
import entity.support.ui.UIEntity
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUI

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.getIndexingInfo
import org.welvitra.diary.core.component.isApple
import org.welvitra.diary.core.component.setIndexingInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.data.weekStart
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToChunks
import org.welvitra.diary.core.operation.Operation

import serializable.getIntValue

import value.JIFileType
import value.ScheduledItemType

/**
 * `from` can only pull an incremental stage's start earlier than its saved `lastIndex`. It never
 * moves it later. `forceReindexAll` wipes the index and rescans every stage.
 */
class IndexAllEntitiesUpToDate(
    repositories: Repositories,
    val forceReindexAll: Boolean = false,
    val from: DateTime? = null,
) : Operation {

    /**
     * All reads go through this cached wrapper. `run` calls `clearCaches` after each stage, so
     * items cached in one stage are dropped before the next.
     */
    internal val repositories = CachedRepositories(repositories, true)
    private val strings by lazy { DI.strings }
    internal val weekStart by lazy { repositories.weekStart }

    /**
     * The id column used as the paging tie-breaker depends on the `DI.environment.isApple()`
     * check. Both sort options below use it.
     */
    private val idField by lazy {
        if (DI.environment.isApple()) "entityId" else "id"
    }

    /**
     * Sorts by creation time and then by id. The id makes the order total, so offset pages don't
     * skip or repeat rows that share a timestamp.
     */
    private val entityModelPagingSort by lazy {
        SortOption(listOf("dateCreatedNoTz", idField), listOf(true, false))
    }

    private val entityIndexPagingSort by lazy {
        SortOption(listOf(idField), listOf(false))
    }

    /**
     * A full scan is used when forced, when the stage has never run, or when its saved schema is
     * older than `EntityIndexModel.schema`. Otherwise only rows changed after the earlier of
     * `lastIndex` and `from` are read. Example: with `lastIndex` 10:00 and `from` 09:00, the query
     * is `dateLastChangedAfter(09:00)`.
     */
    private fun querySpec(stageInfo: IndexStageInfo?): QuerySpec {
        return if (forceReindexAll || stageInfo == null || stageInfo.schema < EntityIndexModel.schema) {
            QuerySpec.allItems()
        } else {
            val from = if (from == null) {
                stageInfo.lastIndex
            } else {
                min(stageInfo.lastIndex, from)
            }
            QuerySpec.dateLastChangedAfter(from)

        }
    }

    /**
     * Stages run one after another, and each saves its progress before the next starts. If a run
     * stops partway, the finished stages keep their new start time. Stages without saved info do a
     * full scan next time.
     */
    suspend fun run() {
        val indexingInfo = repositories.preferences.getIndexingInfo(repositories.uid)

        // `now` is taken before any indexing and saved as each stage's `lastIndex`. So rows
        // changed while this run is in progress still count as changed on the next run.
        val now = dateTimeNow()
        // The old index is deleted only when forced or when no indexing info exists yet.
        // Incremental runs overwrite rows in place.
        if (forceReindexAll || indexingInfo == null) repositories.localDatabase.deleteAllEntityIndexOB()
        // Only calendar-session and regular-reminder scheduled items are indexed.
        indexForEntityModel(
            ScheduledItemModel,
            querySpec(indexingInfo?.scheduledDateItems).addAndCondition(
                QueryCondition.or(
                    QueryCondition.equal("type", ScheduledItemType.Planner.CalendarSession.intValue),
                    QueryCondition.equal("type", ScheduledItemType.Planner.Reminder.Regular.intValue)
                )
            )
        )
        updateIndexInfo {
            it.copy(scheduledDateItems = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()
        indexForEntityModel(TrackingRecordModel, querySpec(indexingInfo?.trackingRecords))
        updateIndexInfo {
            it.copy(trackingRecords = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()
        indexForEntityModel(HabitRecordModel, querySpec(indexingInfo?.habitRecords))
        updateIndexInfo {
            it.copy(habitRecords = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()
        indexForEntityModel(NoteModel, querySpec(indexingInfo?.notes))
        updateIndexInfo {
            it.copy(notes = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()
        indexForEntityModel(SnapshotModel, querySpec(indexingInfo?.snapshots))
        updateIndexInfo {
            it.copy(snapshots = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()
        indexForEntityModel(
            JIFileModel,
            querySpec(indexingInfo?.files)
                .addAndCondition(QueryCondition.equal("type", JIFileType.InFileManager.getIntValue()))
        )
        updateIndexInfo {
            it.copy(files = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()
        indexForEntityModel(
            TimelineRecordModel, querySpec(indexingInfo?.entries)
                .addAndCondition(QueryCondition.equal("type", TimelineRecordType.Entry.intValue))
        )
        updateIndexInfo {
            it.copy(entries = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()
        indexForEntityModel(
            EmbeddingModel, querySpec(indexingInfo?.collectionItems)
                .addAndCondition(QueryCondition.equal("type", EmbeddingType.CollectionItem.getIntValue()))
        )
        updateIndexInfo {
            it.copy(collectionItems = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()
        // When `others` has never been saved, `handleOthers` returns at once. This stage then only
        // records its start time.
        handleOthers(indexingInfo?.others)
        updateIndexInfo {
            it.copy(others = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()

        // All organizer kinds and templates share one query and one stage entry. Their progress is
        // saved once, after the last of them finishes.
        val querySpec = querySpec(indexingInfo?.organizers)
        indexForOrganizers(ProjectModel, querySpec, now)
        indexForOrganizers(ActivityModel, querySpec, now)
        indexForOrganizers(AreaModel, querySpec, now)
        indexForOrganizers(LabelModel, querySpec, now)
        indexForOrganizers(PersonModel, querySpec, now)
        indexForOrganizers(PlaceModel, querySpec, now)
        indexForOrganizers(TaskModel, querySpec, now)
        indexForOrganizers(GoalModel, querySpec, now)
        indexForOrganizers(HabitModel, querySpec, now)
        indexForOrganizers(TrackerModel, querySpec, now)
        indexForEntityModel(TemplateModel, querySpec)
        updateIndexInfo {
            it.copy(organizers = IndexStageInfo(EntityIndexModel.schema, now))
        }
        repositories.clearCaches()

    }

    /**
     * Reads the stored info fresh each time, or starts from an empty `IndexingInfo`. This way each
     * stage's update is applied on top of the stages saved before it.
     */
    private fun updateIndexInfo(update: (IndexingInfo) -> IndexingInfo) {
        val info = update(repositories.preferences.getIndexingInfo(repositories.uid) ?: IndexingInfo())
        loge { "IndexAllEntitiesUpToDate updateIndexInfo: saving: $info" }
        repositories.preferences.setIndexingInfo(repositories.uid, info)
    }

    // Runs the query page by page and hands every non-empty page to processPage; stops at an
    // empty page or at a page shorter than PAGE.
    private suspend fun <T> forEachPage(runQuery: suspend (QuerySpec) -> List<T>, spec: QuerySpec, processPage: suspend (List<T>) -> Unit) {
        // Counts pages read so far. The offset is `count * PAGE`: 0, 500, 1000 and so on. Example:
        // pages of 500, 500 and 120 rows give three calls, and the short third page ends the loop
        // without a fourth query.
        var count = 0L
        while (true) {
            val pageSpec = spec.copy(offset = count * PAGE, limit = PAGE)
            val page = runQuery(pageSpec)
            if (page.isEmpty()) return
            processPage(page)
            if (page.size < PAGE) return
            count++
        }
    }

    /**
     * Each page is converted to UI entities concurrently. Entities whose conversion returns null
     * are dropped. The page's index rows are then saved in one call.
     */
    private suspend fun indexForEntityModel(model: EntityModel<out Entity>, querySpec: QuerySpec) {
        forEachPage(
            { spec -> repositories.forModel(model).query(spec) },
            querySpec.sorted(entityModelPagingSort),
        ) { list ->
            val start = dateTimeNow()
            loge {
                "IndexAllEntitiesUpToDate indexForEntityModel: chunk start: $model - ${list.size}"
            }
            val uiEntities = coroutineScope {
                list.map { async { it.toUI(repositories, true) } }.awaitAll().filterNotNull()
            }
            // delete the index entries of dismissed scheduled items
            uiEntities
                .filter { it is UIScheduledItem && it.state is CalendarItemState.Dismissed }
                .map { EntityIndexFactory.id(it.entity.toItem()) }
                .forEach { repositories.entityIndexes.delete(it) }
            // Entities with no index form are skipped rather than saved.
            val entityIndexes = uiEntities.mapNotNull { it.toEntityIndex(weekStart) }
            repositories.entityIndexes.save(entityIndexes)
            loge {
                "IndexAllEntitiesUpToDate indexForEntityModel: chunk completed: $model - ${list.size} - ${dateTimeNow() - start}"
            }
        }
    }

    /**
     * Feels and comments are not indexed themselves. A changed feel or comment instead refreshes
     * the index rows of the entries or items it belongs to.
     */
    private suspend fun handleOthers(info: IndexStageInfo?) {
        if (info == null) return
        // feels
        forEachPage(
            { spec -> repositories.feels.query(spec) },
            querySpec(info).sorted(entityModelPagingSort),
        ) { list ->
            list.forEach { feel ->
                forEachPage(
                    { spec -> repositories.entityIndexes.query(spec) },
                    QuerySpec.and(QueryCondition.contain("feels", feel.id), entityIndexPagingSort)
                ) {
                    // Every index row that lists this feel is rebuilt through `updateIndexes`.
                    updateIndexes(it, null, weekStart)
                }
            }
        }

        // comments
        forEachPage(
            { spec -> repositories.comments.query(spec) },
            querySpec(info).sorted(entityModelPagingSort),
        ) { list ->
            list.forEach { comment ->
                val timelineRecord = repositories.timelineRecords.getItem(comment.timelineRecord) ?: return@forEach
                // A comment on an entry re-indexes the entry. A comment on a timeline item loads
                // the referenced item and re-indexes that item. Comments whose record or item
                // can't be found are skipped.
                when (timelineRecord) {
                    is TimelineRecord.Entry -> {
                        val entity = timelineRecord
                        entity.toUI(repositories, true)?.toEntityIndex(weekStart)?.let {
                            repositories.entityIndexes.save(it)
                        }
                    }

                    is TimelineRecord.TimelineItem -> {
                        val item = repositories.getItem(timelineRecord.timelineItem) ?: return@forEach
                        item.toUI(repositories, true)?.toEntityIndex(weekStart)?.let {
                            repositories.entityIndexes.save(it)
                        }
                    }
                }
            }
        }
        loge {
            "IndexAllEntitiesUpToDate handleOthers: done"
        }
    }

    /**
     * Each page is processed in groups of 20 organizers. For each group, the child index rows are
     * refreshed first and the organizers' own rows are saved afterwards. Here `toUI` runs one
     * entity at a time.
     */
    private suspend fun indexForOrganizers(model: EntityModel<out Organizer>, querySpec: QuerySpec, now: DateTime) {
        val start = dateTimeNow()
        forEachPage(
            { spec -> repositories.forModel(model).query(spec) },
            querySpec.sorted(entityModelPagingSort),
        ) { chunk ->
            chunk.splitToChunks(20).forEach { organizerChunk ->
                drainChildrenRefresh(organizerChunk, now)
                val uiEntities = organizerChunk.mapNotNull { it.toUI(repositories, true) }
                val entityIndexes = uiEntities.mapNotNull { it.toEntityIndex(weekStart) }
                repositories.entityIndexes.save(entityIndexes)
            }
        }
        loge {
            "IndexAllEntitiesUpToDate indexForOrganizers: ${model.modelType}, spent ${dateTimeNow() - start}"
        }
    }

    // Refreshes the indexes under the given organizers that were last changed before now, until
    // none are left, the result stops changing, or MAX_DRAIN_ITERATIONS queries have been made.
    private suspend fun drainChildrenRefresh(organizerChunk: List<Organizer>, now: DateTime) {
        // The query uses no offset. Each round asks again for the first `PAGE` rows under these
        // organizers that were changed before `now`. Progress therefore comes only from refreshed
        // rows no longer matching that filter.
        var iteration = 0
        var lastIds: Set<String>? = null
        while (iteration < MAX_DRAIN_ITERATIONS) {
            val batch = repositories.entityIndexes.query(
                QuerySpec.and(
                    QueryCondition.orList(organizerChunk.map { QueryCondition.contain("organizers", it.id) }),
                    QueryCondition.lessThan("dateLastChangedNoTz", now.noTzMillis),
                    entityIndexPagingSort,
                    PAGE,
                )
            )
            // An empty result means no child row of these organizers is left older than `now`.
            if (batch.isEmpty()) return
            val currentIds = batch.mapTo(HashSet()) { it.id }
            // The same id set coming back twice means the last refresh moved nothing out of the
            // filter. Repeating the round would loop forever.
            if (currentIds == lastIds) {
                loge {
                    "IndexAllEntitiesUpToDate drainChildrenRefresh: no progress, breaking to avoid infinite loop; stuck ids=$currentIds"
                }
                return
            }
            lastIds = currentIds
            updateIndexes(batch, null, weekStart)
            // The cap bounds the work per organizer group at 200 rounds of up to 500 rows, that is
            // 100,000 rows. The run then goes on without error.
            iteration++
        }
        loge {
            "IndexAllEntitiesUpToDate drainChildrenRefresh: hit MAX_DRAIN_ITERATIONS ($MAX_DRAIN_ITERATIONS), breaking to avoid unbounded round-trips"
        }
    }

    /**
     * The rows are rebuilt by `updatedIndexes` inside one coroutine scope. They are saved together
     * with `other`, when it is given, in a single `save` call.
     */
    internal suspend fun updateIndexes(indexes: List<EntityIndex>, other: EntityIndex?, weekStart: WeekDay) {
        val updatedIndexes = coroutineScope {
            updatedIndexes(this, indexes, weekStart)
        }
        repositories.entityIndexes.save(updatedIndexes + listOfNotNull(other))
    }

    /**
     * Member extension that supplies the injected `strings` to the two-argument `toEntityIndex`.
     * Calls in this class can then pass only `weekStart`.
     */
    internal fun UIEntity<out Entity>.toEntityIndex(weekStart: WeekDay): EntityIndex? =
        toEntityIndex(weekStart, strings)

    /**
     * `PAGE` is both the offset-paging size and the batch size for each drain round.
     * `MAX_DRAIN_ITERATIONS` caps the drain rounds for each organizer group.
     */
    companion object {
        private const val MAX_DRAIN_ITERATIONS = 200

        private const val PAGE = 500L
    }
}
