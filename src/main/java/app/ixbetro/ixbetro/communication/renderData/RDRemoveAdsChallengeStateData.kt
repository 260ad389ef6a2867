/*
 * Mirrors each challenge state as its own sealed case, and each case passes a fixed className
 * string so consumers can tell cases apart by that string alone; the progress and failure cases
 * keep their progress and total counts.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDRemoveAdsChallengeStateData(val className: String) {
    object Unknown : RDRemoveAdsChallengeStateData("Unknown")
    data class OnProgress(val progress: Int, val total: Int, val todayCompleted: Boolean) : RDRemoveAdsChallengeStateData("OnProgress")
    object RewardReady : RDRemoveAdsChallengeStateData("RewardReady")
    object AllDone : RDRemoveAdsChallengeStateData("AllDone")
    data class FailedFirstTime(val progress: Int, val total: Int) : RDRemoveAdsChallengeStateData("FailedFirstTime")
    data class FailedCompletely(val progress: Int, val total: Int) : RDRemoveAdsChallengeStateData("FailedCompletely")

}
