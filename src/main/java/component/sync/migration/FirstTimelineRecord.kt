/*
 * Picks the first timeline record of a list, or null when the list is empty.
 */
package component.sync.migration

import data.storingEntity.TimelineRecordStoringData

internal object FirstTimelineRecord : (List<TimelineRecordStoringData>) -> TimelineRecordStoringData? {
    override fun invoke(timelineRecords: List<TimelineRecordStoringData>): TimelineRecordStoringData? {
        return timelineRecords.firstOrNull()
    }

}
