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

/**
 * Sealed, so a `when` over these records must cover every subclass listed here; subclasses narrow
 * `entity` and pass their own title to the base.
 */
sealed class UITimelineRecord(
    override val entity: TimelineRecord,
    override val onTimelineInfo: UIOnTimelineInfo,
    override val displayingTitle: String,
    open val visibility: TimelineVisibility,
    open val swatch: Swatch?
): UIEntity<TimelineRecord>(entity, displayingTitle), UITimelineItem {
    /**
     * The displayed title is always the entry's own `title`; callers cannot supply a different
     * one.
     */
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
         * Title comes from the referenced item via `titleOrNotFound`, so a missing item still
         * shows a title.
         */
        data class Invalid(
            override val entity: TimelineRecord.TimelineItem,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val visibility: TimelineVisibility,
            override val swatch: Swatch?,
            val item: UIItem<Entity>
        ): UITimelineRecord(entity, onTimelineInfo, item.titleOrNotFound, visibility, swatch)


        /**
         * Title is taken from the wrapped `timelineItem`, not from the record itself.
         */
        data class Valid(
            override val entity: TimelineRecord.TimelineItem,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val visibility: TimelineVisibility,
            override val swatch: Swatch?,
            val timelineItem: UITimelineItem
        ): UITimelineRecord(entity, onTimelineInfo, timelineItem.displayingTitle, visibility, swatch)

    }
}
