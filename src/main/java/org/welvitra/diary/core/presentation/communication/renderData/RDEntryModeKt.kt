/*
 * Turns the entry screen's view-state mode into its render-data counterpart, one case for each
 * constant.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState

fun EntryViewState.Mode.toRD(): RDEntryMode {
    // The when has no else branch, so any new Mode constant needs its own case here.
    return when(this) {
        EntryViewState.Mode.EDIT -> RDEntryMode.Edit
        EntryViewState.Mode.VIEW -> RDEntryMode.View
    }
}
