/*
 * Converts a PickTemplateViewState into an RDPickTemplateState by copying its four boolean flags
 * directly.
 */
@file:JvmName("RDPickTemplateStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState

fun PickTemplateViewState.toRD(): RDPickTemplateState {
    // The error goes through its own toRD only when present; null passes through as null.
    return RDPickTemplateState(
            renderContent = renderContent,
            finished = finished,
            progressIndicatorShown = progressIndicatorShown,
            progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
            error = error?.toRD()
    )
}
