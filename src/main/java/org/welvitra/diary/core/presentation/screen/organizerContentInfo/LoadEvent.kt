/*
 * Declares a stateless serializable event that asks for content info to load.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import kotlinx.serialization.Serializable

@Serializable
object LoadEvent : OrganizerContentInfoEvent()
