package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIDayBlockInfo
import entity.support.ui.UIDayThemeInfo
import entity.support.ui.UIFolder
import entity.support.ui.UIGoal
import entity.support.ui.UIHabitRecord
import entity.support.ui.UINote
import entity.support.ui.UIPlace
import entity.support.ui.UIScheduledItem
import entity.support.ui.UISnapshot
import entity.support.ui.UITask
import entity.support.ui.UITaskInfo
import entity.support.ui.UITimelineItem
import entity.support.ui.UITimelineRecord
import entity.support.ui.UITrackingRecord
import entity.support.ui.displayingMedias

/**
 * Both folder kinds require a non-null displayingTitle; a null title throws NullPointerException
 * here.
 */
fun UIFolder.toRDUIFolder(): RDUIFolder = when (this) {
    is UIFolder.File -> RDUIFolder.File(entity.toRDItem(), displayingTitle!!, organizers.map { it.toRDUIItemValid() }, path.toRD(), parent?.toRD())
    is UIFolder.Note -> RDUIFolder.Note(entity.toRDItem(), displayingTitle!!, organizers.map { it.toRDUIItemValid() }, path.toRD(), parent?.toRD())
}


/**
 * Unlike folders, a missing title falls back to "No title" instead of throwing.
 */
fun UITaskInfo.toRDUITaskInfo() = RDUITaskInfo(entity.toRDItem(), displayingTitle?: "No title")

/**
 * The flag records whether the entity has its own non-blank title, which can differ from
 * displayingTitle. A null body stays null rather than becoming an empty list.
 */
fun UITimelineRecord.Entry.toRDUITimelineRecordEntry() = RDUITimelineRecord.Entry(
        entity.toRDItem(),
        displayingTitle,
        swatch?.toRD(),
        onTimelineInfo.toRD(),
        visibility.toRD(),
        entity.metaData.dateCreated.toRD(),
        displayText,
        topMedias.map { it.toRDUIJIFile() },
        displayingMedias.map { it.toRDUIJIFile() },
        entity.title.isNotBlank(),
        body?.map { it.toRD() },
        attachments.map { it.toRD() }
)

/**
 * Entries reuse the shared entry converter. An invalid timeline item passes its item through
 * toRD() because it has no timelineItem to convert.
 */
fun UITimelineRecord.toRDUITimelineRecord(): RDUITimelineRecord = when(this) {
    is UITimelineRecord.Entry -> this.toRDUITimelineRecordEntry()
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
 * onTimelineInfo and todayProgress are optional and stay null when absent.
 */
fun UIHabitRecord.toRDUIHabitRecord() = RDUIHabitRecord(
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
        todayProgress?.toRD(),
        unit
)

/**
 * A null attachments list stays null, while the other lists are always mapped.
 */
fun UIPlace.toRDUIPlace() = RDUIPlace(
        entity.toRDItem(),
        entity.title,
        entity.favorite,
        areas = areas.map { it.toRD() },
        parents = parents.map { it.toRD() },
        swatch = swatch?.toRD(),
        latLong = latLgn.toRD(),
        address = entity.address,
        archived = archived,
        attachments = attachments?.map { it.toRD() },
        autoAddExclusions = autoAddExclusions.map { it.toRD() } ,
        configs = viewConfigs.toRD()
)

fun UIDayBlockInfo.toRDUITimeBlockInfo() = RDUIDayBlockInfo(
        this.entity.toRDItem(),
        this.entity.title,
        this.swatch.toRD(),
        this.order,
        this.organizers.map { it.toRD() },
        this.isDefault,
        this.defaultTimeRanges.map{it.toRD()},
        this.archived
)

fun UIDayThemeInfo.toRDUIDayThemeInfo() = RDUIDayThemeInfo(
        this.entity.toRDItem(),
        this.entity.title,
        this.order,
        this.blocks.map { it.toRDUIDayBlockBlock() },
        this.isWorkDay,
        this.isDefault,
        this.priority.toRD(),
        this.swatch?.toRD(),
        this.emoji,
        this.archived
)


/**
 * Every timeline item maps to its own converter except a repeatable goal, which throws
 * IllegalArgumentException, so callers must pass only single goals.
 */
fun UITimelineItem.toRDUITimelineItem(): RDUIEntity {
    return when(this) {
        is UIGoal.Repeatable -> throw IllegalArgumentException()
        is UIGoal.Single -> this.toRDUIGoal()
        is UIHabitRecord -> this.toRDUIHabitRecord()
        is UINote -> this.toRDUINote()
        is UIScheduledItem -> this.toRDUIScheduledItem()
        is UISnapshot -> this.toRDUISnapshot()
        is UITask -> this.toRDUITask()
        is UITimelineRecord -> this.toRDUITimelineRecord()
        is UITrackingRecord -> this.toRDUITrackingRecord()
    }
}
