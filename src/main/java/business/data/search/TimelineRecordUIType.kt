/*
 * Closed set of singleton tags for timeline record kinds; entityModel must map each one.
 */
package business.data.search

sealed class TimelineRecordUIType {
    object CalendarSession: TimelineRecordUIType()
    object Task: TimelineRecordUIType()
    object Note: TimelineRecordUIType()
    object TrackingRecord: TimelineRecordUIType()
    object Snapshot: TimelineRecordUIType()
    object Goal: TimelineRecordUIType()
    object HabitRecord: TimelineRecordUIType()
    object Entry: TimelineRecordUIType()
}
