/*
 * Builds an RDSearchState from the search view state by converting the result, spec and error and
 * copying each boolean flag unchanged.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState

internal fun SearchViewState.toRD(): RDSearchState {
    // result and error are converted only when non-null and otherwise stay null, while spec is
    // always converted through SearchSpec.toRD.
    return RDSearchState(
        result = result?.toRD(),
        spec = this.searchSpec.toRD(),
        supportDetailItemsFilter = this.supportDetailItemsFilter,
        supportMoodAndFeelFilter = this.supportMoodAndFeelFilter,
        renderContent = this.renderContent,
        finished = this.finished,
        progressIndicatorShown = this.progressIndicatorShown,
        progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged,
        error = this.error?.toRD()
    )
}
