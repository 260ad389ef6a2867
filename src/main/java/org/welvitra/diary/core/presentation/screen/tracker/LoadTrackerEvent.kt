/*
 * Marks a request to load the tracker itself.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import kotlinx.serialization.Serializable

@Serializable
object LoadTrackerEvent : TrackerEvent()
