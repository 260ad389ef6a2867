package operation.pdf

import entity.support.ui.UITimelineRecord
import entity.support.ui.getDisplayingMedias
import presentation.TimelineItem

/**
 * Counts every medium shown across the day's timeline records, so a day with no records counts
 * zero.
 */
internal fun TimelineItem.Day.getMediaCount(): Int = this
    .timelineRecords
    .sumOf { record ->
        record
            .getDisplayingMedias()
            .size
    }
