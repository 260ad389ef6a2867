/*
 * Derives a session's end by adding its span to its start time.
 */
package entity.support

import com.soywiz.klock.DateTime

val TimeSpentSession.looselyCalculatedEnd: DateTime get() = start + span
