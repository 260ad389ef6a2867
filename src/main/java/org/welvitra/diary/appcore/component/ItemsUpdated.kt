/*
 * Describes a change to a list of items: an insert, change or removal at a start index (length
 * defaults to 1), a move between two positions, or a full refresh.
 */
package org.welvitra.diary.appcore.component

sealed class ItemsUpdated {
    data class Insert(override val startIndex: Int, override val length: Int = 1): ItemsUpdated(), Range
    data class Changed(override val startIndex: Int, override val length: Int = 1): ItemsUpdated(), Range
    data class Removed(override val startIndex: Int, override val length: Int = 1): ItemsUpdated(), Range
    data class Moved(val from: Int, val to: Int): ItemsUpdated()
    object Refresh: ItemsUpdated()
}
