/*
 * Builds the query specs that repositories run: each companion factory assembles a QueryCondition
 * tree over stored row field names, a SortOption and an offset and limit. The extension functions
 * at the end refine an existing spec. Factories share private helpers that turn items into their
 * stored JSON text, day bounds into millisecond comparisons and value lists into Or chains, so
 * changing one helper changes every query built on it. Most factories wrap their parts in an And
 * and pass null for a filter the caller leaves out. Thin overloads only rename or reorder
 * arguments before delegating to a fuller factory.
 */
package data.repository

import business.data.search.OrganizerFilter
import business.data.search.toQueryCondition

import com.soywiz.klock.DateTime

import component.BlockFilter
import component.architecture.TimelineScope

import entity.Entity
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.FileType
import entity.support.GoalStateType
import entity.support.Item
import entity.support.Priority
import entity.support.TaskStageType
import entity.support.TimelineRecordType
import entity.support.aiding.AidingInfo
import entity.support.asset.AssetSyncState
import entity.support.asset.AssetType
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.SchedulingTarget
import entity.support.dateScheduler.intValue
import entity.support.dateScheduler.noTzMillis
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.indexingId
import entity.support.embedding.toEmbeddingParent
import entity.support.objective.GoalState
import entity.support.objective.ObjectiveType
import entity.support.relationship.RelationshipType

import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.habit.toQueryCondition
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.isApple
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.noTzMillis

import serializable.getIntValue
import serializable.intValue
import serializable.toSerializable

import ui.ArchiveFilter
import ui.GoalStateFilterOption
import ui.NodeFilter
import ui.ObjectiveSort
import ui.TaskStageFilterOption
import ui.getStageTypes
import ui.stateTypes
import ui.toQueryCondition

import utils.NonEmptyList

import value.CollectionItemId
import value.FolderPath
import value.FolderType
import value.LabelType
import value.ScheduledItemInfo
import value.ScheduledItemType
import value.toQueryCondition

/**
 * A query of a repository: the condition the items must meet (an empty And matches all), their
 * sort, and the page (offset, limit).
 */
data class QuerySpec(
    val condition: QueryCondition = QueryCondition.and(),
    val sort: SortOption = SortOption.dateCreateDescending(),
    val offset: Long = 0L,
    val limit: Long = LIMIT_DEFAULT
) {
    /**
     * Holds only factories and private helpers with no state of their own, so each call builds a
     * fresh spec from its arguments and, where a helper reads them, the environment or the current
     * day.
     */
    companion object {
        // max value of UInt
        const val LIMIT_DEFAULT = 4294967295L

        /**
         * A null limit falls back to LIMIT_DEFAULT, the same rule the private toLimit helper
         * applies to the Number limits of later factories. An Int limit is widened to Long, and
         * the condition stays the constructor's default empty And.
         */
        fun allItems(limit: Int? = null, sortOption: SortOption = SortOption.dateCreateDescending()): QuerySpec =
            QuerySpec(sort = sortOption, limit = limit?.toLong() ?: LIMIT_DEFAULT)

        /**
         * Keeps the default limit and only sets the sort.
         */
        fun allItems(sortBy: SortOption): QuerySpec = allItems(sortOption = sortBy)

        /**
         * Null conditions are dropped, so optional filters can be passed inline.
         */
        fun and(vararg conditions: QueryCondition?): QuerySpec = QuerySpec(QueryCondition.andList(conditions.filterNotNull()))

        /**
         * The items with one of these ids; no id matches nothing.
         */
        fun byIds(ids: List<String>): QuerySpec {
            // The id column name depends on the platform: Apple environments store it as entityId,
            // others as id, so the same factory serves both stores.
            val idField = if (isApple(DI.environment)) "entityId" else "id"
            // An empty list becomes an isNull test on the id column rather than an Or with no
            // branches; otherwise each id adds one equality branch, so [a, b] becomes id == a OR
            // id == b.
            return QuerySpec(
                if (ids.isEmpty()) QueryCondition.isNull(idField)
                else QueryCondition.orList(ids.map { QueryCondition.equal(idField, it) })
            )
        }

        // Field names below are the stored row names: the ObjectBox properties of the entity's
        // row (app/ixbetro/data/objectBox: *OB_), which QueryCondition.toOB looks up by name.

        // region helpers

        private fun Number?.toLimit(): Long = this?.toLong() ?: LIMIT_DEFAULT

        /**
         * A stored Item column ("parent", "first", "second" ...) holds the item as ItemSerializable
         * JSON, so an item is matched by its stringified form.
         */
        private fun Item<*>.stored(): String = toSerializable().stringify()

        /**
         * Builds one equality branch per value inside an Or; for field type and values [1, 3] the
         * result is type == 1 OR type == 3. Callers that may hold an empty list check it first and
         * pass null instead.
         */
        private fun anyOf(field: String, values: List<Any>): QueryCondition =
            QueryCondition.orList(values.map { QueryCondition.equal(field, it) })

        /**
         * Rows tagged with this organizer: the organizer columns named by model type, objectives
         * in otherOrganizers.
         */
        private fun Item<Organizer>.organizerCondition(): QueryCondition =
            OrganizerFilter.And(listOf(this)).toEntityQueryCondition()

        /**
         * Values of [field] inside [path]: the path's items themselves ([includeSelf]) and those of
         * all its subfolders, whose paths extend it by 20-character segments.
         */
        private fun folderPathCondition(field: String, path: FolderPath, includeSelf: Boolean): QueryCondition {
            // Both bounds are exclusive: values must sort after the path itself and before the
            // path followed by twenty z characters. For path A the range lies strictly between A
            // and A plus the z run, which takes in longer values such as AB but not A itself.
            val nested = QueryCondition.and(
                QueryCondition.greaterThan(field, path.stringValue),
                QueryCondition.lessThan(field, path.stringValue + "zzzzzzzzzzzzzzzzzzzz")
            )
            // With includeSelf the exact path is added back through an equality branch, so a
            // stored value equal to the path or inside its range matches.
            return if (includeSelf) QueryCondition.or(QueryCondition.equal(field, path.stringValue), nested) else nested
        }

        /**
         * Strictly before the start of today: a date equal to today's no-time-zone millisecond
         * value fails lessThan.
         */
        private fun beforeToday(): QueryCondition = QueryCondition.lessThan("date", DateTimeDate.today().noTzMillis)

        /**
         * greaterThan one millisecond less makes the test inclusive: with today at T, a row dated
         * exactly T passes because T > T - 1.
         */
        private fun fromToday(): QueryCondition = QueryCondition.greaterThan("date", DateTimeDate.today().noTzMillis - 1)

        // endregion

        fun and(condition: QueryCondition, sort: SortOption): QuerySpec = QuerySpec(QueryCondition.and(condition), sort)

        /**
         * Both conditions go into one And with an explicit sort and limit, while the offset stays
         * 0.
         */
        fun and(first: QueryCondition, second: QueryCondition, sort: SortOption, limit: Long): QuerySpec =
            QuerySpec(QueryCondition.and(first, second), sort, limit = limit)

        /**
         * Forwards the array as varargs, nulls included, to QueryCondition.and; unlike the vararg
         * QuerySpec.and above, nothing here filters the nulls out first.
         */
        fun and(conditions: Array<out QueryCondition?>, sort: SortOption, limit: Long): QuerySpec =
            QuerySpec(QueryCondition.and(*conditions), sort, limit = limit)

        /**
         * The single condition goes through the vararg and, so the spec keeps the default
         * dateCreateDescending sort and limit. The bound is strict, so a change made exactly at
         * from is not returned.
         */
        fun dateLastChangedAfter(from: DateTime): QuerySpec =
            and(QueryCondition.greaterThan("dateLastChangedNoTz", from.noTzMillis))

        /**
         * Uses notEqual true rather than equal false, so any archived value other than true
         * passes.
         */
        fun unarchivedItems(sort: SortOption): QuerySpec = QuerySpec(QueryCondition.and(QueryCondition.notEqual("archived", true)), sort)

        // region organizers

        /**
         * People and places rows have no order column, so they are listed by title.
         */
        fun organizers(model: EntityModel<out Organizer>, filter: OrganizerFilter?, archiveFilter: ArchiveFilter?, limit: Number? = null): QuerySpec =
            QuerySpec(
                QueryCondition.and(filter?.toEntityQueryCondition(), archiveFilter?.toQueryCondition()),
                if (model == PersonModel || model == PlaceModel) SortOption.titleAscending() else SortOption.order(),
                limit = limit.toLimit()
            )

        /**
         * Labels keep their parent labels in "parents" and their areas in "categories".
         */
        fun labels(organizerFilter: OrganizerFilter?, archiveFilter: ArchiveFilter?, labelTypeFilter: NonEmptyList<LabelType>? = null, limit: Number? = null): QuerySpec {
            // Each organizer becomes its own contain test. A null filter leaves
            // organizerConditions null, and the And then receives null in its place.
            val organizerConditions = organizerFilter?.organizers?.map {
                // Picks the column by model type: a label organizer with id x gives
                // contain(parents, x), while any other organizer uses its model type string itself
                // as the column name.
                QueryCondition.contain(if (it.modelType == LabelModel.modelType) "parents" else it.modelType, it.id, false)
            }
            // An Or filter joins the per-organizer tests with orList and any other filter kind
            // with andList, so an And filter requires the label to carry every listed organizer.
            return QuerySpec(
                QueryCondition.and(
                    organizerConditions?.let { if (organizerFilter is OrganizerFilter.Or) QueryCondition.orList(it) else QueryCondition.andList(it) },
                    archiveFilter?.toQueryCondition(),
                    labelTypeFilter?.toQueryCondition()
                ),
                SortOption.order(),
                limit = limit.toLimit()
            )
        }

        /**
         * Matches private labels whose stored parent equals the serialized JSON of any listed
         * parent. The non-empty list keeps anyOf from building an Or with no branches, and
         * archived labels are left out unless another filter is passed.
         */
        fun privateLabelsOfParent(parents: NonEmptyList<Item<Organizer>>, archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly): QuerySpec =
            QuerySpec(
                QueryCondition.and(
                    LabelType.Private.toQueryCondition(),
                    anyOf("parent", parents.map { it.stored() }),
                    archiveFilter.toQueryCondition()
                ),
                SortOption.order()
            )

        /**
         * Sorted by favorite, then order, then creation time, each flagged true; the flags pair
         * with the fields by position in the two lists.
         */
        fun activities(filter: OrganizerFilter?, archiveFilter: ArchiveFilter? = ArchiveFilter.NonArchivedOnly, limit: Number? = null): QuerySpec =
            QuerySpec(
                QueryCondition.and(filter?.toEntityQueryCondition(), archiveFilter?.toQueryCondition()),
                SortOption(listOf("favorite", "order", "dateCreatedNoTz"), listOf(true, true, true)),
                limit = limit.toLimit()
            )

        /**
         * startingRange applies to dateStartedNoTz and isEnded to the isEnd column when given. The
         * sort puts isEnd between order and creation time, with the opposite flag to its
         * neighbours.
         */
        fun projects(
            filter: OrganizerFilter?,
            archiveFilter: ArchiveFilter? = ArchiveFilter.NonArchivedOnly,
            startingRange: DateRange? = null,
            isEnded: Boolean? = null,
            limit: Number? = null
        ): QuerySpec = QuerySpec(
            QueryCondition.and(
                filter?.toEntityQueryCondition(),
                archiveFilter?.toQueryCondition(),
                startingRange?.toQueryCondition("dateStartedNoTz"),
                isEnded?.let { QueryCondition.equal("isEnd", it) }
            ),
            SortOption(listOf("favorite", "order", "isEnd", "dateCreatedNoTz"), listOf(true, true, false, true)),
            limit = limit.toLimit()
        )

        /**
         * Only the archived test and the order sort apply; journeys get no organizer filter and
         * the default limit.
         */
        fun unarchivedJourneys(): QuerySpec = unarchivedItems(SortOption.order())

        /**
         * Experiences run the very same spec as journeys, so changing one changes both.
         */
        fun unarchivedExperiences(): QuerySpec = unarchivedJourneys()

        /**
         * archiveFilter defaults to non-archived only; passing null explicitly removes the archive
         * restriction.
         */
        fun trackers(organizerFilter: OrganizerFilter? = null, archiveFilter: ArchiveFilter? = ArchiveFilter.NonArchivedOnly, limit: Number? = null): QuerySpec =
            QuerySpec(
                QueryCondition.and(organizerFilter?.toEntityQueryCondition(), archiveFilter?.toQueryCondition()),
                SortOption.order(),
                limit = limit.toLimit()
            )

        /**
         * Passes archiveFilter through as given, so a null here overrides the NonArchivedOnly
         * default of the fuller overload.
         */
        fun trackers(organizer: OrganizerFilter?, archiveFilter: ArchiveFilter?): QuerySpec = trackers(organizerFilter = organizer, archiveFilter = archiveFilter)

        /**
         * Templates get no archive filter; only the optional organizer filter and the order sort
         * apply.
         */
        fun templates(organizerFilter: OrganizerFilter? = null, limit: Number? = null): QuerySpec =
            QuerySpec(QueryCondition.and(organizerFilter?.toEntityQueryCondition()), SortOption.order(), limit = limit.toLimit())

        /**
         * Forwards only the organizer filter and leaves the limit at its default.
         */
        fun templates(organizer: OrganizerFilter?): QuerySpec = templates(organizerFilter = organizer)

        /**
         * No sort is passed, so inbox items use the constructor's dateCreateDescending default.
         */
        fun inboxItems(organizerFilter: OrganizerFilter? = null, archiveFilter: ArchiveFilter? = ArchiveFilter.NonArchivedOnly, limit: Number? = null): QuerySpec =
            QuerySpec(
                QueryCondition.and(organizerFilter?.toEntityQueryCondition(), archiveFilter?.toQueryCondition()),
                limit = limit.toLimit()
            )

        /**
         * The last used time of each listed organizer model, latest first.
         */
        fun recentlyUsedAidings(models: List<EntityModel<out Organizer>>, limit: Long): QuerySpec =
            QuerySpec(
                QueryCondition.and(
                    QueryCondition.equal("info_type", AidingInfo.TYPE_LAST_USED),
                    anyOf("info_itemModel", models.map { it.modelType })
                ),
                SortOption.descending("info_time"),
                limit = limit
            )

        // endregion

        // region notes, files and folders

        fun allNotes(filter: OrganizerFilter? = null, type: NoteType? = null, includeArchived: Boolean = false, limit: Number? = null): QuerySpec =
            QuerySpec(
                QueryCondition.and(
                    filter?.toEntityQueryCondition(),
                    type?.let { QueryCondition.equal("type", it.intValue) },
                    if (includeArchived) null else QueryCondition.notEqual("archived", true)
                ),
                SortOption(listOf("archived", "pinned", "order", "dateCreatedNoTz"), listOf(false, true, true, true)),
                limit = limit.toLimit()
            )

        /**
         * Goes through the vararg and, so filterNotNull drops a null organizer filter, and the
         * spec keeps the default sort and limit.
         */
        fun jIFilesOfOrganizer(filter: OrganizerFilter?, archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly): QuerySpec =
            and(filter?.toEntityQueryCondition(), archiveFilter.toQueryCondition())

        /**
         * Photos (and videos unless [photosOnly]) by their stored lower-case extension.
         */
        fun mediaFiles(photosOnly: Boolean, limit: Long): QuerySpec {
            // Either the photo types alone or photos followed by videos. Each type may contribute
            // several extensions, which flatMap gathers into one list.
            val types = if (photosOnly) FileType.supportedPhotoTypes else FileType.supportedPhotoTypes + FileType.supportedVideoTypes
            // One equality branch per extension on the ext column, with the default sort and the
            // given limit.
            return QuerySpec(anyOf("ext", types.flatMap { it.extensions }), limit = limit)
        }

        /**
         * Files or notes directly in [folder]; a null folder means outside any folder.
         */
        fun byFolder(folder: FolderPath?): QueryCondition =
            if (folder == null) QueryCondition.isNull("folder") else QueryCondition.equal("folder", folder.stringValue)

        /**
         * Only direct children: an equality on folder, with no descendant range.
         */
        fun directFolderItemsOfFolder(folder: FolderPath): QuerySpec = QuerySpec(byFolder(folder))

        /**
         * Includes files stored in the folder itself and in every nested folder, through the range
         * built by folderPathCondition.
         */
        fun allJIFilesOfFolderRecursively(folder: FolderPath): QuerySpec = QuerySpec(folderPathCondition("folder", folder, true))

        /**
         * A null parent selects top-level folders through an isNull test; otherwise the parent
         * column must equal the path exactly, which excludes deeper folders. The type value
         * filters out folders of other types.
         */
        fun immediateChildFolders(type: FolderType, parent: FolderPath?): QuerySpec =
            QuerySpec(
                QueryCondition.and(
                    QueryCondition.equal("type", getIntValue(type)),
                    if (parent == null) QueryCondition.isNull("parent") else QueryCondition.equal("parent", parent.stringValue)
                ),
                SortOption.titleAscending()
            )

        /**
         * Every folder below [folder], at any depth.
         */
        fun allNestedFoldersOfFolder(folder: FolderPath): QuerySpec = QuerySpec(folderPathCondition("parent", folder, true))

        /**
         * All three must hold: the asset is not synced, it is the original rather than another
         * asset type, and it is not being deleted.
         */
        fun assetsNeedToSync(): QuerySpec = and(
            QueryCondition.equal("syncState_intValue", AssetSyncState.NotSynced.intValue),
            QueryCondition.equal("assetMetadata_type", AssetType.Original.intValue),
            QueryCondition.notEqual("onDeleting", true)
        )

        /**
         * Strictly older: an item deleted exactly at threshold is not returned.
         */
        fun trashItemsOlderThan(threshold: DateTime): QuerySpec = and(QueryCondition.lessThan("deletedOn", threshold.noTzMillis))

        // endregion

        // region embeddings

        private fun embeddingsOfParent(parent: EmbeddingParent, types: List<EmbeddingType>?): QuerySpec =
            QuerySpec(
                QueryCondition.and(
                    QueryCondition.equal("parent_index", parent.indexingId),
                    types?.let { anyOf("type", it.map { type -> type.getIntValue() }) }
                ),
                SortOption.order()
            )

        /**
         * A getter, so each access builds a new list: the entity quick access followed by the
         * three private note types.
         */
        private val quickAccessTypes: List<EmbeddingType>
            get() = listOf(EmbeddingType.QuickAccess.Entity) + privateNoteTypes

        /**
         * Also a getter. quickAccessTypes reads it, so private notes count as quick accesses too.
         */
        private val privateNoteTypes: List<EmbeddingType>
            get() = listOf(
                EmbeddingType.QuickAccess.PrivateNote.Text.Default,
                EmbeddingType.QuickAccess.PrivateNote.Text.Custom,
                EmbeddingType.QuickAccess.PrivateNote.Outline
            )

        /**
         * A null type list leaves the type unrestricted, so every embedding of the entity is
         * returned.
         */
        fun embeddingsOfEntity(entity: Item<out Entity>): QuerySpec = embeddingsOfParent(entity.toEmbeddingParent(), null)

        /**
         * Wraps the single type in a list, which gives a one-branch Or on type.
         */
        fun embeddingsOfEntityAndType(entity: Item<out Entity>, type: EmbeddingType): QuerySpec =
            embeddingsOfParent(entity.toEmbeddingParent(), listOf(type))

        /**
         * The embeddings held by a subtask node.
         */
        fun embeddingsOfSubtask(subtask: String): QuerySpec = embeddingsOfEntity(Item(EmbeddingModel, subtask))

        /**
         * Returns entity quick accesses and private notes together.
         */
        fun embeddingQuickAccessesOfParent(parent: Item<out Entity>): QuerySpec = embeddingsOfParent(parent.toEmbeddingParent(), quickAccessTypes)

        /**
         * Identical to embeddingQuickAccessesOfParent, so it also returns entity quick accesses
         * and not only notes.
         */
        fun embeddingNotesOfParent(parent: Item<out Entity>): QuerySpec = embeddingQuickAccessesOfParent(parent)

        /**
         * Only the three private note types, without the entity quick access.
         */
        fun privateNotesOfParent(parent: Item<out Entity>): QuerySpec = embeddingsOfParent(parent.toEmbeddingParent(), privateNoteTypes)

        /**
         * Only inline notes of the parent, sorted by order.
         */
        fun inlineNotesOfParent(parent: Item<out Entity>): QuerySpec =
            embeddingsOfParent(parent.toEmbeddingParent(), listOf(EmbeddingType.InlineNote))

        /**
         * Only highlights of the parent, sorted by order.
         */
        fun highlightsOfParent(parent: Item<out Entity>): QuerySpec =
            embeddingsOfParent(parent.toEmbeddingParent(), listOf(EmbeddingType.Highlight))

        /**
         * Takes an EmbeddingParent directly, unlike the Item-based factories above, which convert
         * with toEmbeddingParent.
         */
        fun embeddingPanelsOfParent(parent: EmbeddingParent): QuerySpec = embeddingsOfParent(parent, listOf(EmbeddingType.Panel))

        /**
         * Regular and habit subtasks plus section nodes, in one list sorted by order.
         */
        fun subtaskNodesOfParent(parent: EmbeddingParent): QuerySpec = embeddingsOfParent(
            parent,
            listOf(EmbeddingType.SubtaskNode.Subtask.Regular, EmbeddingType.SubtaskNode.Subtask.Habit, EmbeddingType.SubtaskNode.Section)
        )

        /**
         * Nodes of an outline; a node keeps its parent node in the "notes" column.
         */
        fun outlineNodes(parent: EmbeddingParent, filter: NodeFilter, includeArchived: Boolean = false): QuerySpec =
            embeddingsOfParent(parent, listOf(EmbeddingType.OutlineNode.Node, EmbeddingType.OutlineNode.Mirror)).let {
                // Keeps the base spec's order sort and replaces its condition with an And of the
                // base condition, the node filter and, unless includeArchived is set, the
                // not-archived test.
                it.copy(condition = QueryCondition.and(
                    it.condition,
                    filter.toQueryCondition(),
                    if (includeArchived) null else QueryCondition.notEqual("archived", true)
                ))
            }

        /**
         * Only mindmap nodes of the parent, sorted by order.
         */
        fun mindmapNodes(parent: EmbeddingParent): QuerySpec = embeddingsOfParent(parent, listOf(EmbeddingType.MindmapNode))

        /**
         * The elements of a whiteboard, bottom first.
         */
        fun whiteboardElements(parent: EmbeddingParent): QuerySpec = embeddingsOfParent(
            parent,
            listOf(
                EmbeddingType.WhiteboardElement.Node, EmbeddingType.WhiteboardElement.Shape,
                EmbeddingType.WhiteboardElement.FreeText, EmbeddingType.WhiteboardElement.StickerRef,
                EmbeddingType.WhiteboardElement.Line, EmbeddingType.WhiteboardElement.Connector,
                EmbeddingType.WhiteboardElement.Frame, EmbeddingType.WhiteboardElement.Image,
                EmbeddingType.WhiteboardElement.Group, EmbeddingType.WhiteboardElement.Mirror,
                EmbeddingType.WhiteboardElement.Bookmark, EmbeddingType.WhiteboardElement.Link,
                EmbeddingType.WhiteboardElement.Mindmap
            )
        ).copy(sort = SortOption.ascending("wb_z_index"))

        /**
         * Items of a collection note (kept in the item's "notes" column), highest order first or,
         * with [ascending], lowest first; [state] restricts the completion state, [endRange] the
         * completion time.
         */
        fun collectionItems(
            collection: String,
            ascending: Boolean = false,
            archiveFilter: ArchiveFilter = ArchiveFilter.NonArchivedOnly,
            state: List<CompletableItemState>? = null,
            dateCreatedRange: DateRange? = null,
            endRange: DateRange? = null
        ): QuerySpec = QuerySpec(
            QueryCondition.and(
                QueryCondition.equal("type", EmbeddingType.CollectionItem.getIntValue()),
                QueryCondition.equal("notes", collection),
                archiveFilter.toQueryCondition(),
                state?.let { anyOf("state", it.map { s -> s.intValue }) },
                dateCreatedRange?.toQueryCondition("dateCreatedNoTz"),
                endRange?.toQueryCondition("completedAt")
            ),
            SortOption(listOf("order", "dateCreatedNoTz"), listOf(!ascending, ascending))
        )

        /**
         * isCompleted becomes the state list, so the archive filter stays NonArchivedOnly and
         * ascending stays false.
         */
        fun collectionItems(collection: String, isCompleted: List<CompletableItemState>): QuerySpec =
            collectionItems(collection, state = isCompleted)

        /**
         * Forwards every filter except dateCreatedRange, which stays null.
         */
        fun collectionItems(collection: String, archiveFilter: ArchiveFilter, completionFilter: List<CompletableItemState>, endRange: DateRange?): QuerySpec =
            collectionItems(collection, archiveFilter = archiveFilter, state = completionFilter, endRange = endRange)

        /**
         * Only archived items, with every other filter at its default.
         */
        fun archivedCollectionItems(collection: String): QuerySpec = collectionItems(collection, archiveFilter = ArchiveFilter.ArchivedOnly)

        // endregion

        // region relationships (a Mention keeps its content as first and its container as second)

        private fun relationships(type: RelationshipType?, vararg conditions: QueryCondition?): QuerySpec =
            and(type?.let { QueryCondition.equal("type", it.intValue) }, *conditions)

        /**
         * The container sits on the second side, and its stored JSON must match exactly. With a
         * null type, every relationship kind is returned.
         */
        fun relationshipsOfContainer(container: Item<out Entity>): QuerySpec = relationships(null, QueryCondition.equal("second", container.stored()))

        /**
         * Matches the content on the first side, for any relationship type.
         */
        fun relationshipsOfContent(content: Item<out Entity>): QuerySpec = relationships(null, QueryCondition.equal("first", content.stored()))

        /**
         * Only Mention relationships with this content on the first side.
         */
        fun mentionRelationshipsOfContent(content: Item<out Entity>): QuerySpec =
            relationships(RelationshipType.Mention, QueryCondition.equal("first", content.stored()))

        /**
         * Only Mention relationships with this container on the second side.
         */
        fun mentionRelationshipsOfContainer(container: Item<out Entity>): QuerySpec =
            relationships(RelationshipType.Mention, QueryCondition.equal("second", container.stored()))

        /**
         * Wraps the media id as a JIFile item, so the file is looked up as the content of Mention
         * relationships.
         */
        fun mediaRelationshipsOfMedia(media: String): QuerySpec = mentionRelationshipsOfContent(Item(JIFileModel, media))

        /**
         * Mentions of files (a JIFile item as content) in the container.
         */
        fun mediaRelationshipsOfContainer(container: Item<out Entity>): QuerySpec = relationships(
            RelationshipType.Mention,
            QueryCondition.equal("second", container.stored()),
            QueryCondition.contain("first", "\"${JIFileModel.modelType}\"", false)
        )

        /**
         * Wraps the subtask id as an Embedding item and matches it on the first side of
         * SubtaskLink relationships.
         */
        fun subtaskLinksOfSubtask(subtask: String): QuerySpec =
            relationships(RelationshipType.SubtaskLink, QueryCondition.equal("first", Item(EmbeddingModel, subtask).stored()))

        /**
         * The linked item sits on the second side, so this is the reverse lookup of
         * subtaskLinksOfSubtask.
         */
        fun subtaskLinksOfLinkedItem(linkedItem: Item<out Entity>): QuerySpec =
            relationships(RelationshipType.SubtaskLink, QueryCondition.equal("second", linkedItem.stored()))

        /**
         * Relations of a collection item, which may be stored on either side.
         */
        fun allCollectionItemRelations(item: CollectionItemId): QuerySpec {
            // Serialized once and reused for both branches, so both sides are compared against the
            // same text.
            val stored = Item(EmbeddingModel, item.item).stored()
            // Returns CollectionItem relationships with the item on either side; the Or covers
            // both directions.
            return relationships(
                RelationshipType.CollectionItem,
                QueryCondition.or(QueryCondition.equal("first", stored), QueryCondition.equal("second", stored))
            )
        }

        /**
         * Relations of a collection item with items of [otherCollection].
         */
        fun collectionItemRelations(item: CollectionItemId, otherCollection: String): QuerySpec {
            // The item is serialized as an Embedding item and the other collection as a Note item.
            val stored = Item(EmbeddingModel, item.item).stored()
            val other = Item(NoteModel, otherCollection).stored()
            // Each branch pairs a side with the opposite parent column. With the item on the first
            // side, the other collection must be in secondParent; with it on the second side, in
            // firstParent. This keeps out relations to items of other collections.
            return relationships(
                RelationshipType.CollectionItem,
                QueryCondition.or(
                    QueryCondition.and(QueryCondition.equal("first", stored), QueryCondition.equal("secondParent", other)),
                    QueryCondition.and(QueryCondition.equal("second", stored), QueryCondition.equal("firstParent", other))
                )
            )
        }

        // endregion

        // region timeline

        /**
         * Comments of a timeline record ("entries" holds the record id), oldest first. A single
         * condition in an And, the form CachedRepository caches.
         */
        fun commentsOfTimelineRecord(timelineRecord: String): QuerySpec =
            QuerySpec(QueryCondition.and(QueryCondition.equal("entries", timelineRecord)), SortOption.dateCreateAscending())

        /**
         * Timeline records of the filter, dated from [from] to [to] (whole days, either open),
         * latest first.
         */
        fun timelineRecord(
            filter: OrganizerFilter?,
            from: DateTimeDate? = null,
            to: DateTimeDate? = null,
            types: List<TimelineRecordType>? = null,
            limit: Long? = null
        ): QuerySpec = QuerySpec(
            QueryCondition.and(
                filter?.toEntityQueryCondition(),
                from?.let { QueryCondition.greaterThan("dateCreatedNoTz", it.noTzMillis - 1) },
                to?.let { QueryCondition.lessThan("dateCreatedNoTz", it.plusDays(1).noTzMillis) },
                types?.takeIf { it.isNotEmpty() }?.let { anyOf("type", it.map { type -> type.intValue }) }
            ),
            limit = limit ?: LIMIT_DEFAULT
        )

        /**
         * type goes to the types parameter, while to and limit stay null, so the range is open at
         * the end and the limit defaults.
         */
        fun timelineRecord(filter: OrganizerFilter?, from: DateTimeDate?, type: List<TimelineRecordType>): QuerySpec =
            timelineRecord(filter, from, types = type)

        /**
         * Plain entries tagged with the organizer, through the vararg and with the default sort
         * and limit.
         */
        fun normalEntriesOfOrganizer(organizer: Item<Organizer>): QuerySpec = and(
            QueryCondition.equal("type", TimelineRecordType.Entry.intValue),
            organizer.organizerCondition()
        )

        /**
         * filterNotNull drops a null organizer, leaving every entry in the date range.
         */
        fun entriesOfRange(dateRange: DateRange, organizer: Item<Organizer>?): QuerySpec = and(
            QueryCondition.equal("type", TimelineRecordType.Entry.intValue),
            dateRange.toQueryCondition("dateCreatedNoTz"),
            organizer?.organizerCondition()
        )

        /**
         * Delegates to the scope, which builds the entry spec with the given limit.
         */
        fun entriesOfScope(scope: TimelineScope, limit: Long): QuerySpec = scope.toTimelineQuerySpec(limit, TimelineRecordType.Entry)

        /**
         * The default sort is date descending, so the newest record comes first.
         */
        fun trackingRecords(tracker: String, dateRange: DateRange, sort: SortOption = SortOption.descending("date")): QuerySpec =
            QuerySpec(QueryCondition.and(QueryCondition.equal("tracker", tracker), dateRange.toQueryCondition("date")), sort)

        /**
         * Records of the tracker whose sections mention the field; callers check the field itself.
         */
        fun trackingRecordsMayContainField(tracker: String, field: String, dateRangeInformation: DateRange): QuerySpec =
            trackingRecords(tracker, dateRangeInformation).addAndCondition(QueryCondition.contain("sections", field, false))

        // endregion

        // region habits ("habits" of a habit record holds the habit id)

        fun allHabits(filter: OrganizerFilter? = null, stateFilter: NonEmptyList<HabitState>? = null, archiveFilter: ArchiveFilter? = null, limit: Number? = null): QuerySpec =
            QuerySpec(
                QueryCondition.and(filter?.toEntityQueryCondition(), stateFilter?.toQueryCondition(), archiveFilter?.toQueryCondition()),
                SortOption(listOf("state", "title"), listOf(false, false)),
                limit = limit.toLimit()
            )

        /**
         * Only ongoing, unarchived habits; the organizer filter is the only nullable part.
         */
        fun unfinishedNotArchivedHabits(filter: OrganizerFilter?): QuerySpec =
            QuerySpec(
                QueryCondition.and(
                    filter?.toEntityQueryCondition(),
                    QueryCondition.equal("state", HabitState.OnGoing.intValue),
                    QueryCondition.notEqual("archived", true)
                ),
                SortOption.order()
            )

        /**
         * Records of the habit, latest first.
         */
        fun habitRecordsOfHabit(habitId: String, dateRange: DateRange? = null): QuerySpec =
            QuerySpec(
                QueryCondition.and(QueryCondition.equal("habits", habitId), dateRange?.toQueryCondition("dateConsumeNoTz")),
                SortOption.descending("dateConsumeNoTz")
            )

        /**
         * Adds success == true on top of the habit and range conditions through addAndCondition
         * and keeps the descending sort.
         */
        fun successHabitRecordsOfHabit(habitId: String, dateRange: DateRange? = null): QuerySpec =
            habitRecordsOfHabit(habitId, dateRange).addAndCondition(QueryCondition.equal("success", true))

        /**
         * Every habit's records in the range, oldest first; the single condition is still wrapped
         * in an And.
         */
        fun habitRecordsOfRange(range: DateRange): QuerySpec =
            QuerySpec(QueryCondition.and(range.toQueryCondition("dateConsumeNoTz")), SortOption.ascending("dateConsumeNoTz"))

        // endregion

        // region goals and tasks

        private fun List<GoalStateType>.goalStateCondition(): QueryCondition? =
            takeIf { it.isNotEmpty() }?.let { anyOf("state_intValue", it.map { state -> state.intValue }) }

        /**
         * Same shape as goalStateCondition: an empty list gives null instead of an Or with no
         * branches, and stages are compared on state_intValue.
         */
        private fun List<TaskStageType>.taskStageCondition(): QueryCondition? =
            takeIf { it.isNotEmpty() }?.let { anyOf("state_intValue", it.map { stage -> stage.intValue }) }

        /**
         * Maps the three-valued flag to a column test: true requires a due date, false requires
         * none, and null adds no due-date condition.
         */
        private fun Boolean?.hasDueDateCondition(): QueryCondition? = when (this) {
            true -> QueryCondition.isNotNull("dueDate")
            false -> QueryCondition.isNull("dueDate")
            null -> null
        }

        /**
         * [stateFilter] and [stateTypes] both restrict the state when given.
         */
        fun goals(
            organizerFilter: OrganizerFilter? = null,
            stateFilter: List<GoalStateFilterOption>? = null,
            stateTypes: List<GoalStateType>? = null,
            goalTypeFilter: List<ObjectiveType>? = null,
            dueDateRange: DateRange? = null,
            startingRange: DateRange? = null,
            limit: Number? = null,
            hasDueDate: Boolean? = null
        ): QuerySpec = QuerySpec(
            QueryCondition.and(
                organizerFilter?.toEntityQueryCondition(),
                stateFilter?.flatMap { it.stateTypes }?.goalStateCondition(),
                stateTypes?.goalStateCondition(),
                goalTypeFilter?.takeIf { it.isNotEmpty() }?.let { anyOf("type", it.map { type -> type.intValue }) },
                dueDateRange?.toQueryCondition("dueDate"),
                startingRange?.toQueryCondition("dateStarted"),
                hasDueDate.hasDueDateCondition()
            ),
            SortOption.order(),
            limit = limit.toLimit()
        )

        /**
         * Filters only by state options; every other argument keeps its default.
         */
        fun goals(filterStates: List<GoalStateFilterOption>): QuerySpec = goals(stateFilter = filterStates)

        /**
         * Maps the renamed arguments onto the fuller goals factory, with a Long size limit.
         */
        fun goals(organizer: OrganizerFilter?, goalStateFilters: List<GoalStateFilterOption>, sizeLimit: Long): QuerySpec =
            goals(organizerFilter = organizer, stateFilter = goalStateFilters, limit = sizeLimit)

        /**
         * A single equality on the state column with the default sort and limit; the given state
         * alone picks the goals.
         */
        fun repeatableGoals(state: GoalState): QuerySpec = and(QueryCondition.equal("state_intValue", state.intValue))

        /**
         * stageTypes goes through taskStageCondition, so an empty list yields null just like a
         * missing one. startingRange and finalizeRange read the state's startingDate and
         * finalizedAt columns.
         */
        fun tasks(
            stageTypes: List<TaskStageType>? = null,
            filter: OrganizerFilter? = null,
            dueDateRange: DateRange? = null,
            startingRange: DateRange? = null,
            finalizeRange: DateRange? = null,
            limit: Number? = null,
            sort: SortOption? = null,
            hasDueDate: Boolean? = null
        ): QuerySpec = QuerySpec(
            QueryCondition.and(
                stageTypes?.taskStageCondition(),
                filter?.toEntityQueryCondition(),
                dueDateRange?.toQueryCondition("dueDate"),
                startingRange?.toQueryCondition("state_startingDate"),
                finalizeRange?.toQueryCondition("state_finalizedAt"),
                hasDueDate.hasDueDateCondition()
            ),
            sort ?: SortOption.order(),
            limit = limit.toLimit()
        )

        /**
         * Only the organizer filter, with the order sort and the default limit.
         */
        fun tasks(organizerFilters: OrganizerFilter?): QuerySpec = tasks(filter = organizerFilters)

        /**
         * The non-empty stage list is passed as a plain list of stage types.
         */
        fun repeatableTasks(stages: NonEmptyList<TaskStageType>): QuerySpec = tasks(stageTypes = stages)

        /**
         * Tasks of [stage] (or, when given, of the stages of [uiStageOption]) that are not
         * finalized.
         */
        fun nonFinalizedTasks(
            stage: List<TaskStageType>? = null,
            filter: OrganizerFilter? = null,
            dueDateRange: DateRange? = null,
            limit: Long? = null,
            uiStageOption: List<TaskStageFilterOption>? = null,
            sort: ObjectiveSort = ObjectiveSort.Default,
            hasDueDate: Boolean? = null
        ): QuerySpec {
            // Precedence is uiStageOption, then stage, then the full non-finalized list. An empty
            // uiStageOption list still wins over stage, because flatMap returns an empty list, not
            // null. Finalized stages are then removed from whichever list was chosen.
            val stages = (uiStageOption?.flatMap { it.getStageTypes() } ?: stage ?: TaskStageType.nonFinalizedTasks())
                .filter { it !is TaskStageType.Single.Started.Finalized && it !is TaskStageType.Repeatable.Finalized }
            // If filtering leaves no stage, for instance when every requested stage was finalized,
            // the full non-finalized list is used instead of an empty stage condition.
            return tasks(
                stageTypes = stages.ifEmpty { TaskStageType.nonFinalizedTasks() },
                filter = filter,
                dueDateRange = dueDateRange,
                limit = limit,
                sort = when (sort) {
                    // The when has no else branch, so a new ObjectiveSort case stops this from
                    // compiling until it is given a sort.
                    ObjectiveSort.Default -> SortOption.order()
                    // Sorts by due date, earliest first.
                    ObjectiveSort.ByDueDate -> SortOption.ascending("dueDate")
                },
                hasDueDate = hasDueDate
            )
        }

        /**
         * The options are passed as uiStageOption, so they take precedence over any stage list.
         */
        fun nonFinalizedTasks(stage: List<TaskStageFilterOption>): QuerySpec = nonFinalizedTasks(uiStageOption = stage)

        /**
         * The Int limit is widened to Long before delegating.
         */
        fun nonFinalizedTasks(stageTypeFilter: List<TaskStageType>, organizerFilter: OrganizerFilter?, limit: Int): QuerySpec =
            nonFinalizedTasks(stage = stageTypeFilter, filter = organizerFilter, limit = limit.toLong())

        /**
         * Renames the arguments and passes them through unchanged.
         */
        fun nonFinalizedTasks(stageTypes: List<TaskStageType>, organizer: OrganizerFilter?, sizeLimit: Long): QuerySpec =
            nonFinalizedTasks(stage = stageTypes, filter = organizer, limit = sizeLimit)

        /**
         * Returns the three finalized stages across single and repeatable tasks, sorted on
         * finalization time in the direction isDescending selects.
         */
        fun finalizedTasks(filter: OrganizerFilter?, limit: Long, isDescending: Boolean): QuerySpec = tasks(
            stageTypes = listOf(
                TaskStageType.Single.Started.Finalized.Done,
                TaskStageType.Single.Started.Finalized.Dismissed,
                TaskStageType.Repeatable.Finalized
            ),
            filter = filter,
            limit = limit,
            sort = SortOption.singleField("state_finalizedAt", isDescending)
        )

        /**
         * The finalized snapshots of a repeating objective, one per past span, latest span first.
         */
        fun finalizingSnapshotsOfParent(parentItem: Item<out Entity>, range: DateRange?): QuerySpec =
            QuerySpec(
                QueryCondition.and(
                    QueryCondition.equal("parent", parentItem.stored()),
                    QueryCondition.equal("isFinalized", true),
                    range?.toQueryCondition("snapshotRange_from")
                ),
                SortOption.descending("snapshotRange_from")
            )

        /**
         * Every snapshot of the parent, finalized or not, with the default sort and limit.
         */
        fun snapshotsOfParent(parent: Item<out Entity>): QuerySpec = and(QueryCondition.equal("parent", parent.stored()))

        // endregion

        // region schedulers ("parent" holds the owner item, "state_intValue" the auto-scheduling state)

        private fun activeSchedulerCondition(): QueryCondition =
            anyOf("state_intValue", listOf(AutoSchedulingState.SINGLE_ACTIVE, AutoSchedulingState.MULTIPLE_ACTIVE))

        /**
         * A null or empty type list returns null, so callers can pass an absent filter straight
         * in.
         */
        private fun schedulerTypesCondition(types: List<SchedulerType>?): QueryCondition? =
            types?.takeIf { it.isNotEmpty() }?.let { anyOf("type", it.map { type -> type.intValue }) }

        /**
         * The owner is matched through the stored JSON of the parent item.
         */
        fun schedulerOfParent(parent: Item<out Entity>, types: NonEmptyList<SchedulerType>? = null): QuerySpec =
            QuerySpec(QueryCondition.and(QueryCondition.equal("parent", parent.stored()), schedulerTypesCondition(types)), SortOption.order())

        /**
         * Schedulers owned by the organizer or tagged with it.
         */
        fun schedulersOfOrganizer(organizer: Item<Organizer>): QuerySpec =
            QuerySpec(QueryCondition.or(QueryCondition.equal("parent", organizer.stored()), organizer.organizerCondition()), SortOption.order())

        /**
         * Every scheduler of one type, sorted by order.
         */
        fun schedulersOfType(type: SchedulerType): QuerySpec = QuerySpec(QueryCondition.and(QueryCondition.equal("type", type.intValue)), SortOption.order())

        /**
         * Active means either the single-active or the multiple-active auto-scheduling state; a
         * null types list removes the type test.
         */
        fun activeSchedulersOfTypes(types: NonEmptyList<SchedulerType>?): QuerySpec =
            QuerySpec(QueryCondition.and(activeSchedulerCondition(), schedulerTypesCondition(types)), SortOption.order())

        /**
         * Every scheduler of the habit, of any type.
         */
        fun habitSchedulers(habit: String): QuerySpec = schedulerOfParent(Item(HabitModel, habit))

        /**
         * Only the habit's reminder schedulers.
         */
        fun habitReminderSchedulersOfHabit(habit: String): QuerySpec = schedulerOfParent(Item(HabitModel, habit), NonEmptyList.of(SchedulerType.REMINDER))

        /**
         * Schedulers whose item info names one of the subtasks; callers check the ids themselves.
         */
        fun schedulersReferencingSubtasks(subtaskIds: List<String>): QuerySpec =
            QuerySpec(QueryCondition.orList(subtaskIds.map { QueryCondition.contain("itemInfo1", it, false) }), SortOption.order())

        /**
         * External calendars, with [onlyDate] only those synced, with [excludeReadOnly] only those
         * the user can write to.
         */
        fun externalCalendarSchedulers(onlyDate: Boolean, excludeReadOnly: Boolean = false): QuerySpec =
            QuerySpec(
                QueryCondition.and(
                    QueryCondition.equal("type", SchedulerType.EXTERNAL_CALENDAR.intValue),
                    if (onlyDate) QueryCondition.equal("sync", true) else null,
                    if (excludeReadOnly) anyOf("calendarAccessRole", listOf(ExternalCalendarAccessRole.WRITER_INT_VALUE, ExternalCalendarAccessRole.OWNER_INT_VALUE)) else null
                ),
                SortOption.order()
            )

        /**
         * Adds a test that itemInfo_intValue equals the value derived from the Google external
         * calendar class, which narrows external calendars to that kind; onlySync keeps only
         * synced ones.
         */
        fun googleCalendar(onlySync: Boolean): QuerySpec = externalCalendarSchedulers(onlySync)
            .addAndCondition(QueryCondition.equal("itemInfo_intValue", ScheduledItemInfo.Planner.ExternalCalendar.Google::class.intValue))

        /**
         * Only calendar-session schedulers owned by the objective.
         */
        fun dateSchedulersOfObjective(objective: Item<out Entity>): QuerySpec =
            schedulerOfParent(objective, NonEmptyList.of(SchedulerType.CALENDAR_SESSION))

        /**
         * Schedulers of any type, but only active ones, appended to the parent condition.
         */
        fun activeDateSchedulersOfParent(parent: Item<out Entity>): QuerySpec =
            schedulerOfParent(parent).addAndCondition(activeSchedulerCondition())

        // endregion

        // region scheduled items ("sessionInfo_scheduler" holds the scheduler id, "date" the day)

        private fun plannerTypesCondition(types: List<ScheduledItemType> = ScheduledItemType.plannerItemTypes()): QueryCondition =
            anyOf("type", types.map { it.intValue })

        /**
         * Tests the state column for CalendarItemState.InEffect.
         */
        private fun inEffect(): QueryCondition = QueryCondition.equal("state", CalendarItemState.InEffect.intValue)

        /**
         * Tests completableState, a separate column from the state that inEffect checks.
         */
        private fun onDue(): QueryCondition = QueryCondition.equal("completableState", CompletableItemState.OnDue.intValue)

        /**
         * The session type test comes first, followed by the given conditions, with nulls passed
         * through as they are.
         */
        private fun calendarSessions(vararg conditions: QueryCondition?): QueryCondition =
            QueryCondition.and(QueryCondition.equal("type", ScheduledItemType.Planner.CalendarSession.intValue), *conditions)

        /**
         * The scheduler id lives in sessionInfo_scheduler. Each optional filter is null when its
         * argument is missing, and items sort by date ascending unless another sort is given.
         */
        fun scheduledItemsOfScheduler(
            schedulerId: String,
            state: CalendarItemState? = null,
            completableState: CompletableItemState? = null,
            dateRange: DateRange? = null,
            sortOption: SortOption = SortOption.ascending("date")
        ): QuerySpec = QuerySpec(
            QueryCondition.and(
                QueryCondition.equal("sessionInfo_scheduler", schedulerId),
                state?.let { QueryCondition.equal("state", it.intValue) },
                completableState?.let { QueryCondition.equal("completableState", it.intValue) },
                dateRange?.toQueryCondition("date")
            ),
            sortOption
        )

        /**
         * Starts from the unfiltered scheduler spec and appends the condition, keeping the
         * ascending date sort.
         */
        fun scheduledItemsOfScheduler(schedulerId: String, condition: QueryCondition): QuerySpec =
            scheduledItemsOfScheduler(schedulerId).addAndCondition(condition)

        /**
         * The state here is the completion state, not the calendar state.
         */
        fun scheduledItemsOfScheduler(schedulerId: String, state: CompletableItemState): QuerySpec =
            scheduledItemsOfScheduler(schedulerId, completableState = state)

        /**
         * A positional call: calendar state, no completion state, then range and sort.
         */
        fun scheduledItemsOfScheduler(schedulerId: String, dateRange: DateRange?, state: CalendarItemState?, sort: SortOption): QuerySpec =
            scheduledItemsOfScheduler(schedulerId, state, null, dateRange, sort)

        /**
         * Calendar state and date range only, with the default ascending sort.
         */
        fun scheduledItemsOfScheduler(schedulerId: String, state: CalendarItemState?, range: DateRange?): QuerySpec =
            scheduledItemsOfScheduler(schedulerId, state, dateRange = range)

        /**
         * Every item of the scheduler within the range.
         */
        fun scheduledItemsOfRange(scheduler: String, range: DateRange): QuerySpec = scheduledItemsOfScheduler(scheduler, dateRange = range)

        /**
         * Undated items are excluded and the sort is date descending, so with limit 1 only the
         * latest dated item is returned.
         */
        fun lastScheduledItemOfScheduler(schedulerId: String): QuerySpec =
            scheduledItemsOfScheduler(schedulerId, sortOption = SortOption.descending("date"))
                .addAndCondition(QueryCondition.isNotNull("date")).copy(limit = 1)

        /**
         * In-effect items of the scheduler from today on, or not dated yet.
         */
        fun upcomingScheduledItems(schedulerId: String): QuerySpec =
            scheduledItemsOfScheduler(schedulerId, CalendarItemState.InEffect)
                .addAndCondition(QueryCondition.or(QueryCondition.isNull("date"), fromToday()))

        /**
         * filterNotNull drops a null scheduler, so undated in-effect items of every scheduler are
         * returned.
         */
        fun unknownDateScheduledItems(scheduler: String?): QuerySpec = and(
            QueryCondition.isNull("date"),
            inEffect(),
            scheduler?.let { QueryCondition.equal("sessionInfo_scheduler", it) }
        )

        /**
         * The given types replace the default planner types, and condition joins them in the same
         * And.
         */
        fun scheduledItemsOfTypes(types: NonEmptyList<ScheduledItemType>, condition: QueryCondition): QuerySpec =
            QuerySpec(QueryCondition.and(plannerTypesCondition(types), condition), SortOption.ascending("date"))

        /**
         * The item of a synced external calendar item ("googleEvent" holds the external item id).
         */
        fun scheduledItemsOfExternalCalendarItem(externalId: String): QuerySpec = and(QueryCondition.equal("googleEvent", externalId))

        /**
         * In-effect planner items for a week or month, not dated yet.
         */
        fun inEffectScheduledItemsOfTarget(target: SchedulingTarget, onDueOnly: Boolean = false): QuerySpec = QuerySpec(
            QueryCondition.and(
                inEffect(),
                QueryCondition.equal(
                    when (target) {
                        is SchedulingTarget.Week -> "schedulingDate_week"
                        is SchedulingTarget.Month -> "schedulingDate_month"
                    },
                    target.noTzMillis
                ),
                if (onDueOnly) onDue() else null
            ),
            SortOption.order()
        )

        /**
         * Planner items in the backlog; the scheduling date kind is compared as an int derived
         * from the Backlog class. A block id narrows the result to that time-of-day block.
         */
        fun onDueInEffectBacklogPlannerItems(block: String? = null): QuerySpec = QuerySpec(
            QueryCondition.and(
                plannerTypesCondition(),
                inEffect(),
                onDue(),
                QueryCondition.equal("schedulingDate_intValue", SchedulingDate.Backlog::class.intValue),
                block?.let { QueryCondition.equal("timeOfDay_block", it) }
            ),
            SortOption.order()
        )

        /**
         * Dated before today's start, newest first; block filters go through
         * toBlockQueryCondition.
         */
        fun pastInEffectPlannerItems(filter: OrganizerFilter?, block: NonEmptyList<BlockFilter>? = null): QuerySpec = QuerySpec(
            QueryCondition.and(plannerTypesCondition(), inEffect(), beforeToday(), filter?.toEntityQueryCondition(), block?.toBlockQueryCondition()),
            SortOption.descending("date")
        )

        /**
         * Same day bound, but only on-due items, oldest first.
         */
        fun pastUnfinishedPlannerItems(): QuerySpec = QuerySpec(
            QueryCondition.and(plannerTypesCondition(), inEffect(), onDue(), beforeToday()),
            SortOption.ascending("date")
        )

        /**
         * Tagged with the organizer and optionally within the date range, ascending by date. There
         * is no state test, so items that are not in effect are included.
         */
        fun plannerItemsOfOrganizer(organizer: Item<Organizer>, dateRange: DateRange? = null): QuerySpec = QuerySpec(
            QueryCondition.and(plannerTypesCondition(), organizer.organizerCondition(), dateRange?.toQueryCondition("date")),
            SortOption.ascending("date")
        )

        /**
         * Calendar sessions in effect, tagged according to the filter, with an optional date
         * range.
         */
        fun calendarSessionsOfOrganizers(filter: OrganizerFilter?, dateRange: DateRange?): QuerySpec = QuerySpec(
            calendarSessions(inEffect(), filter?.toEntityQueryCondition(), dateRange?.toQueryCondition("date")),
            SortOption.ascending("date")
        )

        /**
         * Block ids go through anyOf on timeOfDay_block, and the date range is required here.
         */
        fun calendarSessionsOfBlocks(blocks: List<String>, dateRange: DateRange): QuerySpec = QuerySpec(
            calendarSessions(inEffect(), anyOf("timeOfDay_block", blocks), dateRange.toQueryCondition("date")),
            SortOption.ascending("date")
        )

        /**
         * Calendar sessions of an objective (tagged with it), with [till] up to that day.
         */
        fun calendarSessionsOfObjective(objective: Item<Organizer>, state: CompletableItemState? = null, till: DateTimeDate? = null, dateRange: DateRange? = null): QuerySpec =
            QuerySpec(
                calendarSessions(
                    inEffect(),
                    objective.organizerCondition(),
                    state?.let { QueryCondition.equal("completableState", it.intValue) },
                    till?.let { QueryCondition.lessThan("date", it.plusDays(1).noTzMillis) },
                    dateRange?.toQueryCondition("date")
                ),
                SortOption.ascending("date")
            )

        /**
         * Has no inEffect test, unlike the other calendar-session factories; a null limit falls
         * back to LIMIT_DEFAULT.
         */
        fun calendarSessionsOfDateScheduler(schedulerId: String, itemState: CompletableItemState?, limit: Long?): QuerySpec = QuerySpec(
            calendarSessions(QueryCondition.equal("sessionInfo_scheduler", schedulerId), itemState?.let { QueryCondition.equal("completableState", it.intValue) }),
            SortOption.ascending("date"),
            limit = limit ?: LIMIT_DEFAULT
        )

        /**
         * Same conditions as calendarSessionsOfOrganizers, but with a required range.
         */
        fun withPersistedDateCalendarSessions(range: DateRange, filter: OrganizerFilter?): QuerySpec = QuerySpec(
            calendarSessions(inEffect(), range.toQueryCondition("date"), filter?.toEntityQueryCondition()),
            SortOption.ascending("date")
        )

        /**
         * In effect, on due and dated before today, oldest first.
         */
        fun pastUnfinishedCalendarSessions(): QuerySpec = QuerySpec(calendarSessions(inEffect(), onDue(), beforeToday()), SortOption.ascending("date"))

        /**
         * On-due calendar sessions from today on (or of [range]), with [includeBacklog] also the
         * undated ones of the backlog.
         */
        fun upcomingCalendarSessions(
            filter: OrganizerFilter?,
            includeBacklog: Boolean,
            range: DateRange?,
            priority: List<Priority>?,
            block: List<BlockFilter>?
        ): QuerySpec = QuerySpec(
            calendarSessions(
                inEffect(),
                onDue(),
                filter?.toEntityQueryCondition(),
                QueryCondition.orList(listOfNotNull(
                    range?.toQueryCondition("date") ?: fromToday(),
                    if (includeBacklog) QueryCondition.equal("schedulingDate_intValue", SchedulingDate.Backlog::class.intValue) else null
                )),
                priority?.toQueryCondition(),
                block?.toBlockQueryCondition()
            ),
            SortOption.ascending("date")
        )

        // endregion
    }
}

/**
 * Carries sort, offset and limit over unchanged; only the condition is rebuilt from the old spec.
 */
public fun OldQuerySpec.toNewQuerySpec() = QuerySpec(
    condition = this.toQueryCondition(),
    sort = sort,
    offset = offset,
    limit = limit
)

/**
 * Wraps one condition in a NonEmptyList and defers to addAndConditions, so both share the
 * blank-condition rule.
 */
public fun QuerySpec.addAndCondition(newCondition: QueryCondition): QuerySpec {
    val list = listOf(newCondition)
    require(list.isNotEmpty()) { "List is empty" }
    return addAndConditions(NonEmptyList.of(list.first(), *list.drop(1).toTypedArray()))
}
/**
 * A blank current condition is replaced outright instead of joined: adding D to an empty And gives
 * D alone, and adding [D, E] gives And(D, E). Otherwise the existing condition becomes the first
 * member of a new And, so C plus [D] gives And(C, D).
 */
public fun QuerySpec.addAndConditions(newConditions: NonEmptyList<QueryCondition>): QuerySpec =
    when {
        // isBlank decides whether the spec holds any condition yet.
        condition.isBlank() -> {
            // A single new condition is used directly, without an And around it.
            if (newConditions.size == 1) this.copy(condition = newConditions.first())
            else this.copy(condition = QueryCondition.andList(newConditions))
        }
        else -> this.copy(condition = QueryCondition.andList(listOf(condition) + newConditions))
    }


/**
 * Keeps condition, offset and limit and replaces only the sort.
 */
inline fun QuerySpec.sorted(sort: SortOption): QuerySpec = copy(sort = sort)
