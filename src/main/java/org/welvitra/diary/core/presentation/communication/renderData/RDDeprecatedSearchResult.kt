/*
 * Converts a domain search result into its render-data counterpart for the presentation layer. The
 * sealed hierarchy mirrors the domain cases one to one, and toRD picks the branch by the domain
 * case. It then maps each list element-wise through a per-type conversion extension, which keeps
 * the list order and sizes. Every variant carries an organizers list, converted with toRDUIItem.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.DeprecatedSearchResult

/**
 * Being sealed lets a when over these variants be exhaustive, so adding a variant makes the
 * compiler demand handling wherever results are matched without an else.
 */
sealed class RDDeprecatedSearchResult {
    data class Entries(val entries: List<RDUITimelineRecord.Entry>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class Notes(val notes: List<RDUINote>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class Tasks(val tasks: List<RDUITask>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class Habits(val habits: List<RDUIHabit>, val organizers:  List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class Templates(val templates: List<RDUITemplate>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    /**
     * Unlike the other variants, DetailItem holds no item list, only the organizers.
     */
    data class DetailItem(val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    data class CalendarSessions(val sessions: List<RDUIScheduledDateItem.CalendarSession>, val organizers: List<RDUIItem.Valid>): RDDeprecatedSearchResult()
    /**
     * Default is the only variant that combines several item kinds, and the only one with
     * trackers.
     */
    data class Default(val organizers: List<RDUIItem.Valid>, val notes: List<RDUINote>, val entries: List<RDUITimelineRecord.Entry>,
                        val planningItems: List<RDUITask>, val trackers: List<RDUITracker>): RDDeprecatedSearchResult()
}

fun DeprecatedSearchResult.toRD(): RDDeprecatedSearchResult {
    // As an expression returning a value, this when must cover every domain case, so a new domain
    // case without a branch here stops compilation.
    return when (this) {
        is DeprecatedSearchResult.CalendarSessions -> RDDeprecatedSearchResult.CalendarSessions(
                sessions.map {
                    it.toRDUIScheduledDateItemCalendarSession()
                }, organizers.map {
            it.toRDUIItem()
        })
        is DeprecatedSearchResult.Tasks -> RDDeprecatedSearchResult.Tasks(
                planningItems.map {
                    it.toRDUITask()
                }, organizers.map {
            it.toRDUIItem()
        })
        is DeprecatedSearchResult.Templates -> RDDeprecatedSearchResult.Templates(
                templates.map {
                    it.toRDUITemplate()
                }, organizers.map {
            it.toRDUIItem()
        })
        is DeprecatedSearchResult.Habits -> RDDeprecatedSearchResult.Habits(
                habits.map {
                    it.toRDUIHabit()
                }, organizers.map {
            it.toRDUIItem()
        })
        is DeprecatedSearchResult.Entries -> RDDeprecatedSearchResult.Entries(
                entries.map {
                    it.toRDUITimelineRecordEntry()
                }, organizers.map {
            it.toRDUIItem()
        })
        is DeprecatedSearchResult.Notes -> RDDeprecatedSearchResult.Notes(
                notes.map {
                    it.toRDUINote()
                }, organizers.map {
            it.toRDUIItem()
        })
        is DeprecatedSearchResult.DetailItem -> RDDeprecatedSearchResult.DetailItem(
                organizers.map {
                    it.toRDUIItem()
                }
        )
        is DeprecatedSearchResult.Default -> RDDeprecatedSearchResult.Default(
                organizers.map {
                    it.toRDUIItem()
                },
                notes.map {
                    it.toRDUINote()
                },
                entries.map {
                    it.toRDUITimelineRecordEntry()
                },
                planningItems.map {
                    it.toRDUITask()
                },
                trackers.map {
                    it.toRDUITracker()
                }
        )
    }
}
