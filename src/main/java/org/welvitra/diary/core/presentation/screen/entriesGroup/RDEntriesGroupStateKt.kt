/*
 * Converts the mutable view state into its render snapshot.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import org.welvitra.diary.core.entity.Entity
import presentation.communication.renderData.toRD

internal fun EntriesGroupViewState.toRD(): RDEntriesGroupState {
    // The constructor takes only the screen's own fields. The base flags and error are copied
    // afterwards in also.
    return RDEntriesGroupState(
        title,
        onSearchMode,
        updateMode,
        filter?.let { (it as Entity).toRD() }
    ).also {
        it.renderContent = this.renderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        // A null error stays null.
        it.error = this.error?.toRD()
    }
}
