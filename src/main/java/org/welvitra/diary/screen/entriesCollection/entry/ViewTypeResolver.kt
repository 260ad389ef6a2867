/*
 * Maps each entry content item to an adapter view type, also usable as a lambda: Top is 0, Text is
 * 1, PhotosGroup is 2, and any other content is 3.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.appcore.entity.support.entry.EntryContent

object ViewTypeResolver: (AdapterItem.Item<EntryContent>) -> Int {

    fun viewTypeOf(it: AdapterItem.Item<EntryContent>) = when(it.itemData) {
        is EntryContent.Top -> 0
        is EntryContent.Text -> 1
        is EntryContent.PhotosGroup -> 2
        else -> 3
    }

    override fun invoke(it: AdapterItem.Item<EntryContent>) = viewTypeOf(it)
}
