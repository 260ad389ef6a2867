/*
 * Turns the date found by the next-block lookup into a NextBlock suggestion, adding the time of
 * day and block fixed at construction, so it can be passed straight to Maybe.map.
 */
package business.useCase

import entity.DayBlockInfo
import entity.support.MoveOrDuplicateSuggestion
import entity.support.ui.UITimeOfDay

import org.welvitra.diary.core.component.DateTimeDate

class PlanningUseCaseLoadMoveOrDuplicateSuggestionNextBlockMapper(
        private val timeOfDay: UITimeOfDay,
        private val block: DayBlockInfo) : Function1<DateTimeDate, MoveOrDuplicateSuggestion.NextBlock> {
    override fun invoke(nextDate: DateTimeDate): MoveOrDuplicateSuggestion.NextBlock = MoveOrDuplicateSuggestion.NextBlock(nextDate, timeOfDay, block)
}
