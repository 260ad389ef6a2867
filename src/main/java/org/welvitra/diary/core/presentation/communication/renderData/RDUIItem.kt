/*
 * Render form of an item: either Valid, with a display title, optional emoji, swatch and subtype
 * code, or NotFound, which holds only the item.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIItem(open val item: RDItem) {
    data class Valid(
        override val item: RDItem,
        val title: String,
        val emoji: String?,
        val swatch: RDSwatch?,
        val subTypeInt: Int?
    ): RDUIItem(item)


    data class NotFound(override val item: RDItem): RDUIItem(item)
}
