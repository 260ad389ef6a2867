package entity.support

import com.soywiz.klock.TimeSpan

data class TimerPreferences(
    val executionTime: TimeSpan?,
    val breakTime: TimeSpan?
) {
    companion object {
        /**
         * Defaults to 50 minutes of execution followed by 10 minutes of break.
         */
        fun defaultValue() = TimerPreferences(
            executionTime = TimeSpan.fromMinutes(50),
            breakTime = TimeSpan.fromMinutes(10)
        )
    }
}
