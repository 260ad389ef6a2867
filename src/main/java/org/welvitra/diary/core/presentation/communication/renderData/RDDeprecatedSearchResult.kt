package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed, so a `when` over these results must cover every variant, and adding one breaks each
 * exhaustive match. Every variant carries organizers.
 */
sealed class RDDeprecatedSearchResult {
    data class Entries(val entries: List<RDUITimelineRecord.Entry>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class Notes(val notes: List<RDUINote>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class Tasks(val tasks: List<RDUITask>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class Habits(val habits: List<RDUIHabit>, val organizers:  List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class Templates(val templates: List<RDUITemplate>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    /**
     * Holds organizers and nothing else.
     */
    data class DetailItem(val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class CalendarSessions(val sessions: List<RDUIScheduledDateItem.CalendarSession>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    /**
     * The only variant mixing several kinds of results at once.
     */
    data class Default(val organizers: List<RDUIItem.Valid>, val notes: List<RDUINote>, val entries: List<RDUITimelineRecord.Entry>,
                        val planningItems: List<RDUITask>, val trackers: List<RDUITracker>): RDDeprecatedSearchResult()
}
