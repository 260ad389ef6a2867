/*
 * Converts an external calendar access role into its render-data singleton, with one branch per
 * role and no else fallback.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.ExternalCalendarAccessRole

fun ExternalCalendarAccessRole.toRD(): RDExternalCalendarAccessRole {
    // Each branch returns the shared object rather than a new instance, so callers can use == or
    // match by type.
    return when(this) {
        is ExternalCalendarAccessRole.FreeBusyReader -> RDExternalCalendarAccessRole.FreeBusyReader
        is ExternalCalendarAccessRole.Owner -> RDExternalCalendarAccessRole.Owner
        is ExternalCalendarAccessRole.Reader -> RDExternalCalendarAccessRole.Reader
        is ExternalCalendarAccessRole.Writer -> RDExternalCalendarAccessRole.Writer
    }
}
