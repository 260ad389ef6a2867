/*
 * Holds the state of a screen for choosing a scheduling date and time, seeded from an initial
 * value and a move-or-duplicate flag. Each "got" method overwrites one group of mutable fields,
 * calls the inherited renderContent, and returns this same instance rather than a copy, so all
 * callers share one changing object. The three groups are themes and blocks, the selected date's
 * details, and move-or-duplicate suggestions, and no method relies on another having run first.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import entity.support.MoveOrDuplicateSuggestion
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.ui.UIDayBlock
import entity.support.ui.UIDayBlockInfo
import entity.support.ui.UIDayThemeInfo
import entity.ui.UIDayStructure
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class ScheduleSelectionViewState(
        val initialValue: SchedulingDateAndTime,
        val moveOrDuplicate: Boolean,
        var selectedDate: SchedulingDate = initialValue.date,
        var selectedConcreteDate: DateTimeDate? = null,
        var selectedDateDayStructure: UIDayStructure? = null,
        var blockSuggestions: List<UIDayBlock> = emptyList(),

        var availableThemes: List<UIDayThemeInfo> = emptyList(),
        var availableBlocks: List<UIDayBlockInfo> = emptyList(),

        var moveOrDuplicateSuggestions: List<MoveOrDuplicateSuggestion> = emptyList()
): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotAvailableBlocksAndThemes(availableThemes: List<UIDayThemeInfo>, availableBlocks: List<UIDayBlockInfo>): ScheduleSelectionViewState {
        this.availableThemes = availableThemes
        this.availableBlocks = availableBlocks
        renderContent()
        return this
    }

    /**
     * All four fields are replaced together, so passing null for the concrete date or day
     * structure clears whatever an earlier call stored.
     */
    fun gotSelectedDateInfo(selectedDate: SchedulingDate, concreteDate: DateTimeDate?,
                            concreteSelectedDateDayStructure: UIDayStructure?,
                            blockSuggestions: List<UIDayBlock>): ScheduleSelectionViewState {
        this.selectedDate = selectedDate
        this.selectedConcreteDate = concreteDate
        this.selectedDateDayStructure = concreteSelectedDateDayStructure
        this.blockSuggestions = blockSuggestions
        renderContent()
        return this
    }

    fun gotMoveOrDuplicateSuggestions(suggestions: List<MoveOrDuplicateSuggestion>): ScheduleSelectionViewState {
        moveOrDuplicateSuggestions = suggestions
        renderContent()
        return this
    }
}
