/*
 * Models the render-data form of a move-or-duplicate suggestion as a sealed set of five variants,
 * each holding a date and a time of day.
 */
package presentation.communication.renderData

/**
 * Subclasses pass their own date and timeOfDay up, so code holding the base type can read both
 * without a type check.
 */
sealed class RDMoveOrDuplicateSuggestion(open val date: RDDateTimeDate, open val timeOfDay: RDUITimeOfDay) {
    data class Today(override val date: RDDateTimeDate, override val timeOfDay: RDUITimeOfDay): RDMoveOrDuplicateSuggestion(date, timeOfDay)
    data class Tomorrow(override val date: RDDateTimeDate, override val timeOfDay: RDUITimeOfDay): RDMoveOrDuplicateSuggestion(date, timeOfDay)
    /**
     * Only NextTheme and NextBlock add an RDUIItem.
     */
    data class NextTheme(override val date: RDDateTimeDate, val theme: RDUIItem, override val timeOfDay: RDUITimeOfDay): RDMoveOrDuplicateSuggestion(date, timeOfDay)
    data class NextBlock(override val date: RDDateTimeDate, val block: RDUIItem, override val timeOfDay: RDUITimeOfDay): RDMoveOrDuplicateSuggestion(date, timeOfDay)
    data class NextWeek(override val date: RDDateTimeDate, override val timeOfDay: RDUITimeOfDay): RDMoveOrDuplicateSuggestion(date, timeOfDay)
}
