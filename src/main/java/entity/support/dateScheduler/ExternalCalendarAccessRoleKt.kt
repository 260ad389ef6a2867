/*
 * Gives each role the integer code that fromIntValue maps back to it.
 */
package entity.support.dateScheduler

val ExternalCalendarAccessRole.intValue: Int get() = when(this) {
    ExternalCalendarAccessRole.FreeBusyReader -> 0
    ExternalCalendarAccessRole.Reader -> 1
    ExternalCalendarAccessRole.Writer -> 2
    ExternalCalendarAccessRole.Owner -> 3
}
