/*
 * Converts a TimerRecordedSession into serializable form: an execute session becomes tag 0 with
 * its range and per-target data, and a break session becomes tag 1 with only its range.
 */
package serializable

import entity.support.TimerRecordedSession

fun TimerRecordedSession.toSerializable(): TimerRecordedSessionSerializable {
    return when(this) {
        is TimerRecordedSession.Execute -> {
            TimerRecordedSessionSerializable(
                0,
                range.toSerializable(),
                targets.entries.associate { (target, data) ->
                    target.toSerializable() to data.toSerializable()
                }
            )
        }
        is TimerRecordedSession.Break -> TimerRecordedSessionSerializable(1, range.toSerializable())
    }
}
