package presentation.communication.renderData

import entity.support.UITrackerSummationResult

/**
 * Converts an entity summation result to the render-data variant of the same name. The nested
 * summation goes through the summation mapper above, so its quantity-field casts can throw from
 * here too. For Success, the computed result is also converted through its own toRD.
 */
fun UITrackerSummationResult.toRD(): RDUITrackerSummationResult {
    return when (this) {
        is UITrackerSummationResult.Success -> RDUITrackerSummationResult.Success(
            summation = summation.toRD(),
            result = result.toRD(),
        )

        is UITrackerSummationResult.NotEnoughData -> RDUITrackerSummationResult.NotEnoughData(
            summation = summation.toRD()
        )

        is UITrackerSummationResult.InvalidSetup -> RDUITrackerSummationResult.InvalidSetup(
            summation = summation.toRD()
        )
    }
}
