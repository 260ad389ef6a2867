/*
 * Gathers, without deleting anything, every record that should be trashed together with one
 * entity. run picks an assembler by the entity's model. Each assembler starts independent
 * repository lookups as child coroutines and merges their answers into one Result with plus. Some
 * lookups recurse: snapshots bring their own embeddings, relationships and timeline data;
 * schedulers bring scheduled items and their relationships and timeline data; a timeline record
 * brings its comments and the comments' own timeline records. The only shared state is the
 * read-only entity and repositories passed in.
 */
package operation.trash

import component.factory.AidingFactory
import data.repository.QuerySpec
import entity.Aiding
import entity.Comment
import entity.ContainMedia
import entity.Embedding
import entity.Entity
import entity.HabitRecord
import entity.Label
import entity.Organizer
import entity.Relationship
import entity.ScheduledItem
import entity.Scheduler
import entity.Snapshot
import entity.TimelineRecord
import entity.TrackingRecord
import entity.support.Item
import entity.support.toItem
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation
import ui.ArchiveFilter
import utils.NonEmptyList

/**
 * Collects all data that cascade-deletes alongside an entity when it is trashed.
 */
class CollectCascadeData(
    val entity: Item<out Entity>,
    val repositories: Repositories
) : Operation {

    /**
     * One list per kind of dependent record. Every field defaults to empty, so each assembler sets
     * only the kinds it finds.
     */
    data class Result(
        val embeddings: List<Embedding> = emptyList(),
        val relationships: List<Relationship> = emptyList(),
        val snapshots: List<Snapshot> = emptyList(),
        val schedulers: List<Scheduler> = emptyList(),
        val scheduledItems: List<ScheduledItem> = emptyList(),
        val aidings: List<Aiding> = emptyList(),
        val habitRecords: List<HabitRecord> = emptyList(),
        val trackingRecords: List<TrackingRecord> = emptyList(),
        val privateLabels: List<Label> = emptyList(),
        val timelineRecords: List<TimelineRecord> = emptyList(),
        val comments: List<Comment> = emptyList()
    ) {
        /**
         * Concatenates field by field, left operand first, without removing duplicates. For
         * example, 2 relationships plus 3 relationships gives 5 relationships in that order.
         */
        operator fun plus(other: Result) = Result(
            embeddings + other.embeddings,
            relationships + other.relationships,
            snapshots + other.snapshots,
            schedulers + other.schedulers,
            scheduledItems + other.scheduledItems,
            aidings + other.aidings,
            habitRecords + other.habitRecords,
            trackingRecords + other.trackingRecords,
            privateLabels + other.privateLabels,
            timelineRecords + other.timelineRecords,
            comments + other.comments
        )
    }

    /**
     * Organizer-like models (area, project, activity, label, person) share one path. Any model not
     * listed here yields an empty Result, so nothing cascades for it.
     */
    suspend fun run(): Result {
        return when (entity.model) {
            NoteModel -> collectForNote()
            HabitModel -> collectForHabit()
            TrackerModel -> collectForTracker()
            AreaModel, ProjectModel, ActivityModel, LabelModel, PersonModel -> collectForOrganizer()
            TimelineRecordModel -> collectForTimelineEntry()
            ScheduledItemModel -> collectForScheduledItem()
            TaskModel -> collectForTask()
            GoalModel -> collectForGoal()
            else -> Result()
        }
    }

    // ── Type-specific assemblers ───────────────────────────────────────────────

    private suspend fun collectForNote(): Result = coroutineScope {
        // All six lookups are launched before the first await, so they run concurrently. If any
        // one throws, coroutineScope cancels the rest and rethrows.
        val embDeferred = async { collectEmbeddings(entity) }
        val relDeferred = async { collectRelationshipsBothSides(entity) }
        val snapshotDeferred = async { collectSnapshotsAndCascade(entity) }
        val timelineDeferred = async { collectTimelineAndCommentsForItem(entity) }
        val outlineDeferred = async { collectAidingOutlineSettings(entity) }
        val whiteboardDeferred = async { collectAidingWhiteboardSettings(entity) }

        val embeddings = embDeferred.await()
        val relationships = relDeferred.await()
        val snapshotsResult = snapshotDeferred.await()
        val timeline = timelineDeferred.await()
        val outlineAidings = outlineDeferred.await()
        val whiteboardAidings = whiteboardDeferred.await()

        // snapshotsResult already carries the snapshots plus each snapshot's embeddings,
        // relationships, timeline records and comments. The note's own records are appended after
        // them. timeline.first holds timeline records and timeline.second holds comments.
        snapshotsResult + Result(
            embeddings = embeddings,
            relationships = relationships,
            aidings = outlineAidings + whiteboardAidings,
            timelineRecords = timeline.first,
            comments = timeline.second
        )
    }

    /**
     * Organizers cascade no snapshots, schedulers or timeline data. Their relationships are
     * collected only when the stored organizer is a ContainMedia.
     */
    private suspend fun collectForOrganizer(): Result = coroutineScope {
        val embDeferred = async { collectEmbeddings(entity) }
        val relDeferred = async { collectOrganizerRelationships(entity) }
        val labelDeferred = async { collectPrivateLabels(entity) }

        Result(
            embeddings = embDeferred.await(),
            relationships = relDeferred.await(),
            privateLabels = labelDeferred.await()
        )
    }

    /**
     * Embeddings are loaded first and on their own, because the subtask ids taken from them decide
     * which further queries to run.
     */
    private suspend fun collectForHabit(): Result {
        val embeddings = collectEmbeddings(entity)
        // Only embeddings of type Embedding.SubtaskNode.Subtask contribute ids; every other
        // embedding kind is ignored here.
        val subtaskIds = embeddings.filterIsInstance<Embedding.SubtaskNode.Subtask>().map { it.id }
        // With no subtasks, no coroutine scope is opened and no query is sent.
        val subtaskLinks = if (subtaskIds.isEmpty()) {
            emptyList()
        } else {
            coroutineScope {
                // Sends one query per subtask concurrently. awaitAll keeps input order, and
                // flatten joins the lists: two subtasks linked 1 and 3 times give 4 extra
                // embeddings.
                subtaskIds.map { subtaskId ->
                    async { repositories.embeddings.query(QuerySpec.embeddingsOfSubtask(subtaskId)) }
                }.awaitAll()
            }.flatten()
        }

        // Habit records, schedulers and relationships do not depend on each other, so they run in
        // parallel once the embeddings are known.
        return coroutineScope {
            val habitRecordsDeferred = async { collectHabitRecords() }
            val schedulerDeferred = async { collectSchedulersAndCascade() }
            val relDeferred = async { collectRelationshipsBothSides(entity) }
            habitRecordsDeferred.await() + schedulerDeferred.await() + Result(
                embeddings = embeddings + subtaskLinks,
                relationships = relDeferred.await()
            )
        }
    }

    /**
     * A tracker contributes no embeddings or relationships of its own, only its tracking records
     * and its schedulers with their cascades.
     */
    private suspend fun collectForTracker(): Result = coroutineScope {
        val trackingDeferred = async { collectTrackingRecords() }
        val schedulerDeferred = async { collectSchedulersAndCascade() }
        trackingDeferred.await() + schedulerDeferred.await()
    }

    /**
     * The entity id is used directly as a timeline record id to find comments. That pair comes
     * back as (comments, records), the reverse of collectTimelineAndCommentsForItem, so the result
     * fields are read crosswise below.
     */
    private suspend fun collectForTimelineEntry(): Result = coroutineScope {
        val embDeferred = async { collectEmbeddings(entity) }
        val relDeferred = async { collectRelationshipsBothSides(entity) }
        val commentsDeferred = async { collectCommentsAndTheirTimelineRecords(entity.id) }

        val embeddings = embDeferred.await()
        val relationships = relDeferred.await()
        val commentsResult = commentsDeferred.await()

        Result(
            embeddings = embeddings,
            relationships = relationships,
            comments = commentsResult.first,
            timelineRecords = commentsResult.second
        )
    }

    /**
     * The scheduled item is loaded first, and its own toItem is used for the timeline lookup. When
     * the load returns null the whole cascade is skipped, relationships included.
     */
    private suspend fun collectForScheduledItem(): Result {
        val scheduledItem = repositories.scheduledItems.getItem(entity.id)
            ?: return Result()

        return coroutineScope {
            val relDeferred = async { collectRelationshipsBothSides(entity) }
            val timelineDeferred = async { collectTimelineAndCommentsForItem(scheduledItem.toItem()) }

            val relationships = relDeferred.await()
            val timeline = timelineDeferred.await()

            Result(
                relationships = relationships,
                timelineRecords = timeline.first,
                comments = timeline.second
            )
        }
    }

    /**
     * Collects schedulers, relationships, timeline data and embeddings concurrently. Only the
     * scheduler part arrives as a Result, so the rest is wrapped and added to it.
     */
    private suspend fun collectForTask(): Result = coroutineScope {
        val schedulerDeferred = async { collectSchedulersAndCascade() }
        val relDeferred = async { collectRelationshipsBothSides(entity) }
        val timelineDeferred = async { collectTimelineAndCommentsForItem(entity) }
        val embDeferred = async { collectEmbeddings(entity) }

        val schedulerResult = schedulerDeferred.await()
        val relationships = relDeferred.await()
        val timeline = timelineDeferred.await()
        val embeddings = embDeferred.await()

        schedulerResult + Result(
            embeddings = embeddings,
            relationships = relationships,
            timelineRecords = timeline.first,
            comments = timeline.second
        )
    }

    /**
     * Like a task, but snapshots take the place of timeline data. Both partial Results are merged
     * before the goal's own embeddings and relationships are appended.
     */
    private suspend fun collectForGoal(): Result = coroutineScope {
        val schedulerDeferred = async { collectSchedulersAndCascade() }
        val relDeferred = async { collectRelationshipsBothSides(entity) }
        val snapshotDeferred = async { collectSnapshotsAndCascade(entity) }
        val embDeferred = async { collectEmbeddings(entity) }

        val schedulerResult = schedulerDeferred.await()
        val relationships = relDeferred.await()
        val snapshots = snapshotDeferred.await()
        val embeddings = embDeferred.await()

        schedulerResult + snapshots + Result(
            embeddings = embeddings,
            relationships = relationships
        )
    }

    // ── Primitive collect methods ──────────────────────────────────────────────

    internal suspend fun collectEmbeddings(item: Item<out Entity>): List<Embedding> =
        repositories.embeddings.query(QuerySpec.embeddingsOfEntity(item))

    /**
     * Finds relationships in which the item is the container and those in which it is the content.
     * The two queries run at once, and container-side results come first.
     */
    internal suspend fun collectRelationshipsBothSides(item: Item<out Entity>): List<Relationship> = coroutineScope {
        val asContainer = async { repositories.relationships.query(QuerySpec.relationshipsOfContainer(item)) }
        val asContent = async { repositories.relationships.query(QuerySpec.relationshipsOfContent(item)) }
        asContainer.await() + asContent.await()
    }

    /**
     * Loads the entity itself to test its type. A ContainMedia gets both-sided relationships, and
     * any other result gives an empty list.
     */
    internal suspend fun collectOrganizerRelationships(item: Item<out Entity>): List<Relationship> {
        val organizer = repositories.getItem(item)
        return when (organizer) {
            is ContainMedia -> collectRelationshipsBothSides(item)
            else -> emptyList()
        }
    }

    /**
     * The cast to Item<Organizer> is unchecked. Only collectForOrganizer calls this with organizer
     * models. ArchiveFilter.All is passed so the query is not narrowed by archive state.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun collectPrivateLabels(item: Item<out Entity>): List<Label> =
        repositories.labels.query(
            QuerySpec.privateLabelsOfParent(NonEmptyList.of(item as Item<Organizer>), ArchiveFilter.All)
        )

    internal suspend fun collectAidingOutlineSettings(item: Item<out Entity>): List<Aiding> {
        // The settings record id is derived from the item, not looked up. listOfNotNull turns a
        // missing record into an empty list and a found one into a single-element list.
        val settingsId = AidingFactory.outlineSettingsId(item)
        return listOfNotNull(repositories.aidings.getItem(settingsId))
    }

    internal suspend fun collectAidingWhiteboardSettings(item: Item<out Entity>): List<Aiding> {
        val settingsId = AidingFactory.whiteboardSettingsId(item)
        return listOfNotNull(repositories.aidings.getItem(settingsId))
    }

    /**
     * With no snapshots, it returns before opening a coroutine scope, so the Result has an empty
     * snapshots list too.
     */
    internal suspend fun collectSnapshotsAndCascade(item: Item<out Entity>): Result {
        val snapshots = repositories.snapshots.query(QuerySpec.snapshotsOfParent(item))
        if (snapshots.isEmpty()) return Result()
        val results = coroutineScope {
            snapshots.map { snapshot ->
                async {
                    // Snapshots are processed in parallel, but each snapshot's three lookups run
                    // one after another inside its own coroutine.
                    val snapshotItem = snapshot.toItem()
                    val embeddings = collectEmbeddings(snapshotItem)
                    val relationships = collectRelationshipsBothSides(snapshotItem)
                    val timelineAndComments = collectTimelineAndCommentsForItem(snapshotItem)
                    Triple(relationships, timelineAndComments, embeddings)
                }
            }.awaitAll()
        }
        // The Triple is ordered (relationships, timeline pair, embeddings), so third holds
        // embeddings. Inside the pair, first holds records and second holds comments.
        return Result(
            embeddings = results.flatMap { it.third },
            relationships = results.flatMap { it.first },
            snapshots = snapshots,
            timelineRecords = results.flatMap { it.second.first },
            comments = results.flatMap { it.second.second }
        )
    }

    /**
     * Only the first timeline record matching the item is used. If there is none, comments are not
     * queried at all and both lists come back empty.
     */
    internal suspend fun collectTimelineAndCommentsForItem(item: Item<out Entity>): Pair<List<TimelineRecord>, List<Comment>> {
        val timelineRecord = repositories.timelineRecords.firstDeprecated(QueryBuilder.timelineRecordOfTimelineItem(item))
            ?: return Pair(emptyList(), emptyList())
        val comments = repositories.comments.query(QuerySpec.commentsOfTimelineRecord(timelineRecord.id))
        // The item's own record leads the list, followed by one record per comment that has one.
        // For example, 3 comments of which 2 have records give 3 records in total.
        val allTimelineRecords = listOf(timelineRecord) + collectTimelineRecordsForComments(comments)
        return Pair(allTimelineRecords, comments)
    }

    /**
     * One lookup per comment runs concurrently. Comments with no timeline record produce null,
     * which filterNotNull drops, so the list can be shorter than the comment list.
     */
    private suspend fun collectTimelineRecordsForComments(comments: List<Comment>): List<TimelineRecord> {
        return coroutineScope {
            comments.map { comment ->
                async {
                    repositories.timelineRecords.firstDeprecated(
                        QueryBuilder.timelineRecordOfTimelineItem(comment.toItem())
                    )
                }
            }.awaitAll()
        }.filterNotNull()
    }

    /**
     * This takes a timeline record id directly, for callers whose entity is itself the timeline
     * record. It returns (comments, records).
     */
    internal suspend fun collectCommentsAndTheirTimelineRecords(timelineRecordId: String): Pair<List<Comment>, List<TimelineRecord>> {
        val comments = repositories.comments.query(QuerySpec.commentsOfTimelineRecord(timelineRecordId))
        return Pair(comments, collectTimelineRecordsForComments(comments))
    }

    /**
     * Habit records are found by the habit's id. Each record's timeline record and comments are
     * then gathered in parallel and flattened into one Result.
     */
    internal suspend fun collectHabitRecords(): Result {
        val habitRecords = repositories.habitRecords.queryDeprecated(QueryBuilder.latestHabitRecordsOfHabit(entity.id))
        val results = coroutineScope {
            habitRecords.map { habitRecord ->
                async { collectTimelineAndCommentsForItem(habitRecord.toItem()) }
            }.awaitAll()
        }
        return Result(
            habitRecords = habitRecords,
            timelineRecords = results.flatMap { it.first },
            comments = results.flatMap { it.second }
        )
    }

    /**
     * Tracking records are selected by an equality filter on their "tracker" field against the
     * entity id. Each record's relationships and timeline data are then collected concurrently.
     */
    internal suspend fun collectTrackingRecords(): Result {
        val trackingRecords =
            repositories.trackingRecords.queryDeprecated(OldQuerySpec(equalsTo = mapOf("tracker" to entity.id)))
        val results = coroutineScope {
            trackingRecords.map { trackingRecord ->
                async {
                    val trackingRecordItem = trackingRecord.toItem()
                    val relationships = collectRelationshipsBothSides(trackingRecordItem)
                    val timelineAndComments = collectTimelineAndCommentsForItem(trackingRecordItem)
                    Triple(relationships, timelineAndComments.first, timelineAndComments.second)
                }
            }.awaitAll()
        }
        return Result(
            relationships = results.flatMap { it.first },
            timelineRecords = results.flatMap { it.second },
            trackingRecords = trackingRecords,
            comments = results.flatMap { it.third }
        )
    }

    /**
     * The fold starts from a Result that already holds the schedulers and adds each scheduler's
     * cascade in order. Two schedulers with 3 and 0 scheduled items give 2 schedulers and 3
     * scheduled items.
     */
    internal suspend fun collectSchedulersAndCascade(): Result {
        val schedulers = repositories.schedulers.query(QuerySpec.schedulerOfParent(entity))
        val results = coroutineScope {
            schedulers.map { scheduler ->
                async { collectSchedulerCascade(scheduler) }
            }.awaitAll()
        }
        return results.fold(Result(schedulers = schedulers)) { acc, r -> acc + r }
    }

    /**
     * A single child coroutine is awaited at once, so the result is exactly
     * collectScheduledItemsAndCascade for this scheduler's id.
     */
    internal suspend fun collectSchedulerCascade(scheduler: Scheduler): Result = coroutineScope {
        val scheduledItemsDeferred = async { collectScheduledItemsAndCascade(scheduler.id) }
        scheduledItemsDeferred.await()
    }

    /**
     * Scheduled items are queried by scheduler id with state passed as null. Each item's
     * relationships and timeline data are then gathered in parallel.
     */
    internal suspend fun collectScheduledItemsAndCascade(schedulerId: String): Result {
        val scheduledItems =
            repositories.scheduledItems.query(QuerySpec.scheduledItemsOfScheduler(schedulerId, state = null))
        val results = coroutineScope {
            scheduledItems.map { scheduledItem ->
                async {
                    // Inside each coroutine, relationships are fetched before timeline data,
                    // sequentially. Different scheduled items still run concurrently.
                    val scheduledItemItem = scheduledItem.toItem()
                    val relationships = collectRelationshipsBothSides(scheduledItemItem)
                    val timelineAndComments = collectTimelineAndCommentsForItem(scheduledItemItem)
                    Triple(relationships, timelineAndComments.first, timelineAndComments.second)
                }
            }.awaitAll()
        }
        // The scheduled items themselves are stored alongside the flattened relationships,
        // timeline records and comments found for them.
        return Result(
            relationships = results.flatMap { it.first },
            timelineRecords = results.flatMap { it.second },
            scheduledItems = scheduledItems,
            comments = results.flatMap { it.third }
        )
    }
}
