/*
 * Converts a domain AutoSchedulingState into the matching UIAutoSchedulingState variant, one
 * branch per case; only the two Active branches use repositories, to convert nextInstanceDate,
 * while the rest copy timeframe or return the singleton.
 */
@file:JvmName("UIAutoSchedulingStateKt")

package entity.support.ui

import entity.support.calendarPin.AutoSchedulingState
import org.welvitra.diary.core.data.Repositories

/**
 * The when has no else branch, so adding a domain state stops compiling until a branch here maps
 * it.
 */
suspend fun AutoSchedulingState.toUI(repositories: Repositories): UIAutoSchedulingState = when(this) {
    is AutoSchedulingState.SingleTimeframe.Active -> UIAutoSchedulingState.SingleTimeframe.Active(nextInstanceDate.toUI(repositories))
    is AutoSchedulingState.SingleTimeframe.Inactive -> UIAutoSchedulingState.SingleTimeframe.Inactive
    is AutoSchedulingState.MultipleTimeframes.Active -> UIAutoSchedulingState.MultipleTimeframes.Active(nextInstanceDate.toUI(repositories), timeframe)
    is AutoSchedulingState.MultipleTimeframes.Pending -> UIAutoSchedulingState.MultipleTimeframes.Pending(timeframe)
    is AutoSchedulingState.MultipleTimeframes.Inactive -> UIAutoSchedulingState.MultipleTimeframes.Inactive
}
