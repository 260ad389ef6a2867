package entity.support

import entity.support.tracker.SummationResult

/**
 * Delivers information on what to show to the user.
 */
sealed class UITrackerSummationResult(
    open val summation: UITrackerSummation,
) {
    /**
     * result is the domain SummationResult and is passed through unconverted. The summation is its
     * UI form.
     */
    data class Success(
        override val summation: UITrackerSummation,
        val result: SummationResult,
    ) : UITrackerSummationResult(summation)

    /**
     * Not enough data to determine a result.
     * Happens when there's no data points to include from the summation
     */
    data class NotEnoughData(
        override val summation: UITrackerSummation,
    ) : UITrackerSummationResult(summation)

    /**
     * Something in the setup is wrong, for example references to invalid fields, etc.
     */
    data class InvalidSetup(
        override val summation: UITrackerSummation,
    ) : UITrackerSummationResult(summation)
}
