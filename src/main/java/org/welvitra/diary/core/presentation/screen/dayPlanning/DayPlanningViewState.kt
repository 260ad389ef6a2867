/*
 * Holds the mutable day planning screen state that the result composer updates. Each mutator
 * assigns fields in place, calls `renderContent()` and returns the same instance, so the composer
 * can return it directly as the new state. `reset` runs the base reset and then clears the
 * one-shot fields: the block suggestions and the day-structure flag. Any code reading those two
 * fields must do so before the next `reset`.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import entity.Organizer
import entity.support.Item
import entity.support.ui.UIDayBlock
import entity.support.ui.UIScheduledDateItem

import org.welvitra.diary.core.component.architecture.ViewState

import ui.DayUndertakings

class DayPlanningViewState(
        container: Item<out Organizer>?,
        dateHabitsViewId: String?,
        dayUndertakings: DayUndertakings? = null,
        toSuggestUpdateBlocks: List<UIDayBlock>? = null,
        pastUnfinishedHighPriority: List<UIScheduledDateItem.CalendarSession>? = null,
        autoDoneSessionToReview: List<UIScheduledDateItem.CalendarSession>? = null,
        unknownDate: List<UIScheduledDateItem.CalendarSession>? = null,
        backlogThisWeek: List<UIScheduledDateItem.CalendarSession>? = null,
        backlogThisMonth: List<UIScheduledDateItem.CalendarSession>? = null,
        dayStructureChanged: Boolean = false,
        minimizeTodayHabits: Boolean = false
) : ViewState() {
    /**
     * The cast narrows the `out` projection so the field can be used as `Item<Organizer>`. A null
     * container stays null.
     */
    val container: Item<Organizer>? = container as Item<Organizer>?
    val dateHabitsViewId: String? = dateHabitsViewId
    var dayUndertakings: DayUndertakings? = dayUndertakings
    var toSuggestUpdateBlocks: List<UIDayBlock>? = toSuggestUpdateBlocks
    var pastUnfinishedHighPriority: List<UIScheduledDateItem.CalendarSession>? = pastUnfinishedHighPriority
    var autoDoneSessionToReview: List<UIScheduledDateItem.CalendarSession>? = autoDoneSessionToReview
    var unknownDate: List<UIScheduledDateItem.CalendarSession>? = unknownDate
    var backlogThisWeek: List<UIScheduledDateItem.CalendarSession>? = backlogThisWeek
    var backlogThisMonth: List<UIScheduledDateItem.CalendarSession>? = backlogThisMonth
    var dayStructureChanged = dayStructureChanged
    var minimizeTodayHabits = minimizeTodayHabits

    fun gotData(dayUndertakings: DayUndertakings, minimizeTodayHabits: Boolean): DayPlanningViewState {
        this.dayUndertakings = dayUndertakings
        // Every successful load marks the day structure as changed, even if the content is
        // identical. The flag stays true until `reset` sets it back to false.
        this.dayStructureChanged = true
        this.minimizeTodayHabits = minimizeTodayHabits
        renderContent()
        return this
    }

    fun gotNeedAttentionSessions(
            pastUnfinishedHighPriority: List<UIScheduledDateItem.CalendarSession>,
            unknownDate: List<UIScheduledDateItem.CalendarSession>,
            autoDoneSessionToReview: List<UIScheduledDateItem.CalendarSession>,
            backlogThisWeek: List<UIScheduledDateItem.CalendarSession>,
            backlogThisMonth: List<UIScheduledDateItem.CalendarSession>
    ): DayPlanningViewState {
        // Empty lists are stored as null, so for these three fields null means "nothing to show".
        // For example, an empty `unknownDate` list leaves `unknownDate == null`.
        this.pastUnfinishedHighPriority = if (pastUnfinishedHighPriority.isEmpty()) null else pastUnfinishedHighPriority
        this.unknownDate = if (unknownDate.isEmpty()) null else unknownDate
        this.autoDoneSessionToReview = if (autoDoneSessionToReview.isEmpty()) null else autoDoneSessionToReview
        // Unlike the three fields above, the backlog lists are kept as given, so an empty backlog
        // is stored as an empty list rather than null.
        this.backlogThisWeek = backlogThisWeek
        this.backlogThisMonth = backlogThisMonth
        renderContent()
        return this
    }

    /**
     * The base reset runs first. Afterwards only the suggestions and the change flag are cleared,
     * so loaded undertakings and attention lists survive a reset.
     */
    override fun reset() {
        super.reset()
        toSuggestUpdateBlocks = null
        dayStructureChanged = false
    }

    /**
     * The given list replaces any earlier suggestions and is rendered at once.
     */
    fun suggestUpdateBlocks(blocks: List<UIDayBlock>): DayPlanningViewState {
        toSuggestUpdateBlocks = blocks
        renderContent()
        return this
    }
}
