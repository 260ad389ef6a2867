/*
 * Encodes a response status as its ordinal, the inverse of fromIntValue.
 */
package entity.support.dateScheduler

val EventAttendeeResponseStatus.intValue: Int get() = ordinal
