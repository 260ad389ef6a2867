/*
 * Stateless serializable event that makes the composer delete the tracker being edited.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent: EditTrackerEvent()
