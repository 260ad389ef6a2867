/*
 * Models the outcome of a tracker summation; each case keeps its TrackerSummation, and only
 * Success also carries a computed result.
 */
package entity.support.tracker

/**
 * Sealed, so a when over these three cases can be exhaustive without an else branch.
 */
sealed class TrackerSummationResult(open val summation: TrackerSummation) {

    data class NotEnoughData(
        override val summation: TrackerSummation
    ) : TrackerSummationResult(summation)

    data class Success(
        override val summation: TrackerSummation,
        val result: SummationResult
    ) : TrackerSummationResult(summation)

    data class InvalidSetup(
        override val summation: TrackerSummation,
    ) : TrackerSummationResult(summation)
}
