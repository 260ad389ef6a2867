/*
 * Serializable app event with no fields, so one singleton instance serves every dispatch.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
object MarkWhiteboardAdaptiveExplanationShownEvent : AppEvent()
