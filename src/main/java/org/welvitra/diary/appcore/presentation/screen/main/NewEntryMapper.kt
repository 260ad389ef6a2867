/*
 * Maps a NewEntryEvent to a JustResult wrapping ToNewEntry, passing the event's newItemInfo
 * through unchanged, for use as an RxJava map function.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult

object NewEntryMapper: Function<NewEntryEvent, JustResult> {
    override fun apply(t: NewEntryEvent): JustResult {
        return t.toNewEntryResult()
    }

    private fun NewEntryEvent.toNewEntryResult(): JustResult {
        return JustResult(ToNewEntry(newItemInfo))
    }
}
