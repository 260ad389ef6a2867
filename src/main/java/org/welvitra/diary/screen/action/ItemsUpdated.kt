/*
 * Describes an update either as one of three index ranges, each defaulting to a single item, or as
 * a whole Refresh.
 */
package org.welvitra.diary.screen.action

sealed class ItemsUpdated {

    data class Insert(override val startIndex: Int, override val length: Int = 1) : ItemsUpdated(), Range

    data class Changed(override val startIndex: Int, override val length: Int = 1) : ItemsUpdated(), Range

    data class Removed(override val startIndex: Int, override val length: Int = 1) : ItemsUpdated(), Range

    object Refresh : ItemsUpdated()
}
