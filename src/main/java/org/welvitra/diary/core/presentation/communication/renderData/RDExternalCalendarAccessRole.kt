/*
 * Closed set of external calendar access roles for the UI layer; each role is a singleton, so one
 * role compares equal only to itself.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDExternalCalendarAccessRole {
    object FreeBusyReader: RDExternalCalendarAccessRole()
    object Owner: RDExternalCalendarAccessRole()
    object Reader: RDExternalCalendarAccessRole()
    object Writer: RDExternalCalendarAccessRole()

}
