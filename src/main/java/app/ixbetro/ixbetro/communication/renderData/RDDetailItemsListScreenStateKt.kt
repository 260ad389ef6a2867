/*
 * Converts a DetailItemsListScreenViewState into RDDetailItemsListScreenState, converting model
 * and error along the way.
 */
@file:JvmName("RDDetailItemsListScreenStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenViewState

fun DetailItemsListScreenViewState.toRD(): RDDetailItemsListScreenState {
    // Arguments are positional and must follow the constructor's order, and a null error stays
    // null.
    return RDDetailItemsListScreenState(
            model.toRD(),
            getSearchKey(),
            searchKeyUpdated,
            renderContent,
            finished,
            progressIndicatorShown,
            progressIndicatorVisibilityChanged,
            error?.toRD()
    )
}
