/*
 * Converts a response status into its serializable wrapper by storing the status's intValue code.
 */
package serializable

import entity.support.dateScheduler.EventAttendeeResponseStatus
import entity.support.dateScheduler.intValue

fun EventAttendeeResponseStatus.toSerializable(): EventAttendeeResponseStatusSerializable {
    return EventAttendeeResponseStatusSerializable(intValue)
}
