package entity.support

/**
 * The latest figures of a tracker: the results of its summations.
 */
data class UITrackerLatestInfo(
    val summationResults: List<UITrackerSummationResult>
)
