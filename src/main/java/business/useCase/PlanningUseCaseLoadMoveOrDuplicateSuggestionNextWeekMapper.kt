/*
 * Builds a NextWeek suggestion from a date and the time of day fixed at construction; unlike the
 * block and theme mappers, it carries no block or theme.
 */
package business.useCase

import entity.support.MoveOrDuplicateSuggestion
import entity.support.ui.UITimeOfDay

import org.welvitra.diary.core.component.DateTimeDate

class PlanningUseCaseLoadMoveOrDuplicateSuggestionNextWeekMapper(private val timeOfDay: UITimeOfDay) : Function1<DateTimeDate, MoveOrDuplicateSuggestion.NextWeek> {
    override fun invoke(nextWeek: DateTimeDate): MoveOrDuplicateSuggestion.NextWeek = MoveOrDuplicateSuggestion.NextWeek(nextWeek, timeOfDay)
}
