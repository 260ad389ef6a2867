package entity.support.ui

import entity.HasSwatch
import entity.TimelineRecord
import entity.entityData.toUI
import entity.support.getOnTimelineInfo
import entity.support.toItem
import entity.support.toUI
import entity.ui.getUIMedias
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.toMultilineDisplayText
import ui.UIAttachment
import ui.toUI

/**
 * For entries, top medias come before body medias.
 */
val UITimelineRecord.displayingMedias: List<UIJIFile>
    get() = when (this) {
        is UITimelineRecord.Entry -> topMedias + bodyMedias
        is UITimelineRecord.TimelineItem.Valid -> {
            // Only these item types are expected; any other throws IllegalArgumentException.
            when (timelineItem) {
                is UINote -> timelineItem.allMedias
                is UITask -> timelineItem.displayingMedias
                is UITrackingRecord -> timelineItem.allMedias
                is UIScheduledItem.Planner.CalendarSession -> timelineItem.allMedias
                is UISnapshot -> timelineItem.allMedias
                is UIGoal -> timelineItem.displayingMedias
                else -> throw IllegalArgumentException()
            }
        }
        is UITimelineRecord.TimelineItem.Invalid -> emptyList()
    }

suspend fun TimelineRecord.Entry.toUITimelineRecordEntry (
        repositories: Repositories,
        detailed: Boolean = false
): UITimelineRecord.Entry? {
    // The cast holds because an Entry receiver always takes the Entry branch.
    return toUITimelineRecord(repositories, detailed) as UITimelineRecord.Entry?
}

suspend fun TimelineRecord.toUITimelineRecord(
        repositories: Repositories,
        detailed: Boolean = true
): UITimelineRecord? {
    val uiOnTimeInfo = getOnTimelineInfo().toUI(repositories)
    val topMedias = if (this is TimelineRecord.Entry) {
        this.topMedias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    } else emptyList()
    val bodyMedias: List<UIMedia> = if (this is TimelineRecord.Entry) this.body.getUIMedias(repositories)
                                        else emptyList()
    val uiEntry = if (this is TimelineRecord.Entry) {
        this.body.toUI(repositories)
    } else null
    val uiEntity: UIEntity?
    val uiItem: UIItem?
    if (this is TimelineRecord.Entry) {
        uiEntity = null
        uiItem = null
    } else {
        val timelineItem = (this as TimelineRecord.TimelineItem).timelineItem
        val entity = repositories.getItem(timelineItem)
        uiEntity = entity?.toUI(repositories, false)
        // A UI item is built only when the entity lookup fails; the Invalid branch depends on it
        // being set then.
        uiItem = if (uiEntity != null) null else timelineItem.toUI(repositories)
    }
    val uiAttachments:List<UIAttachment> = if (this is TimelineRecord.Entry) {
        this.attachments.mapNotNull { it.toUI(repositories) }
    } else if (this is TimelineRecord.TimelineItem) {
        emptyList()
    } else throw IllegalStateException()
    return if (this is TimelineRecord.Entry) {
        UITimelineRecord.Entry(this, uiOnTimeInfo, this.visibility, this.swatch, topMedias, this.medias.size, this.body.toMultilineDisplayText(), uiEntry, bodyMedias, uiAttachments)
    } else if (this is TimelineRecord.TimelineItem) {
        // The record's own swatch takes priority; otherwise a habit record uses its habit's
        // swatch, and other entities use theirs only if they implement HasSwatch.
        if (uiEntity is UITimelineItem) UITimelineRecord.TimelineItem.Valid(this, uiOnTimeInfo, this.visibility, this.swatch ?: when (uiEntity) {
            is UIHabitRecord -> uiEntity.habit.swatch
            is UITrackingRecord -> uiEntity.swatch
            else -> (uiEntity.entity as? HasSwatch)?.swatch
        }, uiEntity)
        else if (uiEntity == null) {
            UITimelineRecord.TimelineItem.Invalid(this, uiOnTimeInfo, this.visibility, this.swatch, uiItem!!)
        } else when (uiEntity) {
            is UIComment -> null
            is UITaskInstance -> null
            is UIScheduledItem.Planner.Reminder.Regular -> null
            else -> throw IllegalArgumentException("toUITimelineRecord uiTimelineItem: ${uiEntity}")
        }
    } else throw IllegalStateException()

}
