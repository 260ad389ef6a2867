/*
 * Encodes each TimerState variant into one flat TimerStateSerializable whose first argument names
 * the variant: 0 for executing, 1 for paused, 2 for break and 3 for idle. Fields that a variant
 * lacks are not passed, so they take the constructor's defaults.
 */
package serializable

import entity.support.TimerState
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun TimerState.toSerializable(): TimerStateSerializable {
    return when (this) {
        is TimerState.Active.Execute.Executing -> {
            TimerStateSerializable(
                0,
                target.toSerializable(),
                executionDesignatedLength?.toSerializable(),
                breakDesignatedLength?.toSerializable(),
                recordedTargets.entries.associate { (target, data) ->
                    target.toSerializable().stringify() to data.toSerializable()
                },
                currentTargetExecutingStartTime.noTzMillis
            )
        }
        is TimerState.Active.Execute.Paused -> {
            // Same as executing, but without currentTargetExecutingStartTime.
            TimerStateSerializable(
                1,
                target.toSerializable(),
                executionDesignatedLength?.toSerializable(),
                breakDesignatedLength?.toSerializable(),
                recordedTargets.entries.associate { (target, data) ->
                    target.toSerializable().stringify() to data.toSerializable()
                }
            )
        }
        is TimerState.Active.Break -> {
            // Break has a nullable target and no recorded targets. breakStartTime is passed by
            // name because the arguments before it are skipped.
            TimerStateSerializable(
                2,
                target?.toSerializable(),
                executionDesignatedLength?.toSerializable(),
                breakDesignatedLength?.toSerializable(),
                breakStartTime = breakStartTime.noTzMillis
            )
        }
        is TimerState.Idle -> {
            // Idle carries only its optional target.
            TimerStateSerializable(
                3,
                target?.toSerializable()
            )
        }
    }
}
