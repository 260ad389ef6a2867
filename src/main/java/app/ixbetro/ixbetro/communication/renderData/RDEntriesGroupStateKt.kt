/*
 * Copies EntriesGroupViewState into RDEntriesGroupState, converting only the nullable error.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupViewState

fun EntriesGroupViewState.toRD(): RDEntriesGroupState {
    // Arguments are positional, so their order must match the constructor; entriesCountUpdatedTo
    // fills entriesCountUpdateTo.
    return RDEntriesGroupState(
            title,
            onSearchMode,
            updateMode,
            entriesCountUpdatedTo,
            renderContent,
            finished,
            progressIndicatorShown,
            progressIndicatorVisibilityChanged,
            error?.toRD()
    )
}
