/*
 * Pairs a start time with a time span, the two values of one session.
 */
package entity.support

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

data class TimeSpentSession(val start: DateTime, val span: TimeSpan)
