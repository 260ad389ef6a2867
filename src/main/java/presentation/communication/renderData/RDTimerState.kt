/*
 * Models a timer for rendering as a serializable sealed hierarchy with an idle state, paused or
 * executing work, and a break. It also converts the domain TimerState into that hierarchy and
 * derives clocks and limits from it. Executed time is the sum of the recorded per-target totals
 * plus, while executing, the span since currentTargetExecutingStartTime. That time becomes a clock
 * that counts down against a designated length or counts up without one. withDisplayingClock
 * stores a clock snapshot and exceeded flag in a copy, which displayClockOrNull and
 * displayingClockOrNull later read back without recomputing.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.component.parse
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import entity.support.TimerState
import entity.support.displayingClock
import entity.support.exceededDesignatedTime
import entity.support.timer.DisplayClock
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.dateTimeNow

@Serializable
sealed class RDTimerState {
    /**
     * The type is nullable, yet toRD fills it without a safe call for both execute states; only
     * Idle and Break pass through a possibly null target.
     */
    abstract val target: RDScheduledItemIdentifier?

    @Serializable
    data class Idle(
            override val target: RDScheduledItemIdentifier?
    ): RDTimerState()

    @Serializable
    sealed class Active: RDTimerState() {
        abstract val executionDesignatedLength: RDTimeSpan?
        abstract val breakDesignatedLength: RDTimeSpan?
        abstract val exceededDesignatedTime: Boolean
        // This is a stored snapshot, not a live value; it changes only when a new copy is made,
        // for example through withDisplayingClock.
        abstract val displayingClock: RDTimeSpan

        @Serializable
        sealed class Execute: Active() {

            /**
             * Holds the time already spent per target; summing every totalTime gives the completed
             * part of the executed time.
             */
            abstract val recordedTargets: Map<RDScheduledItemIdentifier, RDTimerSessionTargetTimeSpentData>

            @Serializable
            data class Paused(override val target: RDScheduledItemIdentifier?,
                              override val executionDesignatedLength: RDTimeSpan?,
                              override val breakDesignatedLength: RDTimeSpan?,
                              override val exceededDesignatedTime: Boolean,
                              override val recordedTargets: Map<RDScheduledItemIdentifier, RDTimerSessionTargetTimeSpentData>,
                              override val displayingClock: RDTimeSpan
            ): Execute()

            /**
             * The running span of the current target is not in recordedTargets; it is measured
             * from currentTargetExecutingStartTime up to the query time.
             */
            @Serializable
            data class Executing(override val target: RDScheduledItemIdentifier?,
                                 override val executionDesignatedLength: RDTimeSpan?,
                                 override val breakDesignatedLength: RDTimeSpan?,
                                 override val recordedTargets: Map<RDScheduledItemIdentifier, RDTimerSessionTargetTimeSpentData>,
                                 override val exceededDesignatedTime: Boolean,
                                 override val displayingClock: RDTimeSpan,
                                 val currentTargetExecutingStartTime: RDDateTime
            ): Execute()
        }

        // breakStartTime anchors both the break countdown and the overrun check.
        @Serializable
        data class Break(override val target: RDScheduledItemIdentifier?,
                         override val executionDesignatedLength: RDTimeSpan?,
                         override val breakDesignatedLength: RDTimeSpan?,
                         override val exceededDesignatedTime: Boolean,
                         override val displayingClock: RDTimeSpan,
                         val breakStartTime: RDDateTime
        ): Active()
    }

    companion object {

        /**
         * Must use the same JSON_RD configuration as stringify so that a round trip restores the
         * same subtype.
         */
        fun parse(jsonString: String): RDTimerState {
            return parse(JSON_RD, serializer(), jsonString)
        }
    }
}

/**
 * Example: recorded totals of 10 and 5 minutes give 15 minutes while Paused; if Executing since
 * 12:00 and queried at 12:03, the result is 18 minutes.
 */
fun RDTimerState.Active.Execute.getExecutedTimeAt(at: DateTime = dateTimeNow()): TimeSpan {
    val completedTime = recordedTargets.values.fold(TimeSpan(0.0)) { sum, data -> sum + data.totalTime.toCore() }
    return when (val rd = this) {
        is RDTimerState.Active.Execute.Paused -> {
            completedTime
        }
        is RDTimerState.Active.Execute.Executing -> {
            completedTime + (at - rd.currentTargetExecutingStartTime.toCore())
        }
    }
}

/**
 * For Paused this returns false whatever the stored flag says, and a missing designated length
 * also yields false.
 */
fun RDTimerState.Active.isExceededDesignatedTimeAt(at: DateTime): Boolean {
    return when (val rd = this) {
        is RDTimerState.Active.Execute.Executing -> {
            val designatedLength = rd.executionDesignatedLength ?: return false
            rd.getExecutedTimeAt(at) >= designatedLength.toCore()
        }
        is RDTimerState.Active.Execute.Paused -> {
            false
        }
        is RDTimerState.Active.Break -> {
            val designatedLength = rd.breakDesignatedLength ?: return false
            // Example: a break started at 12:00 with a 5-minute length counts as exceeded from
            // 12:05 on, since the test is >=.
            at - rd.breakStartTime.toCore() >= designatedLength.toCore()
        }
    }
}

// Counts down to zero when a designated length is set, otherwise counts up.
fun RDTimerState.Active.getDisplayingClockAt(at: DateTime = dateTimeNow()): TimeSpan {
    // Example: with a 25-minute length and 18 minutes executed, the clock shows 7 minutes; at 30
    // minutes executed it clamps to zero. A break without a length, started at 12:00 and queried
    // at 12:07, shows 7 minutes elapsed.
    return when (val rds = this) {
        is RDTimerState.Active.Execute -> {
            val executedTime = rds.getExecutedTimeAt(at)
            rds.executionDesignatedLength?.toCore()?.let {
                (it - executedTime).coerceAtLeast(TimeSpan.ZERO)
            } ?: executedTime
        }
        is RDTimerState.Active.Break -> {
            rds.breakDesignatedLength?.toCore()?.let {
                val desiredEndTime = rds.breakStartTime.toCore() + it
                (desiredEndTime - at).coerceAtLeast(TimeSpan.ZERO)
            } ?: (at - rds.breakStartTime.toCore())
        }
    }
}

/**
 * Remaining versus Elapsed follows whether a designated length exists. The exceeded flag comes
 * from the stored field rather than from `at`, so it only matches `at` if withDisplayingClock
 * refreshed it for that time.
 */
fun RDTimerState.Active.getDisplayingClockAt1(at: DateTime = dateTimeNow()): DisplayClock {
    val elapsedTime = getDisplayingClockAt(at)
    return when (val rds = this) {
        is RDTimerState.Active.Execute -> {
            rds.executionDesignatedLength?.let {
                DisplayClock.Remaining(elapsedTime, rds.exceededDesignatedTime)
            } ?: DisplayClock.Elapsed(elapsedTime)
        }
        is RDTimerState.Active.Break -> {
            rds.breakDesignatedLength?.let {
                DisplayClock.Remaining(elapsedTime, rds.exceededDesignatedTime)
            } ?: DisplayClock.Elapsed(elapsedTime)
        }
    }
}

/**
 * The clock value comes from the caller, while the exceeded flag is recomputed at `at`. Each
 * concrete data class needs its own copy call, which is why the branches repeat.
 */
fun RDTimerState.Active.withDisplayingClock(displayingClock: TimeSpan, at: DateTime = dateTimeNow()): RDTimerState.Active {
    return when (val rd = this) {
        is RDTimerState.Active.Break -> {
            rd.copy(exceededDesignatedTime = isExceededDesignatedTimeAt(at), displayingClock = displayingClock.toRD())
        }
        is RDTimerState.Active.Execute -> {
            when (rd) {
                is RDTimerState.Active.Execute.Executing -> {
                    rd.copy(exceededDesignatedTime = isExceededDesignatedTimeAt(at), displayingClock = displayingClock.toRD())
                }
                is RDTimerState.Active.Execute.Paused -> {
                    rd.copy(exceededDesignatedTime = isExceededDesignatedTimeAt(at), displayingClock = displayingClock.toRD())
                }
            }
        }
    }
}

/**
 * Same sum as getExecutedTimeAt, but it reads dateTimeNow() on each access, so two reads can
 * differ while Executing.
 */
val RDTimerState.Active.Execute.executedTime: TimeSpan
    get() {
        return when (this) {
            is RDTimerState.Active.Execute.Executing -> {
                val finishedTargetsTimeSum = recordedTargets.values.fold(TimeSpan(0.0)) { sum, data -> sum + data.totalTime.toCore() }
                val currentTargetTime = dateTimeNow() - currentTargetExecutingStartTime.toCore()
                finishedTargetsTimeSum + currentTargetTime
            }
            is RDTimerState.Active.Execute.Paused -> {
                recordedTargets.values.fold(TimeSpan(0.0)) { sum, data -> sum + data.totalTime.toCore() }
            }
        }
    }

/**
 * The result is not clamped, so it turns negative once the break runs past its length; it is null
 * when no length is set.
 */
val RDTimerState.Active.Break.remainingBreakTime: TimeSpan?
    get() {
        return breakDesignatedLength?.let {
            breakStartTime.toCore() + it.toCore() - dateTimeNow()
        }
    }

/**
 * Designated length minus finished and running time, left unclamped, so an overrun gives a
 * negative span; it is null without a designated length.
 */
val RDTimerState.Active.Execute.Executing.remainingExecutionTime: TimeSpan?
    get() {
        return executionDesignatedLength?.let {
            val designatedLength = it.toCore()
            val finishedTargetsTimeSum = recordedTargets.values.fold(TimeSpan(0.0)) { sum, data -> sum + data.totalTime.toCore() }
            val currentTargetTime = dateTimeNow() - currentTargetExecutingStartTime.toCore()
            designatedLength - finishedTargetsTimeSum - currentTargetTime
        }
    }

/**
 * Returns null for Idle. For an active state, a present designated length for the current phase
 * selects Remaining with the stored exceeded flag, and otherwise Elapsed is used. Nothing is
 * recomputed from the current time.
 */
val RDTimerState.displayClockOrNull: DisplayClock?
    get() {
        return displayingClockOrNull?.let { clock ->
            when {
                this is RDTimerState.Active.Execute && executionDesignatedLength != null -> {
                    DisplayClock.Remaining(clock, exceededDesignatedTime)
                }
                this is RDTimerState.Active.Break && breakDesignatedLength != null -> {
                    DisplayClock.Remaining(clock, exceededDesignatedTime)
                }
                else -> {
                    DisplayClock.Elapsed(clock)
                }
            }
        }
    }

/**
 * Returns the stored snapshot for any active state, and null only for Idle.
 */
val RDTimerState.displayingClockOrNull: TimeSpan?
    get() {
        return when (val rd = this) {
            is RDTimerState.Idle -> {
                null
            }
            is RDTimerState.Active -> {
                rd.displayingClock.toCore()
            }
        }
    }

/**
 * Counterpart of RDTimerState.parse; both share JSON_RD.
 */
fun RDTimerState.stringify():String {
    return stringify(JSON_RD, RDTimerState.serializer(), this)
}

/**
 * Maps each domain state to the matching render state field by field. For recordedTargets, if two
 * domain keys convert to equal render keys, mapKeys keeps the later entry's value.
 */
fun TimerState.toRD(): RDTimerState {
    return when (val timerState = this) {
        is TimerState.Idle -> {
            RDTimerState.Idle(timerState.target?.toRD())
        }
        is TimerState.Active.Execute -> {
            when (timerState) {
                is TimerState.Active.Execute.Executing -> {
                    RDTimerState.Active.Execute.Executing(
                            target = timerState.target.toRD(),
                            executionDesignatedLength = timerState.executionDesignatedLength?.toRD(),
                            breakDesignatedLength = timerState.breakDesignatedLength?.toRD(),
                            recordedTargets = timerState.recordedTargets.mapKeys { it.key.toRD() }.mapValues { it.value.toRD() },
                            exceededDesignatedTime = timerState.exceededDesignatedTime,
                            displayingClock = timerState.displayingClock.toRD(),
                            currentTargetExecutingStartTime = timerState.currentTargetExecutingStartTime.toRD()
                    )
                }
                is TimerState.Active.Execute.Paused -> {
                    RDTimerState.Active.Execute.Paused(
                            target = timerState.target.toRD(),
                            executionDesignatedLength = timerState.executionDesignatedLength?.toRD(),
                            breakDesignatedLength = timerState.breakDesignatedLength?.toRD(),
                            recordedTargets = timerState.recordedTargets.mapKeys { it.key.toRD() }.mapValues { it.value.toRD() },
                            exceededDesignatedTime = timerState.exceededDesignatedTime,
                            displayingClock = timerState.displayingClock.toRD()
                    )
                }
            }
        }
        is TimerState.Active.Break -> {
            RDTimerState.Active.Break(
                    target = timerState.target?.toRD(),
                    executionDesignatedLength = timerState.executionDesignatedLength?.toRD(),
                    breakDesignatedLength = timerState.breakDesignatedLength?.toRD(),
                    exceededDesignatedTime = timerState.exceededDesignatedTime,
                    displayingClock = timerState.displayingClock.toRD(),
                    breakStartTime = timerState.breakStartTime.toRD()
            )
        }
    }
}
