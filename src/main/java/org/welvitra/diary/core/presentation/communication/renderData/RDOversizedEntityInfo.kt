/*
 * Render data naming an oversized entity: its item, its title and its size in kilobytes.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDOversizedEntityInfo(
    val item: RDItem,
    val title: String,
    val sizeKB: Int,
)
