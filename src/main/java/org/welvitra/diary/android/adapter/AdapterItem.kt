package org.welvitra.diary.android.adapter

/**
 * One row of a BaseAdapter: its item type (which picks the view holder), its data (null for
 * headers), whether it is selected, an optional view above it, and whether it spans every column
 * of a staggered grid.
 */
open class AdapterItem<out R>(
        val itemType: ItemType,
        val itemData: R?,
        var selected: Boolean = false,
        val topView: TopView? = null,
        val fullSpan: Boolean = false
)
