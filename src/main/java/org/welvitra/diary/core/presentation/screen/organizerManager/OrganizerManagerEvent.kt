/*
 * Sealed root for the events handled by the organizer manager screen.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import org.welvitra.diary.core.component.architecture.Event

sealed class OrganizerManagerEvent : Event() {

}
