/*
 * Converts each domain SearchMode value into the RDSearchMode object with the same name.
 */
@file:JvmName("RDSearchModeKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.SearchMode

/**
 * Any SearchMode value outside the six listed cases throws IllegalArgumentException naming that
 * value, so a new mode needs its own branch here.
 */
fun SearchMode.toRD(): RDSearchMode =
    when(this) {
        SearchMode.Default -> RDSearchMode.Default
        SearchMode.DetailItems -> RDSearchMode.DetailItems
        SearchMode.Entries -> RDSearchMode.Entries
        SearchMode.Notes -> RDSearchMode.Notes
        SearchMode.Habits -> RDSearchMode.Habits
        SearchMode.Templates -> RDSearchMode.Templates
        else -> throw IllegalArgumentException("No RDSearchMode for $this")
    }
