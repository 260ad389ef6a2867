/*
 * Maps a progress cards view state to render data, converting the template list element by
 * element.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState

fun ProgressCardsViewState.toRD(): RDProgressCardsState {
    // isEmpty looks only at the detail items, so a state with no detail items reports empty
    // whatever the other fields hold.
    return RDProgressCardsState(
            detailItemsListViewState.detailItems.isEmpty(),
            renderContent,
            finished,
            startAddNewItemWithTemplates?.map { it.toRD() },
            addNewItemRequestProgress?.toRD(),
            progressIndicatorShown,
            progressIndicatorVisibilityChanged,
            error?.toRD()
    )
}
