package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSwatch

/**
 * Render data for the planning screen; containerData, swatch and error may be null.
 */
data class RDPlanningState(
    val containerData: RDEntity?,
    val queryTodosDone: Boolean,
    val hasTodos: Boolean,

    val swatchUpdated: Boolean,
    val swatch: RDSwatch?,

    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
