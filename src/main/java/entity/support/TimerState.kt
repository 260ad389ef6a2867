/*
 * Models a focus timer as an immutable state machine of Idle, Break, Executing and Paused states,
 * where every transition returns a new state rather than mutating one. Time spent per target
 * collects in recordedTargets, which holds only closed intervals; while Executing, the open
 * interval runs from currentTargetExecutingStartTime to now and is folded in by pause,
 * switchTarget or session finalization. Idle or Break start into Executing, pause and resume
 * toggle Executing and Paused, finishSession moves Execute to Break and Break to Idle, and stop
 * returns to Idle(null); finishing and stopping also hand back the recorded map. Most transitions
 * exist both as a wall-clock variant using dateTimeNow and as an atTime variant, and applyAction
 * drives the atTime variants from remote timer actions.
 */
package entity.support

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.DateTimeRange
import entity.support.timer.DisplayClock
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.remoteAction.RemoteAction

/**
 * Root of the state hierarchy; target is nullable here because Idle and Break may carry no target.
 */
sealed class TimerState(open val target: ScheduledItemIdentifier?) {
    /**
     * Idle keeps a target when it is reached by finishing a Break, and has a null target after
     * stop or defaultValue.
     */
    data class Idle(override val target: ScheduledItemIdentifier?) : TimerState(target)

    /**
     * A null designated length means the phase has no limit, so the display counts elapsed time
     * instead of remaining time and the phase is never reported as exceeded.
     */
    sealed class Active(
        override val target: ScheduledItemIdentifier?,
        open val executionDesignatedLength: TimeSpan?,
        open val breakDesignatedLength: TimeSpan?
    ) : TimerState(target) {
        /**
         * breakStartTime anchors both the remaining-break countdown and the exceeded check.
         */
        data class Break(
            override val target: ScheduledItemIdentifier?,
            override val executionDesignatedLength: TimeSpan?,
            override val breakDesignatedLength: TimeSpan?,
            val breakStartTime: DateTime
        ) : Active(target, executionDesignatedLength, breakDesignatedLength)

        /**
         * Execute requires a non-null target, unlike Break; recordedTargets maps each target
         * worked on in this session to its start time and accumulated closed time.
         */
        sealed class Execute(
            override val target: ScheduledItemIdentifier,
            override val executionDesignatedLength: TimeSpan?,
            override val breakDesignatedLength: TimeSpan?,
            open val recordedTargets: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>,
        ) : Active(target, executionDesignatedLength, breakDesignatedLength) {
            /**
             * currentTargetExecutingStartTime opens the live interval for target, which is not yet
             * included in recordedTargets.
             */
            data class Executing(
                override val target: ScheduledItemIdentifier,
                override val executionDesignatedLength: TimeSpan?,
                override val breakDesignatedLength: TimeSpan?,
                override val recordedTargets: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>,
                val currentTargetExecutingStartTime: DateTime
            ) : Execute(target, executionDesignatedLength, breakDesignatedLength, recordedTargets)

            /**
             * Paused has no live interval, so all executed time is already in recordedTargets.
             */
            data class Paused(
                override val target: ScheduledItemIdentifier,
                override val executionDesignatedLength: TimeSpan?,
                override val breakDesignatedLength: TimeSpan?,
                override val recordedTargets: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>,
            ) : Execute(target, executionDesignatedLength, breakDesignatedLength, recordedTargets)
        }
    }

    companion object {
        /**
         * The initial state is Idle with no target.
         */
        fun defaultValue(): TimerState = Idle(null)
    }
}

/**
 * Overwrites both designated lengths from preferences in every Active state without touching
 * timestamps or recorded time; Idle has no lengths, so it is copied unchanged.
 */
fun TimerState.applyPreferences(preferences: TimerPreferences): TimerState {
    return when (this) {
        is TimerState.Active.Execute.Executing -> copy(
                executionDesignatedLength = preferences.executionTime,
                breakDesignatedLength = preferences.breakTime,
        )

        is TimerState.Active.Execute.Paused -> copy(
                executionDesignatedLength = preferences.executionTime,
                breakDesignatedLength = preferences.breakTime,
        )

        is TimerState.Active.Break -> copy(
                executionDesignatedLength = preferences.executionTime,
                breakDesignatedLength = preferences.breakTime,
        )

        is TimerState.Idle -> copy()
    }
}

/**
 * Sets only executionDesignatedLength, including in Break, where breakDesignatedLength and the
 * break countdown stay as they are.
 */
fun TimerState.Active.updateSessionDesignatedLength(length: TimeSpan?): TimerState.Active {
    return when (this) {
        is TimerState.Active.Execute.Executing -> copy(
                executionDesignatedLength = length
        )
        is TimerState.Active.Execute.Paused -> copy(
                executionDesignatedLength = length
        )
        is TimerState.Active.Break -> copy(
                executionDesignatedLength = length
        )
    }
}

/**
 * Extends the running phase's limit: Executing adds span to the execution length and Break adds it
 * to the break length, for example 25 min plus 5 min gives 30 min. A null length stays null, and
 * Paused is returned unchanged.
 */
fun TimerState.Active.extendTime(span: TimeSpan): TimerState.Active {
    return when (this) {
        is TimerState.Active.Execute -> {
            if (this is TimerState.Active.Execute.Executing) {
                copy(executionDesignatedLength = executionDesignatedLength?.plus(span))
            } else {
                this
            }
        }
        is TimerState.Active.Break -> copy(breakDesignatedLength = breakDesignatedLength?.plus(span))
    }
}

/**
 * Wall-clock form of the atTime overload further down, using the current instant as the execution
 * start.
 */
fun TimerState.Active.Break.start(
        target: ScheduledItemIdentifier,
        preferences: TimerPreferences
): TimerState.Active.Execute.Executing {
    val currentTime = dateTimeNow()
    return start(target, preferences, currentTime)
}

/**
 * Wall-clock form of the atTime overload further down, using the current instant as the execution
 * start.
 */
fun TimerState.Idle.start(
        targetSession: ScheduledItemIdentifier,
        preferences: TimerPreferences
): TimerState.Active.Execute.Executing {
    val currentTime = dateTimeNow()
    return start(targetSession, preferences, currentTime)
}

/**
 * The recorded session is taken before switching to Idle, so an Executing state has its live
 * interval closed at now and included in the result.
 */
fun TimerState.Active.stop(): TimerSessionFinalizedResult<TimerState> {
    val recordedSession = calculateTimerRecordedSession()
    return TimerSessionFinalizedResult(
            newState = TimerState.Idle(null),
            returnedRecordedSession = recordedSession
    )
}

/**
 * Execute becomes a Break starting now, with the same target and lengths; a Break becomes Idle
 * with its target kept. The returned map is empty when finishing a Break.
 */
fun TimerState.Active.finishSession(): TimerSessionFinalizedResult<TimerState> {
    val recordedSession = calculateTimerRecordedSession()
    val currentTime = dateTimeNow()
    val newState = when (this) {

        is TimerState.Active.Execute -> {
            TimerState.Active.Break(
                    target,
                    executionDesignatedLength,
                    breakDesignatedLength,
                    currentTime
            )
        }

        is TimerState.Active.Break -> {
            TimerState.Idle(target)
        }
    }
    return TimerSessionFinalizedResult(newState, recordedSession)

}

/**
 * Same transition as finishSession(), but the live interval is closed and the break is started at
 * the single instant atTime.
 */
fun TimerState.Active.finishSession(atTime: DateTime): TimerSessionFinalizedResult<TimerState> {
    val recordedSession = calculateTimerRecordedSession(atTime)
    val newState = when (this) {

        is TimerState.Active.Execute -> {
            TimerState.Active.Break(
                target,
                executionDesignatedLength,
                breakDesignatedLength,
                atTime
            )
        }

        is TimerState.Active.Break -> {
            TimerState.Idle(target)
        }
    }
    return TimerSessionFinalizedResult(newState, recordedSession)
}

/**
 * Folds one closed interval into the per-target map and returns a new map. A target not yet
 * present gets an entry with startedTime = range.from and totalTime = the range's span. For a
 * present target only totalTime grows and its first startedTime is kept, so 10 min recorded plus a
 * 5 min range gives 15 min.
 */
private fun addExecutingTime(
    recordedTargets: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>,
    target: ScheduledItemIdentifier,
    range: DateTimeRange
): Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData> {
    val containTarget = recordedTargets.containsKey(target)

    return when {
        !containTarget -> {
            val targetTimeSpentData = TimerSessionTargetTimeSpentData(
                startedTime = range.from,
                totalTime = range.span.timeSpan
            )
            recordedTargets + (target to targetTimeSpentData)
        }

        containTarget -> {
            // Every entry is copied into a fresh map so the caller's map is left unchanged.
            val newRecordeTargets = mutableMapOf<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>()
            recordedTargets.entries.forEach { (currentTarget, timeSpentData) ->
                if (currentTarget == target) {
                    newRecordeTargets[currentTarget] =
                        timeSpentData.copy(totalTime = timeSpentData.totalTime + range.span.timeSpan)
                } else {
                    newRecordeTargets[currentTarget] = timeSpentData
                }
            }
            newRecordeTargets
        }

        else -> {
            error("state is illegal")
        }
    }
}

/**
 * Closes the live interval at now and credits it to the current target.
 */
fun TimerState.Active.Execute.Executing.pause(): TimerState.Active.Execute.Paused {

    val newRecordedTargets = addExecutingTime(
        recordedTargets,
        target,
        DateTimeRange(
            currentTargetExecutingStartTime,
            dateTimeNow()
        )
    )

    return TimerState.Active.Execute.Paused(
            target,
            executionDesignatedLength,
            breakDesignatedLength,
            newRecordedTargets
    )
}

/**
 * Starts a new live interval at now; previously recorded time is carried over unchanged.
 */
fun TimerState.Active.Execute.Paused.resume(): TimerState.Active.Execute.Executing {
    return TimerState.Active.Execute.Executing(
            target,
            executionDesignatedLength,
            breakDesignatedLength,
            recordedTargets,
            dateTimeNow()
    )
}

/**
 * Only the target changes and the live interval keeps its start, so time run since
 * currentTargetExecutingStartTime is credited to newTarget once the interval is closed.
 */
fun TimerState.Active.Execute.Executing.editTarget(newTarget: ScheduledItemIdentifier): TimerState {
    return this.copy(target = newTarget)
}

/**
 * While Executing, the old target is credited up to the current instant and newTarget's interval
 * opens at that same instant, so no time is lost or counted twice. Paused and Break only relabel
 * the target, and Idle takes newTarget as its target.
 */
fun TimerState.switchTarget(newTarget: ScheduledItemIdentifier): TimerState {
    return when (this) {

        is TimerState.Active -> {
            // Read once so the closing and opening of intervals share one instant.
            val currentTime = dateTimeNow()
            when (this) {
                is TimerState.Active.Execute.Executing -> {
                    copy(
                        target = newTarget,
                        recordedTargets = addExecutingTime(
                            recordedTargets = recordedTargets,
                            target = target,
                            range = DateTimeRange(currentTargetExecutingStartTime, currentTime)
                        ),
                        currentTargetExecutingStartTime = currentTime
                    )
                }

                is TimerState.Active.Execute.Paused -> {
                    copy(target = newTarget)
                }

                is TimerState.Active.Break -> {
                    copy(target = newTarget)
                }
            }
        }

        is TimerState.Idle -> {
            copy(newTarget)
        }
    }
}

/**
 * Only the first interval of a session can be moved: Executing with an empty recordedTargets gets
 * newStartingTime as its live start. Any other state, or an Executing state with recorded time, is
 * returned as is.
 */
fun TimerState.editStartingTime(newStartingTime: DateTime): TimerState {
    return when (this) {

        is TimerState.Active -> {
            val currentTime = dateTimeNow()
            when (this) {
                is TimerState.Active.Execute.Executing -> {
                    if (recordedTargets.isEmpty())
                        copy(currentTargetExecutingStartTime = newStartingTime)
                    else
                        this
                }

                is TimerState.Active.Execute.Paused -> {
                    this
                }

                is TimerState.Active.Break -> this
            }

        }

        is TimerState.Idle -> this
    }
}

/**
 * For Executing, the result is the recorded map plus the live interval up to now, obtained by a
 * throwaway pause() that leaves the receiver unchanged; Break has no execution time and yields an
 * empty map.
 */
fun TimerState.Active.calculateTimerRecordedSession(): Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData> {
    return when (this) {
        is TimerState.Active.Execute.Executing -> {
            pause().recordedTargets
        }
        is TimerState.Active.Execute.Paused -> {
            recordedTargets
        }
        is TimerState.Active.Break -> {
            emptyMap()
        }
    }
}

/**
 * Recorded total for target plus, if Executing on that same target, the live interval; for example
 * 10 min recorded and a start 3 min ago give 13 min. A zero recorded total with no live interval,
 * or any non-Execute state, yields null.
 */
fun TimerState.timeSpentOfTarget(target: ScheduledItemIdentifier): TimeSpan?  {
    return if (this is TimerState.Active.Execute) {
        val timeSpentUntilNow = recordedTargets.get(target)?.totalTime ?: TimeSpan.ZERO
        val final = timeSpentUntilNow
        if (this is TimerState.Active.Execute.Executing) {
            if (this.target == target) {
                return final + (dateTimeNow() - this.currentTargetExecutingStartTime)
            }
        }
        if (final == TimeSpan.ZERO) {
            null
        } else {
            final
        }

    } else {
        null
    }
}

/**
 * Designated length minus every target's recorded total and the live interval, for example 25 − 15
 * − 4 = 6 min. The result goes negative once the limit is passed and is null when there is no
 * limit.
 */
val TimerState.Active.Execute.Executing.remainingExecutionTime: TimeSpan?
    get() {
        return executionDesignatedLength?.let {
            var timeSpendUntilNow = TimeSpan.ZERO
            recordedTargets.values.forEach {
                timeSpendUntilNow += it.totalTime
            }

            it - timeSpendUntilNow - (dateTimeNow() - currentTargetExecutingStartTime)
        }
    }

/**
 * Break end minus now; the result is negative once the break has run over.
 */
val TimerState.Active.Break.remainingBreakTime: TimeSpan?
    get() = breakDesignatedLength?.let {
        breakStartTime + it - dateTimeNow()
    }

/**
 * Paused never counts as exceeded, and neither does a phase without a designated length.
 */
val TimerState.Active.exceededDesignatedTime: Boolean
    get() {
        return when (this) {
            is TimerState.Active.Execute.Executing -> {
                executionDesignatedLength
                    ?.let { executedTime > it } ?: false
            }
            is TimerState.Active.Execute.Paused -> {
                false
            }
            is TimerState.Active.Break -> {
                breakDesignatedLength
                    ?.let { dateTimeNow() - breakStartTime > it } ?: false
            }
        }
    }

/**
 * Sums time across all targets of the session, not only the current one, and adds the live
 * interval when Executing.
 */
val TimerState.Active.Execute.executedTime: TimeSpan
    get() {
        var timeSpendUntilNow: TimeSpan = TimeSpan.ZERO
        recordedTargets.values.forEach {
            timeSpendUntilNow += it.totalTime
        }

        return when (this) {
            is TimerState.Active.Execute.Executing -> {
                timeSpendUntilNow + (dateTimeNow() - this.currentTargetExecutingStartTime)
            }
            is TimerState.Active.Execute.Paused -> {
                timeSpendUntilNow
            }

        }
    }

/**
 * Idle has no clock to show.
 */
val TimerState.displayingClockOrNull: TimeSpan?
    get() {
        return if (this is TimerState.Active) {
            displayingClock
        } else {
            null
        }
    }

/**
 * A phase with a designated length shows a countdown together with its exceeded flag, and one
 * without a length shows elapsed time. For example, Execute with a null execution length gives
 * Elapsed(executedTime).
 */
val TimerState.displayClockOrNull: DisplayClock?
    get() {
        val timeSpan = displayingClockOrNull ?: return null

        return if (this is TimerState.Active.Execute && executionDesignatedLength != null) {
            DisplayClock.Remaining(timeSpan, exceededDesignatedTime)
        } else if (this is TimerState.Active.Break && breakDesignatedLength != null) {
            DisplayClock.Remaining(timeSpan, exceededDesignatedTime)
        } else {
            DisplayClock.Elapsed(timeSpan)
        }
    }

/**
 * A countdown is clamped at zero: with a 25 min limit and 27 min executed it shows 0 while
 * exceededDesignatedTime reports true. Without a limit, Execute shows executedTime and Break shows
 * the time since breakStartTime.
 */
val TimerState.Active.displayingClock: TimeSpan
    get() {
        return when (this) {
            is TimerState.Active.Execute -> {
                val executedTime = executedTime
                executionDesignatedLength
                    ?.let {
                        (it - executedTime).let {
                            if (it < TimeSpan.ZERO) TimeSpan.ZERO else it
                        }
                    }
                    ?: executedTime
            }

            is TimerState.Active.Break -> {
                if (breakDesignatedLength == null) {
                    dateTimeNow() - breakStartTime
                } else {
                    (breakStartTime + breakDesignatedLength!! - dateTimeNow())
                        .let { if (it < TimeSpan.ZERO) TimeSpan.ZERO else it }
                }

            }
        }
    }

/**
 * A new session starts with empty recordedTargets and takes both lengths from preferences.
 */
fun TimerState.Idle.start(
        targetSession: ScheduledItemIdentifier,
        preferences: TimerPreferences,
        atTime: DateTime
): TimerState.Active.Execute.Executing {
    return TimerState.Active.Execute.Executing(
            target = targetSession,
            executionDesignatedLength = preferences.executionTime,
            breakDesignatedLength = preferences.breakTime,
            recordedTargets = emptyMap(),
            currentTargetExecutingStartTime = atTime
    )
}

/**
 * Leaving a break starts a fresh session: earlier recorded targets are not carried over and both
 * lengths come from preferences.
 */
fun TimerState.Active.Break.start(
        target: ScheduledItemIdentifier,
        preferences: TimerPreferences,
        atTime: DateTime
): TimerState.Active.Execute.Executing {
    return TimerState.Active.Execute.Executing(
            target = target,
            executionDesignatedLength = preferences.executionTime,
            breakDesignatedLength = preferences.breakTime,
            recordedTargets = emptyMap(),
            currentTargetExecutingStartTime = atTime
    )
}

/**
 * The atTime counterpart of stop(): the live interval is closed at atTime before returning to
 * Idle(null).
 */
fun TimerState.Active.stop(atTime: DateTime): TimerSessionFinalizedResult<TimerState> {
    val recordedSession = calculateTimerRecordedSession(atTime)
    return TimerSessionFinalizedResult(
            newState = TimerState.Idle(null),
            returnedRecordedSession = recordedSession
    )
}

/**
 * The atTime counterpart of calculateTimerRecordedSession(), closing the live interval at atTime
 * instead of now.
 */
fun TimerState.Active.calculateTimerRecordedSession(atTime: DateTime): Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData> {
    return when (this) {
        is TimerState.Active.Execute.Executing -> {
            pause(atTime).recordedTargets
        }
        is TimerState.Active.Execute.Paused -> {
            recordedTargets
        }
        is TimerState.Active.Break -> {
            emptyMap()
        }
    }
}

/**
 * Credits the live interval from currentTargetExecutingStartTime to atTime to the current target.
 */
fun TimerState.Active.Execute.Executing.pause(atTime: DateTime): TimerState.Active.Execute.Paused {
    val newRecordedTargets = addExecutingTime(
        recordedTargets,
        target,
        DateTimeRange(
            currentTargetExecutingStartTime,
            atTime
        )
    )

    return TimerState.Active.Execute.Paused(
            target,
            executionDesignatedLength,
            breakDesignatedLength,
            newRecordedTargets
    )


}

/**
 * The new live interval begins at atTime.
 */
fun TimerState.Active.Execute.Paused.resume(atTime: DateTime): TimerState.Active.Execute.Executing {
    return TimerState.Active.Execute.Executing(
            target,
            executionDesignatedLength,
            breakDesignatedLength,
            recordedTargets,
            atTime
    )
}

/**
 * Replays a remote timer action against this state at atTime. An action that does not fit the
 * current state leaves the state unchanged, and no recorded session is returned here, even for
 * Stop or Break.
 */
fun TimerState.applyAction(
        action: RemoteAction.NoneUI.Timer,
        atTime: DateTime,
        preferences: TimerPreferences
): TimerState {
    return when (action) {
        is RemoteAction.NoneUI.Timer.Start -> {
            // Start needs a target and applies only from Idle or Break, beginning a session at
            // atTime.
            if (action.target != null) {
                when (this) {
                    is TimerState.Idle -> start(action.target!!, preferences, atTime)
                    is TimerState.Active.Break -> start(action.target!!, preferences, atTime)
                    else -> this
                }
            } else {
                this
            }
        }

        is RemoteAction.NoneUI.Timer.Stop -> {
            // Any Active state goes straight to Idle(null).
            when (this) {
                is TimerState.Active -> TimerState.Idle(null)
                is TimerState.Idle -> this
            }
        }

        is RemoteAction.NoneUI.Timer.Pause -> {
            // An explicit pauseTime from the action takes precedence over atTime, so the interval
            // closes when the pause actually happened.
            val pauseTime = action.pauseTime ?: atTime
            when (this) {
                is TimerState.Active.Execute.Executing -> pause(pauseTime)
                else -> this
            }
        }

        is RemoteAction.NoneUI.Timer.Resume -> {
            // Only a Paused state can resume, opening its interval at atTime.
            when (this) {
                is TimerState.Active.Execute.Paused -> resume(atTime)
                else -> this
            }
        }

        is RemoteAction.NoneUI.Timer.Break -> {
            // Any Execute state, paused or running, enters a Break that starts at action.breakTime
            // when given and at atTime otherwise. The break length comes from preferences, while
            // the execution length is kept from the current state.
            when (this) {
                is TimerState.Active.Execute -> {
                    val breakTime = action.breakTime ?: atTime

                    TimerState.Active.Break(
                            target = target,
                            executionDesignatedLength = executionDesignatedLength,
                            breakDesignatedLength = preferences.breakTime,
                            breakStartTime = breakTime
                    )
                }
                else -> this
            }
        }

        is RemoteAction.NoneUI.Timer.Add10MoreMinute -> this
    }
}
