/*
 * Maps VIEW and EDIT onto RDEntryMode objects; the when expression needs both branches to compile.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState

fun EntryViewState.Mode.toRD(): RDEntryMode {
    return when (this) {
        EntryViewState.Mode.VIEW -> RDEntryMode.View
        EntryViewState.Mode.EDIT -> RDEntryMode.Edit
    }
}
