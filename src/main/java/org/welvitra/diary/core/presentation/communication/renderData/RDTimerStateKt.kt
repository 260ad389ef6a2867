/*
 * Turns a domain timer state into render data. It picks the matching RD subclass for each state
 * and converts each nested value with its own toRD, so the two sealed hierarchies must stay in
 * step.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TimerSessionTargetTimeSpentData
import entity.support.TimerState
import entity.support.displayingClock
import entity.support.exceededDesignatedTime

internal fun TimerState.toRD(): RDTimerState {
    // The when is an expression with no else, so it must cover every TimerState subtype. Executing
    // and Paused pass exceededDesignatedTime at different argument positions. Idle keeps only its
    // nullable target.
    return when (this) {
        is TimerState.Active.Execute.Executing -> RDTimerState.Active.Execute.Executing(target.toRD(), executionDesignatedLength?.toRD(), breakDesignatedLength?.toRD(), recordedTargets.mapKeys { it.key.toRD() }.mapValues { it.value.toRD() }, exceededDesignatedTime, displayingClock.toRD(), currentTargetExecutingStartTime.toRD())
        is TimerState.Active.Execute.Paused -> RDTimerState.Active.Execute.Paused(target.toRD(), executionDesignatedLength?.toRD(), breakDesignatedLength?.toRD(), exceededDesignatedTime, recordedTargets.mapKeys { it.key.toRD() }.mapValues { it.value.toRD() }, displayingClock.toRD())
        is TimerState.Active.Break -> RDTimerState.Active.Break(target?.toRD(), executionDesignatedLength?.toRD(), breakDesignatedLength?.toRD(), exceededDesignatedTime, displayingClock.toRD(), breakStartTime.toRD())
        is TimerState.Idle -> RDTimerState.Idle(target?.toRD())
    }
}
