package serializable

import entity.support.TaskStageType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.loge
import presentation.screen.entityList.EntityListType
import ui.ObjectiveSort
import utils.NonEmptyList

/**
 * Flat wire form of EntityListType. The type field is the discriminator, matched against
 * getIntValue() of each subclass. Every other field is optional and only set when the chosen type
 * uses it. Property names are the JSON keys, so renaming one stops previously stored JSON from
 * filling it. Keys left out of the JSON decode to null through the defaults.
 */
@Serializable
data class EntityListTypeSerializable(
    val type: Int,
    val container: ItemSerializable? = null,
    val onGoingOnly: Boolean? = null,
    val tracker: String? = null,
    val field: String? = null,
    val items: List<ItemSerializable>? = null,
    val includeArchived: Boolean? = null,
    val theme: String? = null,
    val entity: ItemSerializable? = null,
    val content: ItemSerializable? = null,
    val detailed: Boolean? = null,
    val organizer: ItemSerializable? = null,
    val block: String? = null,
    val parent: ItemSerializable? = null,
    val isDescending: Boolean? = null,
    val filter: OrganizerFilterSerializable? = null,
    val model: EntityModelSerializable? = null,
    val stage: List<TaskStageTypeSerializable>? = null,
    val scope: TimelineScopeSerializable? = null,
    val initialLimit: Int? = null,
    val deepHierarchy: Boolean? = null,
    val dueDateRange: DateRangeSerializable? = null,
    val goalStateType: List<GoalStateTypeSerializable>? = null,
    val excludeDisconnected: Boolean? = null,
    val excludeReadOnly: Boolean? = null,
    val noteType: NoteTypeSerializable? = null,
    val folderType: FolderTypeSerializable? = null,
    val collection: String? = null,
    val archived: Boolean? = null,
    val photosOnly: Boolean? = null,
    val nodeFilter: NodeFilterSerializable? = null,
    val parentId: String? = null,
    val archiveFilter: ArchiveFilterSerializable? = null,
    val folderPath: FolderPathSerializable? = null,
    val goalUIStateOption: List<GoalStateFilterOptionSerializable>? = null,
    val goalType: List<ObjectiveTypeSerializable>? = null,
    val objectiveSort: ObjectiveSortSerializable? = null,
    val hasDueDate: Boolean? = null,
) {


    // Encodes with the JSON instance returned by getJSON() and this class's generated serializer.
    // The result must go through the same configuration to decode back.
    fun stringify() = getJSON().stringify(serializer(), this)

    // Each type is checked in turn and the first match returns. A required field that is null
    // makes `!!` throw NullPointerException. A type value matching none of the checks throws
    // IllegalArgumentException. A new EntityListType subclass needs its own branch here, or it
    // cannot be read back.
    fun toEntityListType(): EntityListType = with(this) {

        // WriteLater carries no fields, so only the type value matters.
        if (type == EntityListType.SingleModel.WriteLater::class.getIntValue()) return EntityListType.SingleModel.WriteLater

        if (type == EntityListType.SingleModel.Habit::class.getIntValue()) return EntityListType.SingleModel.Habit(
            filter = filter?.toOrganizerFilter(),
            onGoingOnly = onGoingOnly!!,
            includeArchived = includeArchived!!
        )

        if (type == EntityListType.SingleModel.Template::class.getIntValue()) return EntityListType.SingleModel.Template(
            filter = filter?.toOrganizerFilter()
        )

        // archiveFilter is required here, while filter may be null.
        if (type == EntityListType.SingleModel.Tracker::class.getIntValue()) return EntityListType.SingleModel.Tracker(
            filter = filter?.toOrganizerFilter(),
            archiveFilter = archiveFilter!!.toArchiveFilter()
        )

        // tracker and field are both required. A missing initialLimit stays null.
        if (type == EntityListType.SingleModel.TrackingRecord.FieldHistory::class.getIntValue()) return EntityListType.SingleModel.TrackingRecord.FieldHistory(
            tracker = tracker!!,
            field = field!!,
            initialLimit = initialLimit
        )

        if (type == EntityListType.SingleModel.DayThemeInfo::class.getIntValue()) return EntityListType.SingleModel.DayThemeInfo(
            includeArchived = includeArchived!!
        )

        // A missing detailed flag is read as false, but items must be present.
        if (type == EntityListType.ByItems::class.getIntValue()) return EntityListType.ByItems(
            items = items!!.map { it.toItem() },
            detailed = detailed ?: false
        )

        if (type == EntityListType.SingleModel.DayBlockInfo::class.getIntValue()) return EntityListType.SingleModel.DayBlockInfo(
            includeArchived = includeArchived!!
        )

        if (type == EntityListType.SingleModel.Scheduler.Theme::class.getIntValue()) return EntityListType.SingleModel.Scheduler.Theme(
            theme = theme
        )

        if (type == EntityListType.SingleModel.Scheduler.Reminder::class.getIntValue()) return EntityListType.SingleModel.Scheduler.Reminder(
            entity = entity?.toItem()
        )

        if (type == EntityListType.SingleModel.NonFinalizedTask::class.getIntValue()) {
            // An empty NonEmptyList cannot be built, so a null or empty stage list is logged and
            // replaced by TaskStageType.nonFinalizedTasks() instead of throwing. For example, [a,
            // b, c] becomes NonEmptyList.of(a, b, c).
            val stageList = stage?.map { it.toTaskStageType() }.let { list ->
                if (list.isNullOrEmpty()) {
                    loge { "EntityListTypeSerializable: NonFinalizedTask stage was null/empty, defaulting to nonFinalizedTasks()" }
                    TaskStageType.nonFinalizedTasks()
                } else {
                    NonEmptyList.of(list.first(), *list.drop(1).toTypedArray())
                }
            }
            // A missing objectiveSort falls back to ObjectiveSort.Default. The other optional
            // fields pass through as null.
            return EntityListType.SingleModel.NonFinalizedTask(
                stage = stageList,
                filter = filter?.toOrganizerFilter(),
                initialLimit = initialLimit,
                dueDateRange = dueDateRange?.toDateRange(),
                sort = objectiveSort?.toObjectiveSort() ?: ObjectiveSort.Default,
                hasDueDate = hasDueDate,
            )
        }

        if (type == EntityListType.SingleModel.Scheduler.ExternalCalendar::class.getIntValue()) return EntityListType.SingleModel.Scheduler.ExternalCalendar(
            excludeDisconnected = excludeDisconnected!!,
            excludeReadOnly = excludeReadOnly!!
        )

        if (type == EntityListType.SingleModel.Note::class.getIntValue()) return EntityListType.SingleModel.Note(
            filter = filter?.toOrganizerFilter(),
            noteType = noteType?.toNoteType(),
            includeArchived = includeArchived!!
        )

        if (type == EntityListType.SingleModel.Scheduler.OfParent::class.getIntValue()) return EntityListType.SingleModel.Scheduler.OfParent(
            parent = parent!!.toItem()
        )

        // The block field is reused here to carry the day value.
        if (type == EntityListType.SingleModel.ScheduledItem.OfBlock::class.getIntValue()) return EntityListType.SingleModel.ScheduledItem.OfBlock(
            day = block!!
        )

        // The block field is reused again, here as the date.
        if (type == EntityListType.SingleModel.ScheduledItem.FromBacklog::class.getIntValue()) return EntityListType.SingleModel.ScheduledItem.FromBacklog(
            date = block!!
        )

        // Both fields may be absent. The parent field is reused to carry days.
        if (type == EntityListType.SingleModel.ScheduledItem.History::class.getIntValue()) return EntityListType.SingleModel.ScheduledItem.History(
            block = block,
            days = parent?.toItem()
        )

        // The parent field is reused as the snapshot's item. Both it and isDescending are
        // required.
        if (type == EntityListType.SingleModel.Snapshot::class.getIntValue()) return EntityListType.SingleModel.Snapshot(
            item = parent!!.toItem(),
            isDescending = isDescending!!
        )

        if (type == EntityListType.SingleModel.Goal::class.getIntValue()) {
            // Unlike the stage list above, these lists have no default. A null list and an empty
            // list both become null, so a stored [] reads back as null.
            val uiStates = goalUIStateOption?.map { it.toGoalStateFilterOption() }
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    NonEmptyList.of(it.first(), *it.drop(1).toTypedArray())
                }
            val statesList = goalStateType?.map { it.toGoalStateType() }
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    NonEmptyList.of(it.first(), *it.drop(1).toTypedArray())
                }
            val dateRange = dueDateRange?.toDateRange()
            val typeList = goalType?.map { it.toObjectiveType() }
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    NonEmptyList.of(it.first(), *it.drop(1).toTypedArray())
                }
            return EntityListType.SingleModel.Goal(
                filter = filter?.toOrganizerFilter(),
                uiStates = uiStates,
                states = statesList,
                type = typeList,
                dueDateRange = dateRange
            )
        }

        if (type == EntityListType.SingleModel.Embedding.EmbeddingNotes::class.getIntValue()) return EntityListType.SingleModel.Embedding.EmbeddingNotes(
            parent = parent!!.toItem()
        )

        // model and archiveFilter are both required.
        if (type == EntityListType.SingleModel.Organizer::class.getIntValue()) return EntityListType.SingleModel.Organizer(
            model = model!!.toEntityModel(),
            archiveFilter = archiveFilter!!.toArchiveFilter(),
            filter = filter?.toOrganizerFilter(),
            initialLimit = initialLimit
        )

        if (type == EntityListType.SingleModel.PrivateLabels::class.getIntValue()) return EntityListType.SingleModel.PrivateLabels(
            items = items!!.map { it.toItem() },
            archiveFilter = archiveFilter!!.toArchiveFilter()
        )

        if (type == EntityListType.SingleModel.Entry::class.getIntValue()) return EntityListType.SingleModel.Entry(
            scope = scope!!.toTimelineScope(),
            initialLimit = initialLimit
        )

        // Unlike the other types that take a filter, this one requires it, so a missing filter
        // throws.
        if (type == EntityListType.ChildOrganizers::class.getIntValue()) return EntityListType.ChildOrganizers(
            filter = filter!!.toOrganizerFilter(),
            includeArchived = includeArchived!!,
            deepHierarchy = deepHierarchy!!
        )

        if (type == EntityListType.SingleModel.Mention::class.getIntValue()) return EntityListType.SingleModel.Mention(
            content = content!!.toItem()
        )

        if (type == EntityListType.SingleModel.SubtaskLink::class.getIntValue()) return EntityListType.SingleModel.SubtaskLink(
            content = content!!.toItem()
        )

        if (type == EntityListType.SingleModel.Embedding.InlineNotes::class.getIntValue()) return EntityListType.SingleModel.Embedding.InlineNotes(
            parent = parent!!.toItem()
        )

        if (type == EntityListType.SingleModel.Embedding.Highlights::class.getIntValue()) return EntityListType.SingleModel.Embedding.Highlights(
            parent = parent!!.toItem()
        )

        if (type == EntityListType.SingleModel.Embedding.PrivateNote::class.getIntValue()) return EntityListType.SingleModel.Embedding.PrivateNote(
            parent = parent!!.toItem()
        )

        if (type == EntityListType.SingleModel.TrackingRecord.OfTracker::class.getIntValue()) return EntityListType.SingleModel.TrackingRecord.OfTracker(
            tracker = tracker!!,
            initialLimit = initialLimit
        )

        if (type == EntityListType.SingleModel.Embedding.CollectionItems::class.getIntValue()) return EntityListType.SingleModel.Embedding.CollectionItems(
            collection = collection!!,
            archived = archived!!
        )

        if (type == EntityListType.SingleModel.MediaFiles::class.getIntValue()) return EntityListType.SingleModel.MediaFiles(
            photosOnly = photosOnly!!
        )

        // parent, nodeFilter and includeArchived are all required.
        if (type == EntityListType.SingleModel.Embedding.OutlineNodes::class.getIntValue()) return EntityListType.SingleModel.Embedding.OutlineNodes(
            parent = parent!!.toItem(),
            nodeFilter = nodeFilter!!.toNodeFilter(),
            includeArchived = includeArchived!!
        )

        // A missing includeArchived is read as false here, while most other types require it and
        // throw when it is absent.
        if (type == EntityListType.SingleModel.Embedding.Subtasks::class.getIntValue()) return EntityListType.SingleModel.Embedding.Subtasks(
            parent = parent!!.toItem(),
            includeArchived = includeArchived ?: false
        )

        if (type == EntityListType.SingleModel.Folder::class.getIntValue()) return EntityListType.SingleModel.Folder(
            folderType = folderType!!.toFolderType(),
            folderPath = folderPath?.toFolderPath()
        )

        if (type == EntityListType.SingleModel.FinalizedTask::class.getIntValue()) return EntityListType.SingleModel.FinalizedTask(
            filter = filter?.toOrganizerFilter(),
            initialLimit = initialLimit,
            isDescending = isDescending!!
        )

        if (type == EntityListType.JourneysOfArea::class.getIntValue()) return EntityListType.JourneysOfArea(
            parentId = parentId!!
        )

        if (type == EntityListType.SingleModel.InboxItem::class.getIntValue()) return EntityListType.SingleModel.InboxItem(
            filter = filter?.toOrganizerFilter(),
            archiveFilter = archiveFilter!!.toArchiveFilter()
        )

        if (type == EntityListType.SingleModel.Embedding.MindmapNodes::class.getIntValue()) return EntityListType.SingleModel.Embedding.MindmapNodes(
            parent = parent!!.toItem()
        )

        else throw IllegalArgumentException("EntityListViewConfigsSerializable toEntityListViewConfigs with type ${this.type}")
    }


}
