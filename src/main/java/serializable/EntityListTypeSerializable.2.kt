package serializable

import kotlin.reflect.KClass

import presentation.screen.entityList.EntityListType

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
 * This uses the runtime class of the instance, so the code is that of the concrete leaf type,
 * whatever the static type is. For example, a Habit held as a plain EntityListType still yields 1.
 * An instance whose class has no entry below throws instead of returning a default.
 */
val EntityListType.intValue: Int
    get() = this::class.intValue

/**
 * Matching is by exact class equality, not by subtype. A subclass of a listed type, or an
 * intermediate class such as EntityListType.SingleModel itself, falls through to the else branch
 * and throws an IllegalArgumentException with no message. Every concrete type handled in
 * toSerializable needs its own line here, or serializing it throws before any field is written.
 */
val <T : EntityListType> KClass<T>.intValue: Int
    get() = when (this) {
        // Each number becomes the first positional argument of EntityListTypeSerializable in
        // toSerializable, so it is the only field that records which list type the other slots
        // belong to. Numbers must stay unique: two classes with the same code would produce
        // identical discriminators. Renumbering an entry would make values already produced by
        // toSerializable carry a code that now names a different type.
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
        // Branch order does not follow the numbers, and codes need not be consecutive. OfParent
        // sits among the 0 to 10 entries but uses 35, and no branch here yields 11. When reading
        // or adding entries, look up the number rather than assuming the position in this list.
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
        // PrivateNote uses 37 even though it is listed between 23 and 24. Its neighbours in this
        // list tell you nothing about its code.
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
        // InboxItem uses 36, after 34 and out of line with its declaration order in
        // toSerializable. Like every other entry, the number is fixed per class and not derived
        // from position.
        EntityListType.SingleModel.InboxItem::class -> 36
        // 38 and 39 are the highest codes assigned here. A newly added type needs a number not
        // used anywhere in this list, since the when keeps the first matching branch and a reused
        // number cannot be told apart by the discriminator.
        EntityListType.SingleModel.Embedding.MindmapNodes::class -> 38
        EntityListType.SingleModel.SubtaskLink::class -> 39
        else -> throw IllegalArgumentException()
    }
