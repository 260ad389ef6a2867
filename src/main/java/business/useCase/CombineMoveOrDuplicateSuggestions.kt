/*
 * Merges four suggestion sources into one list in a fixed order: concrete-date suggestions, theme
 * suggestions, the optional block suggestion, and the next-week suggestion. It then removes
 * entries that match the initial schedule's date and time of day, and keeps one suggestion per
 * date.
 */
package business.useCase

import entity.support.MoveOrDuplicateSuggestion
import entity.support.ui.timeOfDay
import org.welvitra.diary.core.component.DateTimeDate

internal class CombineMoveOrDuplicateSuggestions(
        private val concrete: DateTimeDate?,
        private val suggestion: PlanningUseCase.LoadMoveOrDuplicateSuggestion
) : (List<MoveOrDuplicateSuggestion>, List<MoveOrDuplicateSuggestion.NextTheme>, MoveOrDuplicateSuggestion.NextBlock?, MoveOrDuplicateSuggestion.NextWeek) -> List<MoveOrDuplicateSuggestion> {

    override fun invoke(
            fromConcrete: List<MoveOrDuplicateSuggestion>,
            ofThemes: List<MoveOrDuplicateSuggestion.NextTheme>,
            block: MoveOrDuplicateSuggestion.NextBlock?,
            nextWeek: MoveOrDuplicateSuggestion.NextWeek
    ): List<MoveOrDuplicateSuggestion> {
        // Insertion order decides which entry survives distinctBy, because it keeps the first
        // suggestion for each date. For example, if Today comes from fromConcrete and a NextTheme
        // falls on the same date, the Today entry is kept.
        return ArrayList<MoveOrDuplicateSuggestion>().apply {
            addAll(fromConcrete)
            addAll(ofThemes)
            // A null block means there is no block suggestion, so nothing is added for it.
            if (block != null) add(block)
            add(nextWeek)
        }.filter {
            // drop suggestions that point back to the initial schedule
            !(it.date == concrete && it.timeOfDay.timeOfDay == suggestion.initialSchedule.timeOfDay)
        }.distinctBy { it.date }

    }
}
