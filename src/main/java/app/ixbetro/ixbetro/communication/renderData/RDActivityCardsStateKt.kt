/*
 * Converts an ActivityCardsViewState into RDActivityCardsState, copying the booleans unchanged and
 * passing nested values through their own toRD conversions.
 */
@file:JvmName("RDActivityCardsStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsViewState

fun ActivityCardsViewState.toRD(): RDActivityCardsState {
    // A null template list, request or error stays null; a non-null template list is mapped item
    // by item, in order.
    return RDActivityCardsState(
        doneGuideFirstUser = doneGuideFirstUser,
        startAddNewItemWithTemplates = startAddNewItemWithTemplates?.map { it.toRD() },
        addNewItemRequestActivity = addNewItemRequestActivity?.toRD(),
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )
}
