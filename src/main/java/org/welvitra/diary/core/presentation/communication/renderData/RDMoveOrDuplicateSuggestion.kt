/*
 * Models a suggested target for moving or duplicating something as a closed set of variants, each
 * pairing a date with a time of day. Every variant overrides the open base properties, so callers
 * can read date and timeOfDay without matching the subtype, and a when over the subclasses stays
 * exhaustive.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDMoveOrDuplicateSuggestion (
        open val date: RDDateTimeDate,
        open val timeOfDay: RDUITimeOfDay
) {
    data class Today(
            override val date: RDDateTimeDate,
            override val timeOfDay: RDUITimeOfDay
    ): RDMoveOrDuplicateSuggestion(date, timeOfDay)

    data class Tomorrow(
            override val date: RDDateTimeDate,
            override val timeOfDay: RDUITimeOfDay
    ): RDMoveOrDuplicateSuggestion(date, timeOfDay)

    /**
     * Unlike Today, Tomorrow and NextWeek, this variant also carries the theme item the suggestion
     * points to.
     */
    data class NextTheme(
            override val date: RDDateTimeDate,
            val theme: RDUIItem,
            override val timeOfDay: RDUITimeOfDay
    ): RDMoveOrDuplicateSuggestion(date, timeOfDay)

    data class NextBlock(
            override val date: RDDateTimeDate,
            val block: RDUIItem,
            override val timeOfDay: RDUITimeOfDay
    ): RDMoveOrDuplicateSuggestion(date, timeOfDay)

    data class NextWeek(
            override val date: RDDateTimeDate,
            override val timeOfDay: RDUITimeOfDay
    ): RDMoveOrDuplicateSuggestion(date, timeOfDay)
}
