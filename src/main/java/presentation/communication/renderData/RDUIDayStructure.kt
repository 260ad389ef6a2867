/*
 * Serializable value carrying one day's themes, blocks and colors for rendering.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Every property's type must also be serializable for this to compile.
 */
@Serializable
data class RDUIDayStructure(
    val themes: List<RDUIItem>,
    val blocks: List<RDUIDayBlock>,
    val mediumOrHighPriorityThemes: List<RDUIItem.Valid>,
    val primaryThemeColor: RDColor?,
    val jsonData: String,
    val allDayIndex: Int
)
