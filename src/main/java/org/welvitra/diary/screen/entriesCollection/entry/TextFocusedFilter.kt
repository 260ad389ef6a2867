/*
 * RxJava Predicate that passes only ItemAction values of type TextFocused and drops every other
 * adapter item action from the stream.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import io.reactivex.functions.Predicate
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.appcore.entity.support.entry.EntryContent

object TextFocusedFilter: Predicate<ItemAction<EntryContent>> {
    override fun test(t: ItemAction<EntryContent>): Boolean = isTextFocused(t)

    fun isTextFocused(it: ItemAction<EntryContent>) = it is ItemAction.TextFocused<EntryContent>
}
