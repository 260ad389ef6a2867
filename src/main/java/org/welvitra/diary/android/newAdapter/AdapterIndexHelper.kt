/*
 * Maps data indices to adapter positions for a list laid out as headers, then data rows with an
 * optional middle item placed among them, then footers. Callers keep the counts and the middle
 * slot's data-relative position in step through the added, removed and updated methods. The on*
 * methods turn data-level changes into ItemsUpdated events in adapter positions and move the
 * middle slot when rows are inserted or removed before it. Each of them starts from
 * getAdapterPosition.
 */
package org.welvitra.diary.android.newAdapter

import org.welvitra.diary.appcore.component.ItemsUpdated

class AdapterIndexHelper(
    var dataSize: Int = 0,
    var headersCount: Int = 0,
    var footersCount: Int = 0,
    var middleRelativePosition: Int? = null
) {
    /**
     * The middle item adds one row only while there is data to place it among.
     */
    val itemsSize: Int
        get() = dataSize + headersCount + footersCount + if (middleRelativePosition != null && dataSize > 0) 1 else 0
    // Int.MAX_VALUE when there is no middle item
    val middlePosition: Int
        get() {
            val middleRelativePosition = this.middleRelativePosition
            return if (middleRelativePosition != null) middleRelativePosition + headersCount else Int.MAX_VALUE
        }

    fun dataUpdated(size: Int){
        dataSize = size
    }

    /**
     * Postfix increment, so this returns the header count from before the change.
     */
    fun headerAdded() = headersCount++

    fun headerRemoved() = headersCount--

    fun removeAllHeaders() {
        headersCount = 0
    }

    fun footerAdded() = footersCount++

    fun footerRemoved() = footersCount--

    fun removeAllFooters() {
        footersCount = 0
    }

    fun middleItemUpdated(position: Int?) {
        middleRelativePosition = position
    }

    fun isMiddlePosition(adapterPosition: Int): Boolean {
        return adapterPosition == middlePosition
    }

    /**
     * Footers occupy the last footersCount positions.
     */
    fun isFooter(adapterPosition: Int): Boolean {
        return adapterPosition >= (itemsSize - footersCount)
    }

    /**
     * A range that spans the middle slot is split around it. With 2 headers and the middle at
     * position 5, dataIndexStart 1 and count 4 give range 3..6, which yields Changed(3, 2) and
     * Changed(6, 2), skipping position 5.
     */
    fun onDataChanged(dataIndexStart: Int, count: Int): List<ItemsUpdated> {
        val adapterPosition = getAdapterPosition(dataIndexStart)
        val range = adapterPosition until adapterPosition + count
        return if (range.contains(middlePosition)) {
            listOf(
                ItemsUpdated.Changed(adapterPosition, middlePosition - adapterPosition),
                ItemsUpdated.Changed(middlePosition + 1, range.last - middlePosition + 1)
            )
        } else {
            if (range.first > middlePosition) {
                listOf(ItemsUpdated.Changed(range.first, count))
            } else {
                listOf(ItemsUpdated.Changed(dataIndexStart + headersCount, count))
            }
        }
    }

    fun onMoved(fromDataIndex: Int, toDataIndex: Int): ItemsUpdated {
        val fromAdapterPosition = getAdapterPosition(fromDataIndex).let {
            // getAdapterPosition already moves positions at or past the middle slot to skip it.
            it
        }
        val toAdapterPosition = getAdapterPosition(toDataIndex).let {
            it
        }

        return ItemsUpdated.Moved(fromAdapterPosition, toAdapterPosition)
    }

    /**
     * dataSize is not changed here. With 2 headers and middle position 5, inserting 2 rows at data
     * index 1 gives position 3 ≤ 5, so the middle moves to relative 5. Inserting at index 3 lands
     * at 6, after the middle, which stays where it is.
     */
    fun onInserted(dataIndex: Int, count: Int): ItemsUpdated {
        val adapterPosition = getAdapterPosition(dataIndex)
        if (adapterPosition <= middlePosition) {
            val middleRelativePosition = this.middleRelativePosition
            this.middleRelativePosition = if (middleRelativePosition != null) middleRelativePosition + count else null
        }
        return ItemsUpdated.Insert(adapterPosition, count)
    }

    fun onRemoved(dataIndex: Int, count: Int): List<ItemsUpdated> {
        val adapterPosition = getAdapterPosition(dataIndex)
        val range = adapterPosition until adapterPosition + count

        // The events are meant to be applied in order. Removing data index 1, count 4, with 2
        // headers and middle 5 gives Removed(3, 2), which moves the middle to 3. The second event
        // is then Removed(4, 2), already shifted left by the first removal.
        return if (range.contains(middlePosition)) {
            val leftCount = middlePosition - adapterPosition
            val rightStart = middlePosition + 1 - leftCount
            val rightCount = range.last - middlePosition + 1
            val middleRelativePosition = this.middleRelativePosition
            this.middleRelativePosition = if (middleRelativePosition != null) middleRelativePosition - leftCount else null
            listOf(ItemsUpdated.Removed(adapterPosition, leftCount), ItemsUpdated.Removed(rightStart, rightCount))
        } else {
            if (range.first > middlePosition) {
                listOf(ItemsUpdated.Removed(range.first, count))
            } else {
                val middleRelativePosition = this.middleRelativePosition
                this.middleRelativePosition = if (middleRelativePosition != null) middleRelativePosition - count else null
                listOf(ItemsUpdated.Removed(adapterPosition, count))
            }
        }
    }

    /**
     * Rows at or past the middle slot move up by one. With 2 headers and middle 5, data index 2
     * maps to 4 and data index 3 maps to 6. With no middle item, middlePosition is Int.MAX_VALUE
     * and nothing shifts.
     */
    fun getAdapterPosition(dataIndex: Int) = headersCount + dataIndex + if (headersCount + dataIndex >= middlePosition) 1 else 0
}
