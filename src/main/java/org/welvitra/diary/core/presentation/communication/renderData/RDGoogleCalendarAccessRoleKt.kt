/*
 * Maps a GoogleCalendarAccessRole to its render-data role by checking its runtime type.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.GoogleCalendarAccessRole

/**
 * Each branch tests one subtype with is and returns the RDGoogleCalendarAccessRole singleton of
 * the same name.
 */
fun GoogleCalendarAccessRole.toRD() = when (this) {
    is GoogleCalendarAccessRole.FreeBusyReader -> RDGoogleCalendarAccessRole.FreeBusyReader
    is GoogleCalendarAccessRole.Reader -> RDGoogleCalendarAccessRole.Reader
    is GoogleCalendarAccessRole.Writer -> RDGoogleCalendarAccessRole.Writer
    is GoogleCalendarAccessRole.Owner -> RDGoogleCalendarAccessRole.Owner
}
