/*
 * Serializable singleton HighlightViewEvent with no payload, so every dispatch is identical.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import kotlinx.serialization.Serializable

@Serializable
object LoadOrCreateEvent : HighlightViewEvent()
