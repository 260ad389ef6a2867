/*
 * Converts a SearchViewState into an RDSearchState, converting each nullable part only when it is
 * present.
 */
@file:JvmName("RDSearchStateKt")

package org.welvitra.diary.core.presentation.screen.search

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIItemValid

fun SearchViewState.toRD(): RDSearchState {
    // Null parts stay null, so a missing suggestion list stays null rather than becoming an empty
    // list.
    return RDSearchState(searchResultState?.toRD(), organizerFilterSuggestions?.map { it.toRDUIItemValid() }, itemParentForToggling?.toRD()).apply {
        // Inside apply, this is the new RDSearchState, so this@toRD names the source view state;
        // renderContent is copied from toRenderContent.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
