package operation.externalCalendar

/**
 * Outcomes of EditCalendarItemOnExternalCalendar.run; only Edited means the provider accepted the
 * change.
 */
sealed class EditExternalCalendarItemResult {
    object SchedulerNotFound: EditExternalCalendarItemResult()
    object ReadOnly: EditExternalCalendarItemResult()
    object Edited: EditExternalCalendarItemResult()
    object AppleCalendarsUnavailable : EditExternalCalendarItemResult()
}
