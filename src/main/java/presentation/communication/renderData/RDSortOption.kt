/*
 * Render-data sort option: parallel lists of field names and descending flags.
 */
package presentation.communication.renderData

data class RDSortOption(
    val fields: List<String>,
    val asDescendings: List<Boolean>
)
