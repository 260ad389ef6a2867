/*
 * Builds the screen render state by copying each view-state flag unchanged and converting the
 * error only when one is present.
 */
@file:JvmName("RDOnDueTodosScreenStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenViewState

/**
 * A null error stays null, and toRD is not called for it.
 */
fun OnDueTodosScreenViewState.toRD(): RDOnDueTodosScreenState = RDOnDueTodosScreenState(
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
)
