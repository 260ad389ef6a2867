/*
 * An immutable render-data record for one suggestion item, holding its id, its title and whether
 * it is selected.
 */
package presentation.communication.renderData

data class RDItemSuggestion(val id: String, val title: String, val selected: Boolean)
