/*
 * DiffUtil callback that compares the two lists with equals for both item identity and contents,
 * which suits data classes.
 */
package org.welvitra.diary.appcore.component

class DataClassDiffCallback(val old: List<Any>, val new: List<Any>): DiffUtil.Callback() {
    /**
     * Because this check also uses equals, an item whose fields change is reported as a removal
     * plus an insertion, not a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
