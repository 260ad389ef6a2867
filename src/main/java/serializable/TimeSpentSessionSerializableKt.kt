/*
 * Encodes a session's start through noTzMillis and its span in whole milliseconds.
 */
package serializable

import entity.support.TimeSpentSession
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun TimeSpentSession.toSerializable(): TimeSpentSessionSerializable =
        TimeSpentSessionSerializable(start.noTzMillis, span.toSerializable())
