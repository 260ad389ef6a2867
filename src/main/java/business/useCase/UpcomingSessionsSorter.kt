package business.useCase

import entity.ScheduledDateItem

class UpcomingSessionsSorter(private val persistedSessions: List<ScheduledDateItem.CalendarSession>): (List<ScheduledDateItem.CalendarSession>) -> List<ScheduledDateItem.CalendarSession> {
    /**
     * Persisted sessions join the list here. sortedBy is stable, so the second pass keeps the date
     * order from the first.
     */
    override fun invoke(it: List<ScheduledDateItem.CalendarSession>): List<ScheduledDateItem.CalendarSession> {
        // Sort by date, then move sessions without a date to the end
        return (persistedSessions + it)
                .sortedBy { it.date }
                .sortedBy { if (it.date != null) 0 else 1 }
    }
}
