/*
 * Nullable timer durations for execution and break.
 */
package entity.support

import com.soywiz.klock.minutes
import com.soywiz.klock.TimeSpan

data class TimerPreferences(
    val executionTime: TimeSpan?,
    val breakTime: TimeSpan?
) {
    companion object {
        /**
         * Defaults to 50 minutes of execution and 10 minutes of break.
         */
        fun defaultValue() = TimerPreferences(
            executionTime = 50.minutes,
            breakTime = 10.minutes
        )
    }
}
