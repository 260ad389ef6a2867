/*
 * Gives each access role its stored integer code, the inverse of
 * GoogleCalendarAccessRole.fromIntValue, so a role written with intValue reads back as the same
 * object.
 */
@file:JvmName("GoogleCalendarAccessRoleKt")

package entity.support.dateScheduler

// use when to validate at compile time

val GoogleCalendarAccessRole.intValue
    get() = when (this) {
        GoogleCalendarAccessRole.FreeBusyReader -> GoogleCalendarAccessRole.FREE_BUSY_READER_INT_VALUE
        GoogleCalendarAccessRole.Reader -> GoogleCalendarAccessRole.READER_INT_VALUE
        GoogleCalendarAccessRole.Writer -> GoogleCalendarAccessRole.WRITER_INT_VALUE
        GoogleCalendarAccessRole.Owner -> GoogleCalendarAccessRole.OWNER_INT_VALUE
    }
