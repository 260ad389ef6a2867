/*
 * Serializable singleton event with no fields, so every reference is one shared object.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable

@Serializable
object StopSelectionEvent : NewTimelineEvent()
