/*
 * Binds an entries container to a row that takes clicks and long clicks and shows the container's
 * title and its formatted entry count.
 */
package org.welvitra.diary.android.adapter

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.screen.base.EntriesContainer

/**
 * One entries container as a simple row: its title and its entry count.
 */
open class SimpleEntriesContainerViewHolder<T : EntriesContainer>(view: View) : BaseViewHolder<T>(view, true, true) {
    private val title: TextView by bindView(R.id.title)
    private val entriesSize: TextView by bindView(R.id.entries_size)

    override fun bindItemData(item: AdapterItem<out T>) {
        // A row with no data leaves the views as they were.
        val container = item.itemData ?: return
        title.text = container.title
        // The entries_count string is formatted with the count.
        entriesSize.text = context.getString(R.string.entries_count, container.entriesCount)
    }
}
