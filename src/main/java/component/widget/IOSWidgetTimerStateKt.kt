/*
 * Converts a timer state into the widget snapshot, taking the current time once so the widget can
 * later shift the stored minutes forward. Execute and Break states each give a snapshot, and any
 * other state gives null. getDisplayingClockAcceptNegative supplies the stored span: the remaining
 * time when a designated length exists, and the elapsed time otherwise.
 */
@file:JvmName("IOSWidgetTimerStateKt")

package component.widget

import com.soywiz.klock.TimeSpan
import entity.support.TimerState
import entity.support.executedTime
import org.welvitra.diary.core.extensionFunction.dateTimeNow

fun TimerState.toIOSWidgetTimerState() : IOSWidgetTimerState? {
    // Stored as the snapshot's dateTime, the moment the later minutesLeft and minutesPassed
    // calculations count from.
    val nowDateTime = dateTimeNow()
    return when (this) {
        is TimerState.Active.Execute -> {
            IOSWidgetTimerState(
                    target = target,
                    dateTime = nowDateTime,
                    originalMinutesLeft = executionDesignatedLength?.let { this.getDisplayingClockAcceptNegative().minutes },
                    originalMinutesPassed = if (executionDesignatedLength == null) this.getDisplayingClockAcceptNegative().minutes else null,
                    isExecuting = true,
                    isBreaking = false,
                    isPausing = this is TimerState.Active.Execute.Paused
            )
        }
        is TimerState.Active.Break -> {
            IOSWidgetTimerState(
                    target = target,
                    dateTime = nowDateTime,
                    originalMinutesLeft = breakDesignatedLength?.let { this.getDisplayingClockAcceptNegative().minutes },
                    originalMinutesPassed = if (breakDesignatedLength == null) this.getDisplayingClockAcceptNegative().minutes else null,
                    isExecuting = false,
                    isBreaking = true,
                    isPausing = false
            )
        }
        else -> null
    }
}

// Remaining time when a designated length is set (may go negative), otherwise the elapsed time.
fun TimerState.Active.getDisplayingClockAcceptNegative(): TimeSpan{
    return when (this) {
        is TimerState.Active.Execute -> {
            val executedTime = this.executedTime
            val designatedLength = this.executionDesignatedLength
            if (designatedLength == null) executedTime
            else designatedLength - executedTime
        }
        is TimerState.Active.Break -> {
            // With a start of 10:00, a length of 15 minutes and a current time of 10:20, the
            // result is negative five minutes.
            if (this.breakDesignatedLength == null) dateTimeNow() - this.breakStartTime
            else (this.breakStartTime + this.breakDesignatedLength) - dateTimeNow()
        }
    }
}
