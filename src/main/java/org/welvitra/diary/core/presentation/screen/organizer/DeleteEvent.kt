/*
 * Payload-free, serializable singleton in the organizer event hierarchy.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent : OrganizerEvent()
