/*
 * Converts a DetailItemEntriesViewState into RDDetailItemEntriesState, mapping its own fields and
 * then copying the shared RDState progress, completion and error fields.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.detailItemEntries.DetailItemEntriesViewState
import presentation.communication.renderData.RDState
import presentation.communication.renderData.toRD

fun DetailItemEntriesViewState<*>.toRD(): RDDetailItemEntriesState {
    return RDDetailItemEntriesState(
        swatch = swatch?.toRD(),
        photo = photo?.toRD(),
        coverOrAvatarUpdated = coverOrAvatarUpdated,
        hasCover = hasCover,
        toWritesSize = toWritesSize,
        toWritesSizeUpdated = toWritesSizeUpdated
    ).apply {
        // These shared fields are assigned after construction because the constructor takes only
        // the entry-specific fields; this@toRD names the source view state.
        renderContent = this@toRD.renderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // A null error stays null.
        error = this@toRD.error?.toRD()
    }
}
