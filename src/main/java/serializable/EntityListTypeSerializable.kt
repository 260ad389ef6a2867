/*
 * Converts between the sealed EntityListType hierarchy and a flat record that
 * kotlinx.serialization can turn into JSON, so a list configuration can be stored as text. The
 * record holds one Int discriminator and 37 nullable slots. Each list type fills only the slots it
 * needs, and many slots are shared across types: parent, filter, includeArchived and initialLimit
 * are used by several types. Encoding runs EntityListType.toSerializable() and then stringify().
 * Decoding runs toEntityListType(), which matches the stored Int against KClass.intValue and
 * rebuilds the matching subtype. Both directions depend on the intValue table, so each code must
 * stay unique and unchanged once JSON has been written with it.
 */
package serializable

import entity.support.TaskStageType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.loge
import presentation.screen.entityList.EntityListType
import ui.ObjectiveSort
import utils.NonEmptyList
import kotlin.reflect.KClass

/**
 * Every field except type has a null default, so decoding accepts JSON that leaves out any of
 * them. Whether a field is really required is decided later, per list type, by the `!!` checks in
 * toEntityListType. Some slots carry different meanings depending on type: content holds a
 * Mention's content or a SubtaskLink's linked item, items holds ByItems items or PrivateLabels
 * parents, and parentId holds a JourneysOfArea area.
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


    // Encodes this record with the serializer that @Serializable provides, using the JSON instance
    // returned by getJSON(). Whatever that instance is configured with decides how the null slots
    // appear in the output.
    fun stringify() = getJSON().stringify(serializer(), this)

    // Tests type against each subtype's intValue in turn and returns from the first branch that
    // matches. If a field a branch requires is null, `!!` throws NullPointerException. A code that
    // no branch matches reaches the final IllegalArgumentException. Every comparison re-runs the
    // intValue `when`. The codes are unique, so branch order affects only cost, not which subtype
    // is built.
    fun toEntityListType(): EntityListType = with(this) {

        // WriteLater is code 0. It is returned as a value with no arguments, so every other field
        // in the record is ignored.
        if (type == EntityListType.SingleModel.WriteLater::class.intValue) return EntityListType.SingleModel.WriteLater

        // Habit is code 1. onGoingOnly and includeArchived must be present. filter is optional,
        // and a missing filter reaches the constructor as null.
        if (type == EntityListType.SingleModel.Habit::class.intValue) return EntityListType.SingleModel.Habit(
            filter = filter?.toOrganizerFilter(),
            onGoingOnly = onGoingOnly!!,
            includeArchived = includeArchived!!
        )

        // Template is code 2. It reads only the optional filter.
        if (type == EntityListType.SingleModel.Template::class.intValue) return EntityListType.SingleModel.Template(
            filter = filter?.toOrganizerFilter()
        )

        // Tracker is code 3. archiveFilter is required, while filter may be null.
        if (type == EntityListType.SingleModel.Tracker::class.intValue) return EntityListType.SingleModel.Tracker(
            filter = filter?.toOrganizerFilter(),
            archiveFilter = archiveFilter!!.toArchiveFilter()
        )

        // FieldHistory is code 5. tracker and field are required strings, and initialLimit passes
        // through even when null.
        if (type == EntityListType.SingleModel.TrackingRecord.FieldHistory::class.intValue) return EntityListType.SingleModel.TrackingRecord.FieldHistory(
            tracker = tracker!!,
            field = field!!,
            initialLimit = initialLimit
        )

        // DayThemeInfo is code 6. It has one required flag; a missing includeArchived throws
        // instead of defaulting.
        if (type == EntityListType.SingleModel.DayThemeInfo::class.intValue) return EntityListType.SingleModel.DayThemeInfo(
            includeArchived = includeArchived!!
        )

        // ByItems is code 24. items is required, and each entry is converted with toItem in its
        // original order. detailed falls back to false when absent, so older JSON without the key
        // still decodes.
        if (type == EntityListType.ByItems::class.intValue) return EntityListType.ByItems(
            items = items!!.map { it.toItem() },
            detailed = detailed ?: false
        )

        // DayBlockInfo is code 7. It has the same shape as DayThemeInfo, and only the type code
        // tells them apart.
        if (type == EntityListType.SingleModel.DayBlockInfo::class.intValue) return EntityListType.SingleModel.DayBlockInfo(
            includeArchived = includeArchived!!
        )

        // Scheduler.Theme is code 8. theme is passed through unchanged, including null.
        if (type == EntityListType.SingleModel.Scheduler.Theme::class.intValue) return EntityListType.SingleModel.Scheduler.Theme(
            theme = theme
        )

        // Scheduler.Reminder is code 9. entity is optional and converted only when present.
        if (type == EntityListType.SingleModel.Scheduler.Reminder::class.intValue) return EntityListType.SingleModel.Scheduler.Reminder(
            entity = entity?.toItem()
        )

        // NonFinalizedTask is code 12. It is the only branch that supplies fallback values for a
        // missing list and a missing sort instead of throwing or leaving them null.
        if (type == EntityListType.SingleModel.NonFinalizedTask::class.intValue) {
            // A stage that is null and a stage that is empty both end up in the fallback branch.
            // `?.map` yields null for the first and an empty list for the second, and
            // isNullOrEmpty catches both.
            val stageList = stage?.map { it.toTaskStageType() }.let { list ->
                if (list.isNullOrEmpty()) {
                    // The fallback is only logged and used for this decode. The record itself is
                    // not changed, so each decode of the same record logs again.
                    loge { "EntityListTypeSerializable: NonFinalizedTask stage was null/empty, defaulting to nonFinalizedTasks()" }
                    // Supplies the stage set that TaskStageType defines for non-finalized tasks,
                    // because NonFinalizedTask needs a NonEmptyList.
                    TaskStageType.nonFinalizedTasks()
                } else {
                    // NonEmptyList.of takes a head and a vararg tail. For [A, B, C], first() is A
                    // and drop(1) gives [B, C], so the call becomes of(A, B, C). The list is known
                    // to be non-empty here, so first() cannot throw.
                    NonEmptyList.of(list.first(), *list.drop(1).toTypedArray())
                }
            }
            // When objectiveSort is absent, sort falls back to ObjectiveSort.Default. filter,
            // initialLimit, dueDateRange and hasDueDate stay null when absent.
            return EntityListType.SingleModel.NonFinalizedTask(
                stage = stageList,
                filter = filter?.toOrganizerFilter(),
                initialLimit = initialLimit,
                dueDateRange = dueDateRange?.toDateRange(),
                sort = objectiveSort?.toObjectiveSort() ?: ObjectiveSort.Default,
                hasDueDate = hasDueDate,
            )
        }

        // ExternalCalendar is code 10. Both exclusion flags are required.
        if (type == EntityListType.SingleModel.Scheduler.ExternalCalendar::class.intValue) return EntityListType.SingleModel.Scheduler.ExternalCalendar(
            excludeDisconnected = excludeDisconnected!!,
            excludeReadOnly = excludeReadOnly!!
        )

        // Note is code 13. The optional noteType slot becomes the constructor's type.
        // includeArchived is required.
        if (type == EntityListType.SingleModel.Note::class.intValue) return EntityListType.SingleModel.Note(
            filter = filter?.toOrganizerFilter(),
            type = noteType?.toNoteType(),
            includeArchived = includeArchived!!
        )

        // Scheduler.OfParent is code 35. parent is required.
        if (type == EntityListType.SingleModel.Scheduler.OfParent::class.intValue) return EntityListType.SingleModel.Scheduler.OfParent(
            parent = parent!!.toItem()
        )

        // ScheduledItem.OfBlock is code 14. The block id is required.
        if (type == EntityListType.SingleModel.ScheduledItem.OfBlock::class.intValue) return EntityListType.SingleModel.ScheduledItem.OfBlock(
            block = block!!
        )

        // FromBacklog is code 15. It has the same single field as OfBlock, so only the type code
        // distinguishes the two.
        if (type == EntityListType.SingleModel.ScheduledItem.FromBacklog::class.intValue) return EntityListType.SingleModel.ScheduledItem.FromBacklog(
            block = block!!
        )

        // ScheduledItem.History is code 30. Unlike its sibling types, both block and parent are
        // optional here and pass through as null.
        if (type == EntityListType.SingleModel.ScheduledItem.History::class.intValue) return EntityListType.SingleModel.ScheduledItem.History(
            block = block,
            parent = parent?.toItem()
        )

        // Snapshot is code 16. parent and isDescending are both required.
        if (type == EntityListType.SingleModel.Snapshot::class.intValue) return EntityListType.SingleModel.Snapshot(
            parent = parent!!.toItem(),
            isDescending = isDescending!!
        )

        // Goal is code 17. Every criterion is optional. Unlike NonFinalizedTask, an empty list
        // becomes null here rather than a default set.
        if (type == EntityListType.SingleModel.Goal::class.intValue) {
            // takeIf turns [] into null, so NonEmptyList.of is reached only with at least one
            // element. A null goalUIStateOption stays null through the `?.` chain.
            val uiStates = goalUIStateOption?.map { it.toGoalStateFilterOption() }
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    NonEmptyList.of(it.first(), *it.drop(1).toTypedArray())
                }
            // The same empty-to-null rule is applied to goalStateType, whose result feeds
            // stateTypes.
            val statesList = goalStateType?.map { it.toGoalStateType() }
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    NonEmptyList.of(it.first(), *it.drop(1).toTypedArray())
                }
            // dueDateRange is converted only when present. Goal and NonFinalizedTask share this
            // slot.
            val dateRange = dueDateRange?.toDateRange()
            // The same empty-to-null rule is applied to goalType, whose result feeds the
            // constructor's type.
            val typeList = goalType?.map { it.toObjectiveType() }
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    NonEmptyList.of(it.first(), *it.drop(1).toTypedArray())
                }
            // The stored slot names differ from the constructor names: goalUIStateOption becomes
            // uiStateOption, goalStateType becomes stateTypes, and goalType becomes type.
            return EntityListType.SingleModel.Goal(
                filter = filter?.toOrganizerFilter(),
                uiStateOption = uiStates,
                stateTypes = statesList,
                type = typeList,
                dueDateRange = dateRange
            )
        }

        // EmbeddingNotes is code 18. parent is required.
        if (type == EntityListType.SingleModel.Embedding.EmbeddingNotes::class.intValue) return EntityListType.SingleModel.Embedding.EmbeddingNotes(
            parent = parent!!.toItem()
        )

        // Organizer is code 19. model and archiveFilter are required. filter and initialLimit are
        // optional.
        if (type == EntityListType.SingleModel.Organizer::class.intValue) return EntityListType.SingleModel.Organizer(
            model = model!!.toEntityModel(),
            archiveFilter = archiveFilter!!.toArchiveFilter(),
            filter = filter?.toOrganizerFilter(),
            initialLimit = initialLimit
        )

        // PrivateLabels is code 31. Its parents are read from the shared items slot, and
        // archiveFilter is required.
        if (type == EntityListType.SingleModel.PrivateLabels::class.intValue) return EntityListType.SingleModel.PrivateLabels(
            parents = items!!.map { it.toItem() },
            archiveFilter = archiveFilter!!.toArchiveFilter()
        )

        // Entry is code 20. scope is required, and initialLimit may be null.
        if (type == EntityListType.SingleModel.Entry::class.intValue) return EntityListType.SingleModel.Entry(
            scope = scope!!.toTimelineScope(),
            initialLimit = initialLimit
        )

        // ChildOrganizers is code 25. Unlike the other filter users, filter is required here via
        // `!!`, as are includeArchived and deepHierarchy.
        if (type == EntityListType.ChildOrganizers::class.intValue) return EntityListType.ChildOrganizers(
            filter = filter!!.toOrganizerFilter(),
            includeArchived = includeArchived!!,
            deepHierarchy = deepHierarchy!!
        )

        // Mention is code 21. content is required.
        if (type == EntityListType.SingleModel.Mention::class.intValue) return EntityListType.SingleModel.Mention(
            content = content!!.toItem()
        )

        // SubtaskLink is code 39. linkedItem is read from the content slot, the same slot Mention
        // uses, so only the type code keeps them apart.
        if (type == EntityListType.SingleModel.SubtaskLink::class.intValue) return EntityListType.SingleModel.SubtaskLink(
            linkedItem = content!!.toItem()
        )

        // InlineNotes is code 22. parent is required.
        if (type == EntityListType.SingleModel.Embedding.InlineNotes::class.intValue) return EntityListType.SingleModel.Embedding.InlineNotes(
            parent = parent!!.toItem()
        )

        // Highlights is code 23. parent is required.
        if (type == EntityListType.SingleModel.Embedding.Highlights::class.intValue) return EntityListType.SingleModel.Embedding.Highlights(
            parent = parent!!.toItem()
        )

        // PrivateNote is code 37. parent is required.
        if (type == EntityListType.SingleModel.Embedding.PrivateNote::class.intValue) return EntityListType.SingleModel.Embedding.PrivateNote(
            parent = parent!!.toItem()
        )

        // TrackingRecord.OfTracker is code 4. tracker is required, and initialLimit may be null.
        if (type == EntityListType.SingleModel.TrackingRecord.OfTracker::class.intValue) return EntityListType.SingleModel.TrackingRecord.OfTracker(
            tracker = tracker!!,
            initialLimit = initialLimit
        )

        // CollectionItems is code 26. collection and archived are both required.
        if (type == EntityListType.SingleModel.Embedding.CollectionItems::class.intValue) return EntityListType.SingleModel.Embedding.CollectionItems(
            collection = collection!!,
            archived = archived!!
        )

        // MediaFiles is code 27. photosOnly is required.
        if (type == EntityListType.SingleModel.MediaFiles::class.intValue) return EntityListType.SingleModel.MediaFiles(
            photosOnly = photosOnly!!
        )

        // OutlineNodes is code 28. Its filter comes from the nodeFilter slot, not the organizer
        // filter slot. parent, nodeFilter and includeArchived are all required.
        if (type == EntityListType.SingleModel.Embedding.OutlineNodes::class.intValue) return EntityListType.SingleModel.Embedding.OutlineNodes(
            parent = parent!!.toItem(),
            filter = nodeFilter!!.toNodeFilter(),
            includeArchived = includeArchived!!
        )

        // Subtasks is code 29. A missing includeArchived defaults to false here, whereas most
        // other branches throw when it is absent.
        if (type == EntityListType.SingleModel.Embedding.Subtasks::class.intValue) return EntityListType.SingleModel.Embedding.Subtasks(
            parent = parent!!.toItem(),
            includeArchived = includeArchived ?: false
        )

        // Folder is code 32. folderType is required, and folderPath becomes the optional parent.
        if (type == EntityListType.SingleModel.Folder::class.intValue) return EntityListType.SingleModel.Folder(
            type = folderType!!.toFolderType(),
            parent = folderPath?.toFolderPath()
        )

        // FinalizedTask is code 33. isDescending is required, while filter and initialLimit are
        // optional.
        if (type == EntityListType.SingleModel.FinalizedTask::class.intValue) return EntityListType.SingleModel.FinalizedTask(
            filter = filter?.toOrganizerFilter(),
            initialLimit = initialLimit,
            isDescending = isDescending!!
        )

        // JourneysOfArea is code 34. The area id is read from the parentId slot and is required.
        if (type == EntityListType.JourneysOfArea::class.intValue) return EntityListType.JourneysOfArea(
            area = parentId!!
        )

        // InboxItem is code 36. The shared filter slot becomes organizerFilter, and archiveFilter
        // is required.
        if (type == EntityListType.SingleModel.InboxItem::class.intValue) return EntityListType.SingleModel.InboxItem(
            organizerFilter = filter?.toOrganizerFilter(),
            archiveFilter = archiveFilter!!.toArchiveFilter()
        )

        // MindmapNodes is code 38 and is the last branch tested. Any code not matched by this
        // point falls through to the IllegalArgumentException.
        if (type == EntityListType.SingleModel.Embedding.MindmapNodes::class.intValue) return EntityListType.SingleModel.Embedding.MindmapNodes(
            parent = parent!!.toItem()
        )

        else throw IllegalArgumentException("EntityListViewConfigsSerializable toEntityListViewConfigs with type ${this.type}")
    }


}

// Constructor arguments are positional; slots a list type doesn't use stay null.
fun EntityListType.toSerializable(): EntityListTypeSerializable = when (this) {
    is EntityListType.SingleModel.WriteLater -> EntityListTypeSerializable(EntityListType.SingleModel.WriteLater::class.intValue)
    is EntityListType.SingleModel.Habit -> EntityListTypeSerializable(
        EntityListType.SingleModel.Habit::class.intValue,
        null, onGoingOnly, null, null, null, includeArchived,
        null, null, null, null, null, null, null, null,
        filter?.toSerializable()
    )
    is EntityListType.SingleModel.Template -> EntityListTypeSerializable(
        EntityListType.SingleModel.Template::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null,
        filter?.toSerializable()
    )
    is EntityListType.SingleModel.Tracker -> EntityListTypeSerializable(
        EntityListType.SingleModel.Tracker::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null,
        filter?.toSerializable(),
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null,
        archiveFilter.toSerializable()
    )
    is EntityListType.SingleModel.TrackingRecord.OfTracker -> EntityListTypeSerializable(
        EntityListType.SingleModel.TrackingRecord.OfTracker::class.intValue,
        null, null, tracker,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null,
        initialLimit
    )
    is EntityListType.SingleModel.TrackingRecord.FieldHistory -> EntityListTypeSerializable(
        EntityListType.SingleModel.TrackingRecord.FieldHistory::class.intValue,
        null, null, tracker, field,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null,
        initialLimit
    )
    is EntityListType.SingleModel.DayThemeInfo -> EntityListTypeSerializable(
        EntityListType.SingleModel.DayThemeInfo::class.intValue,
        null, null, null, null, null, includeArchived
    )
    is EntityListType.SingleModel.DayBlockInfo -> EntityListTypeSerializable(
        EntityListType.SingleModel.DayBlockInfo::class.intValue,
        null, null, null, null, null, includeArchived
    )
    is EntityListType.SingleModel.Scheduler.Theme -> EntityListTypeSerializable(
        EntityListType.SingleModel.Scheduler.Theme::class.intValue,
        null, null, null, null, null, null, theme
    )
    is EntityListType.SingleModel.Scheduler.Reminder -> EntityListTypeSerializable(
        EntityListType.SingleModel.Scheduler.Reminder::class.intValue,
        null, null, null, null, null, null, null,
        entity?.toSerializable()
    )
    is EntityListType.SingleModel.Scheduler.ExternalCalendar -> EntityListTypeSerializable(
        EntityListType.SingleModel.Scheduler.ExternalCalendar::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null,
        excludeDisconnected, excludeReadOnly
    )
    is EntityListType.SingleModel.Scheduler.OfParent -> EntityListTypeSerializable(
        EntityListType.SingleModel.Scheduler.OfParent::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null,
        parent.toSerializable()
    )
    is EntityListType.SingleModel.NonFinalizedTask -> EntityListTypeSerializable(
        EntityListType.SingleModel.NonFinalizedTask::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null,
        filter?.toSerializable(), null, stage?.map { it.toSerializable() }, null, initialLimit, null,
        dueDateRange?.toSerializable(),
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null,
        sort.toSerializable(), hasDueDate
    )
    is EntityListType.SingleModel.Note -> EntityListTypeSerializable(
        EntityListType.SingleModel.Note::class.intValue,
        null, null, null, null, null, includeArchived,
        null, null, null, null, null, null, null, null,
        filter?.toSerializable(),
        null, null, null, null, null, null, null, null, null,
        type?.toSerializable()
    )
    is EntityListType.SingleModel.ScheduledItem.OfBlock -> EntityListTypeSerializable(
        EntityListType.SingleModel.ScheduledItem.OfBlock::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null,
        block
    )
    is EntityListType.SingleModel.ScheduledItem.FromBacklog -> EntityListTypeSerializable(
        EntityListType.SingleModel.ScheduledItem.FromBacklog::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null,
        block
    )
    is EntityListType.SingleModel.Snapshot -> EntityListTypeSerializable(
        EntityListType.SingleModel.Snapshot::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null,
        parent.toSerializable(), isDescending
    )
    is EntityListType.SingleModel.Goal -> EntityListTypeSerializable(
        EntityListType.SingleModel.Goal::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null,
        filter?.toSerializable(),
        null, null, null, null, null,
        dueDateRange?.toSerializable(), stateTypes?.map { it.toSerializable() },
        null, null, null, null, null, null, null, null, null, null,
        null,
        uiStateOption?.map { it.toSerializable() }, type?.map { it.toSerializable() }
    )
    is EntityListType.SingleModel.Embedding.EmbeddingNotes -> EntityListTypeSerializable(
        EntityListType.SingleModel.Embedding.EmbeddingNotes::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null,
        parent.toSerializable()
    )
    is EntityListType.SingleModel.Organizer -> EntityListTypeSerializable(
        EntityListType.SingleModel.Organizer::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null,
        filter?.toSerializable(), model.toSerializable(), null, null, initialLimit,
        null, null, null, null, null, null, null, null, null, null,
        null, null,
        archiveFilter.toSerializable()
    )
    is EntityListType.SingleModel.Entry -> EntityListTypeSerializable(
        EntityListType.SingleModel.Entry::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,
        scope.toSerializable(), initialLimit
    )
    is EntityListType.ChildOrganizers -> EntityListTypeSerializable(
        EntityListType.ChildOrganizers::class.intValue,
        null, null, null, null, null, includeArchived,
        null, null, null, null, null, null, null, null,
        filter.toSerializable(), null, null, null, initialLimit, deepHierarchy
    )
    is EntityListType.SingleModel.Mention -> EntityListTypeSerializable(
        EntityListType.SingleModel.Mention::class.intValue,
        null, null, null, null, null, null, null, null,
        content.toSerializable()
    )
    is EntityListType.SingleModel.SubtaskLink -> EntityListTypeSerializable(
        EntityListType.SingleModel.SubtaskLink::class.intValue,
        null, null, null, null, null, null, null, null,
        linkedItem.toSerializable()
    )
    is EntityListType.SingleModel.Embedding.InlineNotes -> EntityListTypeSerializable(
        EntityListType.SingleModel.Embedding.InlineNotes::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null,
        parent.toSerializable()
    )
    is EntityListType.SingleModel.Embedding.Highlights -> EntityListTypeSerializable(
        EntityListType.SingleModel.Embedding.Highlights::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null,
        parent.toSerializable()
    )
    is EntityListType.SingleModel.Embedding.PrivateNote -> EntityListTypeSerializable(
        EntityListType.SingleModel.Embedding.PrivateNote::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null,
        parent.toSerializable()
    )
    is EntityListType.ByItems -> EntityListTypeSerializable(
        EntityListType.ByItems::class.intValue,
        null, null, null, null, items.map { it.toSerializable() }, null, null, null, null, detailed
    )
    is EntityListType.SingleModel.InboxItem -> EntityListTypeSerializable(
        EntityListType.SingleModel.InboxItem::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null,
        organizerFilter?.toSerializable(),
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null,
        archiveFilter.toSerializable()
    )
    is EntityListType.SingleModel.Embedding.CollectionItems -> EntityListTypeSerializable(
        EntityListType.SingleModel.Embedding.CollectionItems::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null,
        collection, archived
    )
    is EntityListType.SingleModel.MediaFiles -> EntityListTypeSerializable(
        EntityListType.SingleModel.MediaFiles::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        photosOnly
    )
    is EntityListType.SingleModel.Embedding.OutlineNodes -> EntityListTypeSerializable(
        EntityListType.SingleModel.Embedding.OutlineNodes::class.intValue,
        null, null, null, null, null, includeArchived,
        null, null, null, null, null, null,
        parent.toSerializable(),
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null,
        filter.toSerializable()
    )
    is EntityListType.SingleModel.Embedding.Subtasks -> EntityListTypeSerializable(
        EntityListType.SingleModel.Embedding.Subtasks::class.intValue,
        null, null, null, null, null, includeArchived,
        null, null, null, null, null, null,
        parent.toSerializable()
    )
    is EntityListType.SingleModel.ScheduledItem.History -> EntityListTypeSerializable(
        EntityListType.SingleModel.ScheduledItem.History::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null,
        block, parent?.toSerializable()
    )
    is EntityListType.SingleModel.PrivateLabels -> EntityListTypeSerializable(
        EntityListType.SingleModel.PrivateLabels::class.intValue,
        null, null, null, null, parents.map { it.toSerializable() },
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null,
        archiveFilter.toSerializable()
    )
    is EntityListType.SingleModel.Folder -> EntityListTypeSerializable(
        EntityListType.SingleModel.Folder::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null,
        type.toSerializable(),
        null, null, null, null, null, null,
        parent?.toSerializable()
    )
    is EntityListType.SingleModel.FinalizedTask -> EntityListTypeSerializable(
        EntityListType.SingleModel.FinalizedTask::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null,
        isDescending, filter?.toSerializable(), null, null, null, initialLimit
    )
    is EntityListType.JourneysOfArea -> EntityListTypeSerializable(
        EntityListType.JourneysOfArea::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        area
    )
    is EntityListType.SingleModel.Embedding.MindmapNodes -> EntityListTypeSerializable(
        EntityListType.SingleModel.Embedding.MindmapNodes::class.intValue,
        null, null, null, null, null, null, null, null, null, null,
        null, null,
        parent.toSerializable()
    )
}

/**
 * Looks up the code for an instance through its runtime class. For an object such as WriteLater,
 * that is the object's own class.
 */
val EntityListType.intValue: Int
    get() = this::class.intValue

/**
 * The `when` compares KClass values by equality, so only these exact classes match. Any other
 * EntityListType subtype throws an IllegalArgumentException with no message. Both toSerializable
 * and toEntityListType read their discriminator from here, so a number changed here no longer
 * matches JSON already written with the old number.
 */
val <T : EntityListType> KClass<T>.intValue: Int
    get() = when (this) {
        // Code 0 is tested first in toEntityListType.
        EntityListType.SingleModel.WriteLater::class -> 0
        EntityListType.SingleModel.Habit::class -> 1
        EntityListType.SingleModel.Template::class -> 2
        EntityListType.SingleModel.Tracker::class -> 3
        EntityListType.SingleModel.TrackingRecord.OfTracker::class -> 4
        EntityListType.SingleModel.TrackingRecord.FieldHistory::class -> 5
        EntityListType.SingleModel.DayThemeInfo::class -> 6
        EntityListType.SingleModel.DayBlockInfo::class -> 7
        EntityListType.SingleModel.Scheduler.Theme::class -> 8
        EntityListType.SingleModel.Scheduler.Reminder::class -> 9
        EntityListType.SingleModel.Scheduler.ExternalCalendar::class -> 10
        // The numbers do not follow the order of the branches: OfParent takes 35 even though it
        // sits among the low codes, and no branch returns 11.
        EntityListType.SingleModel.Scheduler.OfParent::class -> 35
        EntityListType.SingleModel.NonFinalizedTask::class -> 12
        EntityListType.SingleModel.Note::class -> 13
        EntityListType.SingleModel.ScheduledItem.OfBlock::class -> 14
        EntityListType.SingleModel.ScheduledItem.FromBacklog::class -> 15
        EntityListType.SingleModel.Snapshot::class -> 16
        EntityListType.SingleModel.Goal::class -> 17
        EntityListType.SingleModel.Embedding.EmbeddingNotes::class -> 18
        EntityListType.SingleModel.Organizer::class -> 19
        EntityListType.SingleModel.Entry::class -> 20
        EntityListType.SingleModel.Mention::class -> 21
        EntityListType.SingleModel.Embedding.InlineNotes::class -> 22
        EntityListType.SingleModel.Embedding.Highlights::class -> 23
        // PrivateNote takes 37 while its Embedding siblings use 18, 22 and 23, so a code cannot be
        // inferred from where a class sits in the hierarchy.
        EntityListType.SingleModel.Embedding.PrivateNote::class -> 37
        EntityListType.ByItems::class -> 24
        EntityListType.ChildOrganizers::class -> 25
        EntityListType.SingleModel.Embedding.CollectionItems::class -> 26
        EntityListType.SingleModel.MediaFiles::class -> 27
        EntityListType.SingleModel.Embedding.OutlineNodes::class -> 28
        EntityListType.SingleModel.Embedding.Subtasks::class -> 29
        EntityListType.SingleModel.ScheduledItem.History::class -> 30
        EntityListType.SingleModel.PrivateLabels::class -> 31
        EntityListType.SingleModel.Folder::class -> 32
        EntityListType.SingleModel.FinalizedTask::class -> 33
        EntityListType.JourneysOfArea::class -> 34
        // InboxItem takes 36, between JourneysOfArea at 34 and the later additions 37 to 39.
        EntityListType.SingleModel.InboxItem::class -> 36
        EntityListType.SingleModel.Embedding.MindmapNodes::class -> 38
        // 39 is the highest number in use. A new subtype needs a number not returned by any branch
        // here, plus matching branches in toSerializable and toEntityListType.
        EntityListType.SingleModel.SubtaskLink::class -> 39
        else -> throw IllegalArgumentException()
    }
