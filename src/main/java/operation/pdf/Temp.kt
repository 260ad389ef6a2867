/*
 * Splits an ordered sequence of timeline days into groups bounded by a media budget and an
 * estimated layout-item budget. Temp is an immutable accumulator, so each addDay returns a new
 * Temp; callers fold days through it in order and call finalize once at the end. The totals for
 * the open group live in workingMediaFileCount and workingDayItemCount and are reset to zero
 * whenever a group closes.
 */
package operation.pdf

import entity.support.ui.UINote
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import entity.support.ui.UITimelineRecord
import entity.support.ui.UITrackingRecord
import entity.support.ui.displayingMedias
import entity.ui.UIBodyItem
import org.welvitra.diary.core.extensionFunction.loge
import presentation.TimelineItem
import utils.roundToIntForward

internal data class Temp(
    val finishedList: List<List<TimelineItem.Day>> = emptyList(),
    val workingList: List<TimelineItem.Day> = emptyList(),
    val workingMediaFileCount: Int = 0,
    val workingDayItemCount: Int = 0
) {

    /**
     * Adds the day to the open group when both new totals stay within their limits. Otherwise the
     * day still goes into the group being closed, so a finished group can exceed the limits by
     * that one day, and an empty group is started.
     */
    fun addDay(day: TimelineItem.Day, maxMediasCount: Int, maxEntriesCount: Int): Temp {
        val dayMediaCount = day.getMediaCount()
        val newMediaCount = workingMediaFileCount + dayMediaCount
        // Each record is weighted by its estimated space: entries and notes count text blocks plus
        // half their medias, with a minimum of 1. Tasks and tracking records count 1 plus half
        // their medias by integer division, so 5 medias give 3. Calendar sessions count 1, and
        // invalid or other items count 0.
        val dayTimelineRecordCount = day.timelineRecords.sumOf { timelineRecord ->
            when (timelineRecord) {
                is UITimelineRecord.Entry -> {
                    val mediaCount = timelineRecord.displayingMedias.size
                    // The body is asserted non-null here, so an Entry without a body throws.
                    val textItemCount = timelineRecord.body!!.filterIsInstance<UIBodyItem.Text>().size

                    val mediaItemCount = (mediaCount.toDouble() / 2).roundToIntForward()

                    maxOf(1, mediaItemCount + textItemCount)
                }
                is UITimelineRecord.TimelineItem.Invalid -> {
                    0
                }
                is UITimelineRecord.TimelineItem.Valid -> {
                    when (timelineRecord.timelineItem) {
                        is UINote -> {
                            val mediaCount = timelineRecord.timelineItem.allMedias.size
                            val textItemCount = if (timelineRecord.timelineItem is UINote.Text) {
                                timelineRecord.timelineItem.body?.filterIsInstance<UIBodyItem.Text>()?.size ?: 0
                            } else 0

                            val mediaItemCount = (mediaCount.toDouble() / 2).roundToIntForward()

                            maxOf(1, mediaItemCount + textItemCount)
                        }
                        is UITask -> {
                            1 + (timelineRecord.displayingMedias.size / 2)
                        }
                        is UITrackingRecord -> {
                            1 + (timelineRecord.timelineItem.allMedias.size / 2)
                        }
                        is UIScheduledItem.Planner.CalendarSession -> {
                            1
                        }
                        else -> 0
                    }
                }
            }
        }
        // Every three habits add one unit, the sum is divided by three again, and a day always
        // counts at least 1; e.g. 7 habits and 4 record units give 7/3 = 2, then (2 + 4)/3 = 2.
        val itemCountInDay = maxOf(1, ((day.habits.size / 3 + dayTimelineRecordCount).toDouble() / 3).roundToIntForward())
        val newDayItemCount = workingDayItemCount + itemCountInDay
        return if (newMediaCount in (0..maxMediasCount) && newDayItemCount in 0..maxEntriesCount) {
            copy(
                workingList = workingList + day,
                workingMediaFileCount = newMediaCount,
                workingDayItemCount = newDayItemCount,
            )
        } else {
            Temp(
                finishedList = finishedList + listOf(workingList + day),
                workingList = emptyList(),
                workingMediaFileCount = 0,
                workingDayItemCount = 0,
            ).apply {
                loge { "Temp addDay: break point: $newMediaCount, $newDayItemCount" }
            }
        }
    }

    /**
     * The open group is appended as the last group even when it is empty.
     */
    fun finalize(): List<List<TimelineItem.Day>> {
        return finishedList + listOf(workingList)
    }
}
