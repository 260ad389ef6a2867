/*
 * Immutable record linking media and record strings to an Item of TimelineItem.
 */
package entity.support.snapshot

import entity.TimelineItem
import entity.support.Item

data class OnTimelineMediaSnapshot(val media: String, val record: String, val container: Item<TimelineItem>)
