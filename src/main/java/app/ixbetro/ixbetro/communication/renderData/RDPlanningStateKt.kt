/*
 * Converts a planning view state into render data, turning nested values into render form only
 * when they are non-null.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.planning.PlanningViewState

fun PlanningViewState.toRD(): RDPlanningState {
    // The arguments are positional, so their order must follow the constructor's parameter order.
    return RDPlanningState(
        containerData?.toRD(),
        queryTodosDone,
        hasTodos,
        swatchUpdated,
        swatch?.toRD(),
        renderContent,
        finished,
        progressIndicatorShown,
        progressIndicatorVisibilityChanged,
        error?.toRD()
    )
}
