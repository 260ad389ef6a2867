package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.DeprecatedSearchResult

/**
 * Maps each search result variant to its render-data counterpart; lists keep their order and size,
 * so an empty result gives empty lists.
 */
fun DeprecatedSearchResult.toRD(): RDDeprecatedSearchResult {
    // With no else branch, this when must cover every subtype, so a new result kind won't compile
    // until it is mapped here.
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
