/*
 * Converts stored timeline records into UI models and collects their media for display. The sealed
 * hierarchy has three variants: a free-text Entry, a Valid item whose linked entity resolved to a
 * UITimelineItem, and an Invalid item that keeps only a fallback UIItem. toUITimelineRecord
 * resolves timeline info, media, body, attachments and the linked entity through Repositories,
 * then picks the variant. displayingMedias reads the variant back to gather its media. Some linked
 * entity kinds produce no record at all (null).
 */
package entity.support.ui

import entity.Entity
import entity.TimelineRecord
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.titleOrNotFound
import entity.ui.UIBodyItem
import org.welvitra.diary.appcore.entity.support.Swatch
import ui.UIAttachment
import value.TimelineVisibility
import entity.HasSwatch
import entity.entityData.toUI
import entity.support.getOnTimelineInfo
import entity.support.toItem
import entity.support.toUI
import entity.entityData.allMedias
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.toMultilineDisplayText
import ui.toUI

/**
 * Each subclass supplies its own displayingTitle. Entry uses the entity title, Invalid uses
 * titleOrNotFound of its fallback item, and Valid uses the wrapped item's title.
 */
sealed class UITimelineRecord(
    override val entity: TimelineRecord,
    override val onTimelineInfo: UIOnTimelineInfo,
    override val displayingTitle: String,
    open val visibility: TimelineVisibility,
    open val swatch: Swatch?
): UIEntity<TimelineRecord>(entity, displayingTitle), UITimelineItem {
    data class Entry(
        override val entity: TimelineRecord.Entry,
        override val onTimelineInfo: UIOnTimelineInfo,
        override val visibility: TimelineVisibility,
        override val swatch: Swatch?,
        val topMedias: List<UIJIFile>,
        val photosCount: Int,
        val displayText: String,
        val body: List<UIBodyItem>?,
        val bodyMedias: List<UIJIFile>,
        val attachments: List<UIAttachment>
    ): UITimelineRecord(entity, onTimelineInfo, entity.title, visibility, swatch)

    sealed class TimelineItem(
        override val entity: TimelineRecord.TimelineItem,
        override val onTimelineInfo: UIOnTimelineInfo,
        override val visibility: TimelineVisibility,
        override val displayingTitle: String,
        override val swatch: Swatch?
    ): UITimelineRecord(entity, onTimelineInfo, displayingTitle, visibility, swatch) {
        /**
         * Built when the repository returns no entity for the linked item, so only the unresolved
         * reference's UIItem is available.
         */
        data class Invalid(
            override val entity: TimelineRecord.TimelineItem,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val visibility: TimelineVisibility,
            override val swatch: Swatch?,
            val item: UIItem<Entity>
        ): UITimelineRecord(entity, onTimelineInfo, item.titleOrNotFound, visibility, swatch)


        data class Valid(
            override val entity: TimelineRecord.TimelineItem,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val visibility: TimelineVisibility,
            override val swatch: Swatch?,
            val timelineItem: UITimelineItem
        ): UITimelineRecord(entity, onTimelineInfo, timelineItem.displayingTitle, visibility, swatch)

    }
}

/**
 * Entry lists top media before body media. Valid dispatches on the wrapped item's concrete type,
 * and any type not listed throws IllegalArgumentException. Invalid has no media.
 */
val UITimelineRecord.displayingMedias: List<UIJIFile>
    get() = when (this) {
        is UITimelineRecord.Entry -> topMedias + bodyMedias
        is UITimelineRecord.TimelineItem.Valid -> {
            when (timelineItem) {
                is UINote -> timelineItem.allMedias
                is UITask -> timelineItem.displayingMedias
                is UITrackingRecord -> timelineItem.allMedias
                is UIScheduledItem.Planner.CalendarSession -> timelineItem.note.allMedias + timelineItem.comment.allMedias
                is UISnapshot -> timelineItem.allMedias
                is UIGoal -> timelineItem.displayingMedias
                else -> throw IllegalArgumentException()
            }
        }
        is UITimelineRecord.TimelineItem.Invalid -> emptyList()
    }

/**
 * Narrows the general conversion to Entry. An Entry receiver always takes the Entry branch, so the
 * cast matches. Note that detailed defaults to false here but to true in toUITimelineRecord.
 */
suspend fun TimelineRecord.Entry.toUITimelineRecordEntry (
        repositories: Repositories,
        detailed: Boolean = false
): UITimelineRecord.Entry? {
    return toUITimelineRecord(repositories, detailed) as UITimelineRecord.Entry?
}

suspend fun TimelineRecord.toUITimelineRecord(
        repositories: Repositories,
        detailed: Boolean = true
): UITimelineRecord? {
    // Timeline placement is resolved for every record kind before the Entry-only parts.
    val uiOnTimeInfo = getOnTimelineInfo().toUI(repositories)
    val topMedias = if (this is TimelineRecord.Entry) {
        this.topMedias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    } else emptyList()
    // Body media come from every media reference found in the body. Each is wrapped as a
    // JIFileModel item before UI resolution, the same way as the top media.
    val bodyMedias: List<UIJIFile> = if (this is TimelineRecord.Entry) this.body.allMedias().map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
                                        else emptyList()
    val uiEntry = if (this is TimelineRecord.Entry) {
        this.body.toUI(repositories)
    } else null
    val uiEntity: UIEntity<*>?
    val uiItem: UIItem<Entity>?
    if (this is TimelineRecord.Entry) {
        uiEntity = null
        uiItem = null
    } else {
        // Non-Entry records are assumed to be TimelineItem here; any other subtype fails this
        // cast.
        val timelineItem = (this as TimelineRecord.TimelineItem).timelineItem
        val entity = repositories.getItem(timelineItem)
        uiEntity = entity?.toUI(repositories, false)
        // The fallback UIItem is built only when the entity lookup or its UI conversion yields
        // null. The non-null assertion at 134 depends on this.
        uiItem = if (uiEntity != null) null else timelineItem.toUI(repositories)
    }
    val uiAttachments:List<UIAttachment> = if (this is TimelineRecord.Entry) {
        this.attachments.mapNotNull { it.toUI(repositories) }
    } else if (this is TimelineRecord.TimelineItem) {
        emptyList()
    } else throw IllegalStateException()
    return if (this is TimelineRecord.Entry) {
        // photosCount is the size of the full medias list, not of topMedias. displayText flattens
        // the body into multiline text.
        UITimelineRecord.Entry(this, uiOnTimeInfo, this.visibility, this.swatch, topMedias, this.medias.size, this.body.toMultilineDisplayText(), uiEntry, bodyMedias, uiAttachments)
    } else if (this is TimelineRecord.TimelineItem) {
        // Swatch precedence: the record's own swatch first. Otherwise a habit record uses its
        // habit's swatch, a tracking record uses its own, and any other entity is used if it
        // implements HasSwatch.
        if (uiEntity is UITimelineItem) UITimelineRecord.TimelineItem.Valid(this, uiOnTimeInfo, this.visibility, this.swatch ?: when (uiEntity) {
            is UIHabitRecord -> uiEntity.habit.swatch
            is UITrackingRecord -> uiEntity.swatch
            else -> (uiEntity.entity as? HasSwatch)?.swatch
        }, uiEntity)
        else if (uiEntity == null) {
            // A resolved entity that is not a UITimelineItem yields null when it is a comment,
            // task instance or regular reminder, and throws for any other kind.
            UITimelineRecord.TimelineItem.Invalid(this, uiOnTimeInfo, this.visibility, this.swatch, uiItem!!)
        } else when (uiEntity) {
            is UIComment -> null
            is UITaskInstance -> null
            is UIScheduledItem.Planner.Reminder.Regular -> null
            else -> throw IllegalArgumentException("toUITimelineRecord uiTimelineItem: ${uiEntity}")
        }
    } else throw IllegalStateException()

}
