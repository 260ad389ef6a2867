/*
 * Models search outcomes as a closed set of result shapes. One shape combines several kinds of
 * items, and each other shape holds a single kind. Every shape carries its matching organizers.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Organizer
import entity.support.ui.UIHabit
import entity.support.ui.UINote
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.UITask
import entity.support.ui.UITemplate
import entity.support.ui.UITimelineRecord
import entity.support.ui.UITracker

/**
 * Being sealed, a when over these results must handle every subclass, so adding a shape makes each
 * such consumer cover it.
 */
sealed class DeprecatedSearchResult {

    /**
     * Unlike the single-kind shapes, this bundles five lists together, but it has no habits,
     * templates or sessions.
     */
    data class Default(
        val organizers: List<Organizer>,
        val notes: List<UINote>,
        val entries: List<UITimelineRecord.Entry>,
        val planningItems: List<UITask>,
        val trackers: List<UITracker>
    ) : DeprecatedSearchResult()

    data class Tasks(
        val planningItems: List<UITask>,
        val organizers: List<Organizer>
    ) : DeprecatedSearchResult()

    data class Entries(
        val entries: List<UITimelineRecord.Entry>,
        val organizers: List<Organizer>
    ) : DeprecatedSearchResult()

    data class Notes(
        val notes: List<UINote>,
        val organizers: List<Organizer>
    ) : DeprecatedSearchResult()

    data class Habits(
        val habits: List<UIHabit>,
        val organizers: List<Organizer>
    ) : DeprecatedSearchResult()

    data class Templates(
        val templates: List<UITemplate>,
        val organizers: List<Organizer>
    ) : DeprecatedSearchResult()

    data class CalendarSessions(
        val sessions: List<UIScheduledDateItem.CalendarSession>,
        val organizers: List<Organizer>
    ) : DeprecatedSearchResult()

    /**
     * Carries only organizers, with no item list beside them.
     */
    data class DetailItem(
        val organizers: List<Organizer>
    ) : DeprecatedSearchResult()
}
