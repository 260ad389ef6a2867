/*
 * Render-side snapshot of a day's structure: themes, blocks, priority themes, optional primary
 * colour, raw JSON and an all-day index.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIDayStructure(
        val themes: List<RDUIItem>,
        val blocks: List<RDUIDayBlock>,
        val mediumOrHighPriorityThemes: List<RDUIItem.Valid>,
        val primaryThemeColor: RDColor?,
        val jsonData: String,
        val allDayIndex: Int
)
