/*
 * A filter that is either all-day or one block identified by an item.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIBlockFilter {
    object AllDay: RDUIBlockFilter()
    data class Block(val info: RDUIItem): RDUIBlockFilter()
}
