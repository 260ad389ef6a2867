/*
 * Carries the active and inactive UI goals produced by GetNonFinalizedGoals.
 */
package operation.planning

import entity.support.ui.UIGoal

data class GetNonFinalizedGoalsResult(
        val active: List<UIGoal>,
        val inactive: List<UIGoal>
)
