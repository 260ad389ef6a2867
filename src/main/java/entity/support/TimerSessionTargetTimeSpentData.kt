/*
 * Start time and total time spent on one timer target.
 */
package entity.support

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

data class TimerSessionTargetTimeSpentData(
    val startedTime: DateTime,
    val totalTime: TimeSpan
)
