/*
 * Turns the date found by the next-theme lookup into a NextTheme suggestion, adding the time of
 * day and theme fixed at construction, so it can be passed straight to Maybe.map.
 */
package business.useCase

import entity.DayThemeInfo
import entity.support.MoveOrDuplicateSuggestion
import entity.support.ui.UITimeOfDay

import org.welvitra.diary.core.component.DateTimeDate

class PlanningUseCaseLoadMoveOrDuplicateSuggestionNextThemeMapper(
        private val timeOfDay: UITimeOfDay,
        private val theme: DayThemeInfo) : Function1<DateTimeDate, MoveOrDuplicateSuggestion.NextTheme> {
    override fun invoke(date: DateTimeDate): MoveOrDuplicateSuggestion.NextTheme = MoveOrDuplicateSuggestion.NextTheme(date, timeOfDay, theme)
}
