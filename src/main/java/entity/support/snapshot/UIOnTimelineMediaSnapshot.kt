/*
 * Pairs a resolved media file with the UI form of its timeline container.
 */
package entity.support.snapshot

import entity.TimelineItem
import entity.support.UIItem
import entity.support.ui.UIJIFile

data class UIOnTimelineMediaSnapshot(
    val media: UIJIFile,
    val container: UIItem<TimelineItem>
)
