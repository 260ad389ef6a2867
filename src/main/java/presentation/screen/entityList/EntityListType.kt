/*
 * Describes the kinds of entity list a screen can show, and turns each kind into a repository
 * query. EntityListType is a sealed tree: each SingleModel kind names one entity model, while
 * ChildOrganizers, JourneysOfArea and ByItems can span several. The extension properties
 * entityModel, models and parents read a kind's model set and parent items. querySpec builds the
 * per-kind QuerySpec, then adds an optional title search and the caller's limit. Each `when` here
 * is an expression over a sealed type, so any new subclass needs a branch in every such `when`
 * before it compiles.
 */
package presentation.screen.entityList

import business.data.search.OrganizerFilter
import component.architecture.TimelineScope
import entity.Entity
import entity.Objective
import entity.support.GoalStateType
import entity.support.Item
import entity.support.TaskStageType
import entity.support.objective.ObjectiveType
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.DateRange
import ui.ArchiveFilter
import ui.GoalStateFilterOption
import ui.NodeFilter
import ui.ObjectiveSort
import ui.TaskStageFilterOption
import utils.NonEmptyList
import value.FolderPath
import value.FolderType
import business.data.search.toOrganizerFilter
import component.BlockFilter
import data.repository.QueryCondition
import data.repository.QuerySpec
import data.repository.addAndCondition
import data.repository.toNewQuerySpec
import entity.Organizer
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.intValue
import entity.support.embedding.toEmbeddingParent
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.asEntityModels
import org.welvitra.diary.appcore.entity.support.isOrganizer
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import serializable.toSerializable
import utils.mapOfNotNull

/**
 * Root of every list kind; detailed and initialLimit default to false and null, and subclasses
 * that care override them, so most SingleModel kinds report a null initialLimit.
 */
sealed class EntityListType(open val detailed: Boolean = false, open val initialLimit: Int? = null) {

    /**
     * Kinds that each resolve to exactly one entity model through entityModel; querySpec only
     * accepts this branch of the tree.
     */
    sealed class SingleModel(
        override val detailed: Boolean = false,
        override val initialLimit: Int? = null
    ) : EntityListType(
        detailed,
        initialLimit
    ) {
        /**
         * Has no parameters, so it is a singleton object; querySpec and entityModel match it by
         * equality rather than by type.
         */
        object WriteLater : SingleModel()

        /**
         * Content is the item whose mention relationships are listed; parents returns it as the
         * single parent.
         */
        data class Mention(val content: Item<Entity>) : SingleModel()

        data class Template(
            val filter: OrganizerFilter?
        ) : SingleModel()

        data class DayBlockInfo(val includeArchived: Boolean) : SingleModel()

        data class DayThemeInfo(val includeArchived: Boolean) : SingleModel()

        /**
         * Block ids here are plain strings; parents turns them into DayBlockInfoModel items.
         */
        sealed class ScheduledItem : SingleModel() {
            data class FromBacklog(val block: String) : ScheduledItem()
            /**
             * Both fields are nullable; parents keeps only the non-null ones, and querySpec turns
             * a null block or parent into a null filter.
             */
            data class History(val block: String?, val parent: Item<Objective>?) : ScheduledItem()
            data class OfBlock(val block: String) : ScheduledItem()
        }

        data class Folder(
            val type: FolderType,
            val parent: FolderPath?,
        ) : SingleModel()

        data class Tracker(
            val filter: OrganizerFilter?,
            val archiveFilter: ArchiveFilter,
        ) : SingleModel()
        data class InboxItem(
            val organizerFilter: OrganizerFilter?,
            val archiveFilter: ArchiveFilter,
        ) : SingleModel()

        /**
         * Passes the filter, type and includeArchived through to QuerySpec.allNotes unchanged.
         */
        data class Note (
            val filter: OrganizerFilter?,
            val type: NoteType?,
            val includeArchived: Boolean
        ) : SingleModel()

        /**
         * In querySpec includeArchived is checked before onGoingOnly, so it wins when both are
         * true.
         */
        data class Habit (
            val filter: OrganizerFilter?,
            val onGoingOnly: Boolean,
            val includeArchived: Boolean
        ) : SingleModel()

        /**
         * The nullable lists and the range are passed unchanged to QuerySpec.goals.
         */
        data class Goal (
            val filter: OrganizerFilter?,
            val uiStateOption: NonEmptyList<GoalStateFilterOption>?,
            val stateTypes: NonEmptyList<GoalStateType>?,
            val type: NonEmptyList<ObjectiveType>?,
            val dueDateRange: DateRange?
        ) : SingleModel()

        data class Snapshot(
            val parent: Item<Entity>,
            val isDescending: Boolean
        ) : SingleModel()

        data class MediaFiles(val photosOnly: Boolean) : SingleModel()
        /**
         * Overrides initialLimit and also hands it to the parent constructor, so both read the
         * same value; querySpec falls back to 100 when it is null.
         */
        data class Entry(val scope: TimelineScope, override val initialLimit: Int?) : SingleModel(initialLimit = initialLimit)

        data class PrivateLabels(
            val parents: List<Item<entity.Organizer>>,
            val archiveFilter: ArchiveFilter
        ) : SingleModel()

        /**
         * Carries its own model, which entityModel returns as is, so one kind serves every
         * organizer model.
         */
        data class Organizer (
            val model: EntityModel<entity.Organizer>,
            val archiveFilter: ArchiveFilter,
            val filter: OrganizerFilter?,
            override val initialLimit: Int?
        ) : SingleModel(false, initialLimit)

        /**
         * Passes true for detailed, so lists of this kind report detailed rows.
         */
        data class SubtaskLink(val linkedItem: Item<Entity>) : SingleModel(true)

        /**
         * Only stage, filter, initialLimit and dueDateRange are required; the stage option, sort
         * and due-date flag default to null, Default and null.
         */
        data class NonFinalizedTask (
            val stage: NonEmptyList<TaskStageType>,
            val filter: OrganizerFilter?,
            override val initialLimit: Int?,
            val dueDateRange: DateRange?,
            val uiStageOption: NonEmptyList<TaskStageFilterOption>? = null,
            val sort: ObjectiveSort = ObjectiveSort.Default,
            val hasDueDate: Boolean? = null
        ) : SingleModel(initialLimit = initialLimit)
        data class FinalizedTask (
            val filter: OrganizerFilter?,
            override val initialLimit: Int?,
            val isDescending: Boolean,
        ) : SingleModel(initialLimit = initialLimit)

        /**
         * Every scheduler variant maps to SchedulerModel; querySpec picks a different query for
         * each.
         */
        sealed class Scheduler : SingleModel() {
            data class OfParent(val parent: Item<Entity>) : Scheduler()
            data class Theme(val theme: String?) : Scheduler()
            data class Reminder(val entity: Item<Entity>?) : Scheduler()
            data class ExternalCalendar(val excludeDisconnected: Boolean, val excludeReadOnly: Boolean) : Scheduler()
        }

        /**
         * All embedding lists are detailed; parents returns parent for every subclass, and each
         * subclass but CollectionItems overrides parent with the value it passes up.
         */
        sealed class Embedding(open val parent: Item<Entity>): SingleModel(true) {
            data class CollectionItems(
                val collection: String,
                val archived: Boolean
            ): Embedding(collection.toItem(NoteModel))

            data class Highlights(override val parent: Item<Entity>) : Embedding(parent)
            data class Subtasks(override val parent: Item<Entity>, val includeArchived: Boolean) : Embedding(parent)
            data class OutlineNodes(
                override val parent: Item<Entity>,
                val filter: NodeFilter,
                val includeArchived: Boolean,
            ) : Embedding(parent)

            data class MindmapNodes(override val parent: Item<Entity>) : Embedding(parent)
            data class EmbeddingNotes(override val parent: Item<Entity>) : Embedding(parent)
            data class InlineNotes(override val parent: Item<Entity>) : Embedding(parent)
            data class PrivateNote(override val parent: Item<Entity>) : Embedding(parent)
        }

        /**
         * initialLimit is overridden here and again by each subclass, so reads return the subclass
         * value; querySpec uses 20 when it is null.
         */
        sealed class TrackingRecord(override val initialLimit: Int?) : SingleModel() {
            data class FieldHistory(
                val tracker: String,
                val field: String,
                override val initialLimit: Int?
            ) : TrackingRecord(initialLimit)

            data class OfTracker(
                val tracker: String,
                override val initialLimit: Int?
            ) : TrackingRecord(initialLimit)
        }
    }
    /**
     * Lists organizers under the filter; models returns every organizer model rather than one.
     */
    data class ChildOrganizers(
        val filter: OrganizerFilter,
        val includeArchived: Boolean,
        val deepHierarchy: Boolean
    ) : EntityListType()

    data class JourneysOfArea(val area: String): EntityListType()

    /**
     * Lists a given set of items; models is derived from those items, and detailed can be set by
     * the caller.
     */
    data class ByItems(
        val items: List<Item<Entity>>,
        override val detailed: Boolean = false
    ) : EntityListType(detailed)
}

/**
 * Maps each single-model kind to the entity model it lists. Mention and SubtaskLink both map to
 * RelationshipModel, and Organizer returns the model it carries.
 */
val EntityListType.SingleModel.entityModel : EntityModel<Entity>
    get() {
        return when(this) {
            is EntityListType.SingleModel.Entry -> TimelineRecordModel
            is EntityListType.SingleModel.NonFinalizedTask -> TaskModel
            is EntityListType.SingleModel.FinalizedTask -> TaskModel
            is EntityListType.SingleModel.Goal -> GoalModel
            is EntityListType.SingleModel.Habit -> HabitModel
            is EntityListType.SingleModel.Note -> NoteModel
            is EntityListType.SingleModel.Tracker -> TrackerModel
            is EntityListType.SingleModel.Mention -> RelationshipModel
            is EntityListType.SingleModel.PrivateLabels -> LabelModel
            is EntityListType.SingleModel.Template -> TemplateModel
            is EntityListType.SingleModel.Embedding -> EmbeddingModel
            is EntityListType.SingleModel.MediaFiles -> JIFileModel
            is EntityListType.SingleModel.Folder -> FolderModel
            is EntityListType.SingleModel.Scheduler -> SchedulerModel
            is EntityListType.SingleModel.Snapshot -> SnapshotModel
            EntityListType.SingleModel.WriteLater -> TodoSectionModel
            is EntityListType.SingleModel.InboxItem -> InboxItemModel
            is EntityListType.SingleModel.TrackingRecord -> TrackingRecordModel
            is EntityListType.SingleModel.DayBlockInfo -> DayBlockInfoModel
            is EntityListType.SingleModel.Organizer -> this.model
            is EntityListType.SingleModel.DayThemeInfo -> DayThemeInfoModel
            is EntityListType.SingleModel.SubtaskLink -> RelationshipModel
            is EntityListType.SingleModel.ScheduledItem -> ScheduledItemModel
        }
    }

val EntityListType.models : List<EntityModel<Entity>>
    get() {
        // Goal must stay above the SingleModel branch, since the first matching branch wins and
        // Goal would otherwise yield only GoalModel; its list starts with GoalModel and adds six
        // more models. For ByItems, items of models A, A and B give [A, B], and an empty list
        // gives no models.
        return when(this) {
            is EntityListType.SingleModel.Goal -> listOf(entityModel, ScheduledItemModel, HabitModel, TrackingRecordModel, TrackerModel, TimelineRecordModel, TaskModel)
            is EntityListType.SingleModel -> listOf(entityModel)
            is EntityListType.ByItems -> items.map { it.model }.distinct()
            is EntityListType.JourneysOfArea -> EntityModel.journeys().asEntityModels
            is EntityListType.ChildOrganizers -> EntityModel.organizersAsEntityModels()
        }
    }

val EntityListType.parents: List<Item<Entity>>
    get() {
        // Kinds without a listed branch have no parent items. For History with block "b" and
        // parent null, listOfNotNull drops the null and yields one DayBlockInfo item.
        return when(this) {
            is EntityListType.SingleModel.Embedding -> listOf(parent)
            is EntityListType.SingleModel.Mention -> listOf(content)
            is EntityListType.SingleModel.Scheduler.OfParent -> listOf(parent)
            is EntityListType.SingleModel.ScheduledItem.OfBlock -> listOf(block.toItem(DayBlockInfoModel))
            is EntityListType.SingleModel.Scheduler.Theme -> listOfNotNull(theme?.toItem(DayThemeInfoModel))
            is EntityListType.SingleModel.ScheduledItem.FromBacklog -> listOf(block.toItem(DayBlockInfoModel))
            is EntityListType.SingleModel.ScheduledItem.History -> listOfNotNull(block?.toItem(DayBlockInfoModel), parent)
            is EntityListType.SingleModel.SubtaskLink -> listOf(linkedItem)
            is EntityListType.SingleModel.Snapshot -> listOf(parent)
            else -> emptyList()
        }
    }

/**
 * Builds the query for this list kind in three steps: the kind's own spec, an optional AND
 * condition that the title contains searchKey, then the limit argument, which replaces any limit a
 * branch set. For example, NonFinalizedTask with a null initialLimit gets 20 from its branch, but
 * the returned spec carries the caller's limit.
 */
suspend fun EntityListType.SingleModel.querySpec(searchKey: String, limit: Long, repositories: Repositories): QuerySpec {
    // A var, because the search step below may replace it.
    var spec =  when(this) {
        EntityListType.SingleModel.WriteLater -> {
            QueryBuilder.onDueWriteLaterTodoSection().toNewQuerySpec()
        }
        is EntityListType.SingleModel.Habit -> {
            when {
                // Runs when includeArchived is true, whatever onGoingOnly says, and asks for
                // habits under ArchiveFilter.All.
                includeArchived -> QuerySpec.allHabits(filter, archiveFilter = ArchiveFilter.All)
                // Reached only when archived habits are excluded and onGoingOnly is true;
                // otherwise the else branch asks for non-archived habits of any state.
                onGoingOnly -> QuerySpec.unfinishedNotArchivedHabits(filter)
                else -> QuerySpec.allHabits(filter, archiveFilter = ArchiveFilter.NonArchivedOnly)
            }
        }
        is EntityListType.SingleModel.Template -> {
            QuerySpec.templates(filter)
        }
        is EntityListType.SingleModel.Tracker -> {
            QuerySpec.trackers(filter, archiveFilter)
        }
        is EntityListType.SingleModel.TrackingRecord.OfTracker -> OldQuerySpec(
            equalsTo = mapOf("tracker" to tracker),
            limit = initialLimit?.toLong() ?: 20L,
        ).toNewQuerySpec()
        is EntityListType.SingleModel.TrackingRecord.FieldHistory -> OldQuerySpec(
            equalsTo = mapOf("tracker" to tracker),
            contain = mapOf("sections" to field),
            limit = initialLimit?.toLong() ?: 20L,
        ).toNewQuerySpec()
        is EntityListType.SingleModel.DayThemeInfo -> {
            // excludeArchived is the inverse of includeArchived. The DayBlockInfo branch below
            // follows the same rule.
            OldQuerySpec.sortedByOrder(excludeArchived = !includeArchived).toNewQuerySpec()
        }
        is EntityListType.SingleModel.DayBlockInfo -> {
            OldQuerySpec.sortedByOrder(excludeArchived = !includeArchived).toNewQuerySpec()
        }
        is EntityListType.SingleModel.Scheduler.Theme -> {
            // Matches schedulers whose type equals the DAY_THEME code and whose dayTheme equals
            // theme, sorted by order; the pairs go through mapOfNotNull, as theme may be null.
            OldQuerySpec(
                equalsTo = mapOfNotNull("type" to SchedulerType.DAY_THEME.intValue, "dayTheme" to theme),
                sort = SortOption.order()
            ).toNewQuerySpec()
        }
        is EntityListType.SingleModel.Scheduler.Reminder -> {
            // The reminder's item is matched by the stringified serializable form of the entity;
            // the same form is used for the parent field in the Snapshot branch.
            OldQuerySpec(
                equalsTo = mapOfNotNull("type" to SchedulerType.REMINDER.intValue, "item" to entity?.toSerializable()?.stringify()),
                sort = SortOption.order()
            ).toNewQuerySpec()
        }
        is EntityListType.SingleModel.Scheduler.ExternalCalendar -> {
            QuerySpec.externalCalendarSchedulers(excludeDisconnected, excludeReadOnly)
        }
        is EntityListType.SingleModel.Scheduler.OfParent -> {
            // The cast to Item<Organizer> is unchecked. It rests only on model.isOrganizer(), so the
            // two checks must stay in step.
            parent.run {
                // Organizer parents get an organizer-specific query, and every other parent goes
                // to schedulerOfParent.
                if (this.model.isOrganizer()) {
                    QuerySpec.schedulersOfOrganizer(this as Item<Organizer>)
                } else QuerySpec.schedulerOfParent(this)
            }
        }
        is EntityListType.SingleModel.NonFinalizedTask -> {
            // initialLimit falls back to 20 here, but the final copy in this function overrides it
            // with the caller's limit.
            QuerySpec.nonFinalizedTasks(
                stage,
                filter,
                dueDateRange,
                initialLimit?.toLong() ?: 20,
                uiStageOption,
                sort,
                hasDueDate
            )
        }
        is EntityListType.SingleModel.FinalizedTask -> {
            QuerySpec.finalizedTasks(
                filter,
                initialLimit?.toLong() ?: 20,
                isDescending
            )
        }
        is EntityListType.SingleModel.Note -> {
            QuerySpec.allNotes(filter, type, includeArchived)
        }
        is EntityListType.SingleModel.ScheduledItem.OfBlock -> {
            // Builds its spec through QueryBuilder with a fixed limit of 20, which the final copy
            // also replaces.
            QueryBuilder.inEffectCalendarSessionsOfBlock(block, 20L).toNewQuerySpec()
        }
        is EntityListType.SingleModel.ScheduledItem.FromBacklog -> {
            QuerySpec.onDueInEffectBacklogPlannerItems(block)
        }
        is EntityListType.SingleModel.ScheduledItem.History -> {
            // The parent becomes an organizer filter, and a block id becomes a one-element
            // NonEmptyList of BlockFilter.Block; a null block stays null.
            QuerySpec.pastInEffectPlannerItems(
                parent?.toOrganizerFilter(),
                block = block?.let { NonEmptyList.of(BlockFilter.Block(it)) }
            )
        }
        is EntityListType.SingleModel.Snapshot -> {
            // Built directly, not through a factory: one AND condition matching the stringified
            // parent, sorted by creation date and descending when isDescending is true.
            QuerySpec(
                QueryCondition.and(QueryCondition.equal("parent", parent.toSerializable().stringify())),
                SortOption.dateCreate(isDescending)
            )
        }
        is EntityListType.SingleModel.Goal -> {
            QuerySpec.goals(filter, uiStateOption, stateTypes, type, dueDateRange)
        }
        is EntityListType.SingleModel.Embedding.EmbeddingNotes -> {
            QuerySpec.embeddingQuickAccessesOfParent(parent)
        }
        is EntityListType.SingleModel.Embedding.InlineNotes -> {
            QuerySpec.inlineNotesOfParent(parent)
        }
        is EntityListType.SingleModel.Embedding.Highlights -> {
            QuerySpec.highlightsOfParent(parent)
        }
        is EntityListType.SingleModel.Embedding.PrivateNote -> {
            QuerySpec.privateNotesOfParent(parent)
        }
        is EntityListType.SingleModel.Embedding.CollectionItems -> {
            // Archived and non-archived collection items come from two separate queries rather
            // than a flag.
            if (archived) {
                QuerySpec.archivedCollectionItems(collection)
            } else {
                QuerySpec.collectionItems(collection)
            }
        }
        is EntityListType.SingleModel.Embedding.OutlineNodes -> {
            // The parent item is converted with toEmbeddingParent first, as is done for subtasks
            // and mindmap nodes below.
            QuerySpec.outlineNodes(parent.toEmbeddingParent(), filter, includeArchived)
        }
        is EntityListType.SingleModel.Embedding.Subtasks -> {
            QuerySpec.subtaskNodesOfParent(parent.toEmbeddingParent())
        }
        is EntityListType.SingleModel.Embedding.MindmapNodes -> {
            QuerySpec.mindmapNodes(parent.toEmbeddingParent())
        }
        is EntityListType.SingleModel.Organizer -> {
            // 0xFFFFFFFF is the fallback when initialLimit is null; it is a Long literal, as the
            // parameter type expects.
            QuerySpec.organizers(model, filter, archiveFilter, initialLimit?.toLong() ?: 0xFFFFFFFF)
        }
        is EntityListType.SingleModel.PrivateLabels -> {
            // NonEmptyList needs at least one element, so an empty parents list is rejected with
            // IllegalArgumentException before construction.
            if (parents.isEmpty()) {
                throw IllegalArgumentException("List is empty")
            }
            // Splits the list into head and rest; parents [a, b, c] become NonEmptyList.of(a, b,
            // c).
            QuerySpec.privateLabelsOfParent(
                NonEmptyList.of(parents.first(), *parents.drop(1).toTypedArray()),
                archiveFilter
            )
        }
        is EntityListType.SingleModel.Entry -> {
            // Entries fall back to 100 when initialLimit is null.
            QuerySpec.entriesOfScope(scope, initialLimit?.toLong() ?: 100L)
        }
        is EntityListType.SingleModel.Mention -> {
            QuerySpec.mentionRelationshipsOfContent(content)
        }
        is EntityListType.SingleModel.SubtaskLink -> {
            QuerySpec.subtaskLinksOfLinkedItem(linkedItem)
        }
        is EntityListType.SingleModel.MediaFiles -> {
            // MediaFiles never overrides initialLimit, so it is null here and the value 100 is
            // used.
            QuerySpec.mediaFiles(photosOnly, initialLimit?.toLong() ?: 100)
        }
        is EntityListType.SingleModel.Folder -> {
            QuerySpec.immediateChildFolders(type, parent)
        }
        is EntityListType.SingleModel.InboxItem -> {
            // InboxItem never overrides initialLimit either, so it is null here and filterAmount
            // is 100.
            val filterAmount = initialLimit?.toLong() ?: 100L
            QuerySpec.inboxItems(organizerFilter, archiveFilter, filterAmount)
        }
    }
    // searchKey is a non-null String, so this is a blank check: " " adds nothing, while "tax" adds
    // a condition that the title contains "tax", ANDed onto the spec.
    spec = if (!searchKey.isNullOrBlank()) {
        spec.addAndCondition(QueryCondition.Single.Contain("title", searchKey))
    } else spec
    // The caller's limit is always applied last, so branch-level limits never reach the returned
    // spec.
    return spec.copy(limit = limit)
}
