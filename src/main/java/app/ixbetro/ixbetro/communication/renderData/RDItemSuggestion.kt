/*
 * Holds one suggestion's id, its title and whether it is selected.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDItemSuggestion(
    val id: String,
    val title: String,
    val selected: Boolean
)
