/*
 * Converts an entity-layer suggestion into the matching render-data variant, turning dates and
 * times of day with their toRD extensions and a theme or block with toRDUIItem.
 */
@file:JvmName("RDMoveOrDuplicateSuggestionKt")

package presentation.communication.renderData

import entity.support.MoveOrDuplicateSuggestion

/**
 * Each variant maps to the one of the same name. The when has no else branch, so it compiles only
 * if these five branches cover every subtype.
 */
fun MoveOrDuplicateSuggestion.toRD(): RDMoveOrDuplicateSuggestion = when(this) {
    is entity.support.MoveOrDuplicateSuggestion.Today -> RDMoveOrDuplicateSuggestion.Today(
        this.date.toRD(), this.timeOfDay.toRD())
    is entity.support.MoveOrDuplicateSuggestion.Tomorrow -> RDMoveOrDuplicateSuggestion.Tomorrow(
        this.date.toRD(), this.timeOfDay.toRD())
    is entity.support.MoveOrDuplicateSuggestion.NextTheme -> RDMoveOrDuplicateSuggestion.NextTheme(
        this.date.toRD(), this.theme.toRDUIItem(), this.timeOfDay.toRD())
    is entity.support.MoveOrDuplicateSuggestion.NextBlock -> RDMoveOrDuplicateSuggestion.NextBlock(
        this.date.toRD(), this.block.toRDUIItem(), this.timeOfDay.toRD())
    is entity.support.MoveOrDuplicateSuggestion.NextWeek -> RDMoveOrDuplicateSuggestion.NextWeek(
        this.date.toRD(), this.timeOfDay.toRD()
    )
}
