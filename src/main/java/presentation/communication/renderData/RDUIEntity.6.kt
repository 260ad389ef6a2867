package presentation.communication.renderData

import entity.support.ui.UIDayBlockInfo
import entity.support.ui.UIFolder
import entity.support.ui.UIHabitRecord
import entity.support.ui.UIInboxItem
import entity.support.ui.UIIntegration
import entity.support.ui.UIPlace
import entity.support.ui.UITaskInfo
import entity.support.ui.UITimelineRecord
import entity.support.ui.getDisplayingMedias
import entity.support.ui.UITrashItem

/**
 * Throws a NullPointerException when displayingTitle is null, for both File and Note folders, so
 * callers must supply a title for every folder.
 */
fun UIFolder.toRDUIFolder(): RDUIFolder = when (this) {
    is UIFolder.File -> RDUIFolder.File(
        entity.toRDItem(),
        displayingTitle!!,
        organizers.map { it.toRDUIItemValid() },
        path.toRD(),
        parent?.toRD()
    )
    is UIFolder.Note -> RDUIFolder.Note(
        entity.toRDItem(),
        displayingTitle!!,
        organizers.map { it.toRDUIItemValid() },
        path.toRD(),
        parent?.toRD()
    )
}

/**
 * Text items fall back to an empty title, but File items pass a null title through unchanged.
 */
fun UIInboxItem.toRDUIInboxItem(): RDUIInboxItem = when (this) {
    is UIInboxItem.Text -> RDUIInboxItem.Text(
        entity.toRDItem(),
        displayingTitle ?: "",
        entity.metaData.dateCreated.toRD(),
        note?.toRD(),
        date?.toRD(),
        timeOfDay?.toRD(),
        archived,
        text,
        organizers.map { it.toRDUIItemValid() }
    )
    is UIInboxItem.File -> RDUIInboxItem.File(
        entity.toRDItem(),
        displayingTitle,
        entity.metaData.dateCreated.toRD(),
        note?.toRD(),
        date?.toRD(),
        timeOfDay?.toRD(),
        archived,
        files.map { it.toRDUIJIFile() },
        organizers.map { it.toRDUIItemValid() }
    )
}

fun UITrashItem.toRDUITrashItem(): RDUITrashItem = RDUITrashItem(
    entity.toRDItem(),
    displayingTitle ?: ""
)

fun UIIntegration.toRDUIIntegration(): RDUIIntegration = RDUIIntegration(
    entity.toRDItem(),
    displayingTitle ?: ""
)

/**
 * Tasks without a title show "No title", while trash items and integrations fall back to an empty
 * string.
 */
fun UITaskInfo.toRDUITaskInfo(): RDUITaskInfo = RDUITaskInfo(
    entity.toRDItem(),
    displayingTitle ?: "No title"
)

fun UITimelineRecord.Entry.toRDUITimelineRecordEntry(): RDUITimelineRecord.Entry = RDUITimelineRecord.Entry(
    entity.toRDItem(),
    displayingTitle,
    swatch?.toRD(),
    onTimelineInfo.toRD(),
    visibility.toRD(),
    entity.metaData.dateCreated.toRD(),
    displayText,
    topMedias.map { it.toRDUIJIFile() },
    getDisplayingMedias().map { it.toRDUIJIFile() },
    // rich text is shown only for entries with a non-blank title
    entity.title.isNotBlank(),
    body?.map { it.toRD() },
    attachments.map { it.toRD() }
)

/**
 * This `when` has no else branch, so every new UITimelineRecord subtype needs its own branch here.
 * Entries reuse the standalone mapper so both paths give the same result.
 */
fun UITimelineRecord.toRDUITimelineRecord(): RDUITimelineRecord = when (this) {
    is UITimelineRecord.Entry -> toRDUITimelineRecordEntry()
    is UITimelineRecord.TimelineItem.Valid -> RDUITimelineRecord.TimelineItem.Valid(
        entity.toRDItem(),
        displayingTitle,
        swatch?.toRD(),
        onTimelineInfo.toRD(),
        visibility.toRD(),
        timelineItem.toRDUITimelineItem()
    )
    is UITimelineRecord.TimelineItem.Invalid -> RDUITimelineRecord.TimelineItem.Invalid(
        entity.toRDItem(),
        displayingTitle,
        swatch?.toRD(),
        onTimelineInfo.toRD(),
        visibility.toRD(),
        item.toRD()
    )
}

/**
 * The order and swatch come from the habit, not from this record.
 */
fun UIHabitRecord.toRDUIHabitRecord(): RDUIHabitRecord = RDUIHabitRecord(
    entity.toRDItem(),
    displayingTitle,
    onTimelineInfo?.toRD(),
    date.toRD(),
    daysFromStart,
    habit.toRDUIItem(),
    habit.order,
    entity.isSuccess,
    habit.swatch.toRD(),
    completions,
    completionsGoal,
    todayStreaks,
    todayProgress?.toRD()
)

/**
 * Null attachments and quick accesses stay null rather than becoming empty lists, so the renderer
 * can tell them apart.
 */
fun UIPlace.toRDUIPlace(): RDUIPlace = RDUIPlace(
    entity.toRDItem(),
    entity.title,
    entity.favorite,
    areas.map { it.toRD() },
    parents.map { it.toRD() },
    swatch?.toRD(),
    latLgn.toRD(),
    entity.address,
    archived,
    attachments?.map { it.toRD() },
    autoAddExclusions.map { it.toRD() },
    viewConfigs.toRD(),
    quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }
)

/**
 * The title comes from entity.title, not displayingTitle.
 */
fun UIDayBlockInfo.toRDUITimeBlockInfo(): RDUIDayBlockInfo = RDUIDayBlockInfo(
    entity.toRDItem(),
    entity.title,
    swatch.toRD(),
    order,
    organizers.map { it.toRD() },
    isDefault,
    defaultTimeRanges.map { it.toRD() },
    archived
)
