/*
 * Maps each domain move-or-duplicate suggestion to the matching render-data variant, converting
 * date and time of day with their toRD mappers and theme or block with toRDUIItem.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.MoveOrDuplicateSuggestion

/**
 * With no else branch, a new domain subtype needs a branch here before this compiles.
 */
fun MoveOrDuplicateSuggestion.toRD(): RDMoveOrDuplicateSuggestion = when (this) {
    is MoveOrDuplicateSuggestion.Today -> RDMoveOrDuplicateSuggestion.Today(date.toRD(), timeOfDay.toRD())
    is MoveOrDuplicateSuggestion.Tomorrow -> RDMoveOrDuplicateSuggestion.Tomorrow(date.toRD(), timeOfDay.toRD())
    is MoveOrDuplicateSuggestion.NextTheme -> RDMoveOrDuplicateSuggestion.NextTheme(date.toRD(), theme.toRDUIItem(), timeOfDay.toRD())
    is MoveOrDuplicateSuggestion.NextBlock -> RDMoveOrDuplicateSuggestion.NextBlock(date.toRD(), block.toRDUIItem(), timeOfDay.toRD())
    is MoveOrDuplicateSuggestion.NextWeek -> RDMoveOrDuplicateSuggestion.NextWeek(date.toRD(), timeOfDay.toRD())
}
