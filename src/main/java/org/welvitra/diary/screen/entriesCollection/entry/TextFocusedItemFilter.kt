/*
 * Passes only TextFocused item actions, as an RxJava Predicate, using the same type check that
 * TextFocusedFilter makes.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import io.reactivex.functions.Predicate
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.appcore.entity.support.entry.EntryContent

object TextFocusedItemFilter: Predicate<ItemAction<EntryContent>> {
    override fun test(t: ItemAction<EntryContent>) = isTextFocused(t)


    fun isTextFocused(it: ItemAction<EntryContent>) = it is ItemAction.TextFocused<EntryContent>
}
