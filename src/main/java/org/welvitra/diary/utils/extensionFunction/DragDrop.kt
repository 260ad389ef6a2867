package org.welvitra.diary.utils.extensionFunction

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

/**
 * Long-press drag to reorder the list (in every direction for a grid, up and down otherwise).
 * Each move is shown at once and reported as (from, to, dragId): dragId is the same for all moves
 * of one drag and new for the next drag.
 */
fun RecyclerView.setupDragDrop(adapter: RecyclerView.Adapter<*>, isGrid: Boolean, doOnMove: (Int, Int, Int) -> Unit): ItemTouchHelper {
    val directions = if (isGrid) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    else ItemTouchHelper.UP or ItemTouchHelper.DOWN
    var dragId = 0
    val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                makeMovementFlags(directions, 0)

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) dragId++
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            adapter.notifyItemMoved(from, to)
            doOnMove(from, to, dragId)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun isLongPressDragEnabled(): Boolean = true

        override fun isItemViewSwipeEnabled(): Boolean = false
    })
    helper.attachToRecyclerView(this)
    return helper
}
