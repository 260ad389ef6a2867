/*
 * Four singleton cases that stand for calendar access roles in render data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDGoogleCalendarAccessRole {
    object Reader: RDGoogleCalendarAccessRole()
    object FreeBusyReader: RDGoogleCalendarAccessRole()
    object Writer: RDGoogleCalendarAccessRole()
    object Owner: RDGoogleCalendarAccessRole()
}
