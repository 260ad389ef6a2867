/*
 * Sealed set of challenge states handed to rendering. Because it is sealed, a `when` over it must
 * cover each case, so adding a state breaks every such match until it is handled.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDChallengeState {
    object Offering: RDChallengeState()
    data class OnProgress(val progress: Int,
                          val total: Int,
                          val dayOrdinal: Int,
                          val daysLeft: Int,
                          val percentage: RDPercentage,
                          val todayCompleted: Boolean): RDChallengeState()

    sealed class Result: RDChallengeState() {
        object Success: Result()
        data class Failed(val progress: Int, val total: Int, val canReset: Boolean): Result()
    }
    object Ended: RDChallengeState()
}
