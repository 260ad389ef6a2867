/*
 * Render-data form of a selectable suggestion with area ids and optional color.
 */
package presentation.communication.renderData

data class RDSuggestionItem(val id: String, val title: String, val selected: Boolean, val areaIds: List<String>, val color: RDColor?): RDState()
