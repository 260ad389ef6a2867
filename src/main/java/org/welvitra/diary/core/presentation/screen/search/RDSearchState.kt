/*
 * Render-data snapshot of the search screen: the result state, the organizer filter suggestions
 * and the entity for toggling (each nullable), plus fields inherited from RDState.
 */
package org.welvitra.diary.core.presentation.screen.search

import presentation.communication.renderData.RDSearchResultState
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.RDUIItem

data class RDSearchState(
    val resultState: RDSearchResultState?,
    val organizerFilterSuggestions: List<RDUIItem.Valid>?,
    val itemParentForToggling: RDUIEntity?
): RDState() {
}
