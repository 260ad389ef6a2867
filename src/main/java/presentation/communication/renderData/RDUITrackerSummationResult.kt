/*
 * Render-data outcome of evaluating a tracker summation. Every variant carries the summation it
 * came from. Only Success adds a computed result, while InvalidSetup and NotEnoughData carry
 * nothing more.
 */
package presentation.communication.renderData

sealed class RDUITrackerSummationResult(
    open val summation: RDUITrackerSummation,
) {
    data class InvalidSetup(
        override val summation: RDUITrackerSummation,
    ) : RDUITrackerSummationResult(summation)

    data class NotEnoughData(
        override val summation: RDUITrackerSummation,
    ) : RDUITrackerSummationResult(summation)

    data class Success(
        override val summation: RDUITrackerSummation,
        val result: RDSummationResult,
    ) : RDUITrackerSummationResult(summation)
}
