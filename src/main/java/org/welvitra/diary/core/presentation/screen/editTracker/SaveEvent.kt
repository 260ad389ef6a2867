/*
 * Serializable EditTrackerEvent that carries one TrackerDataSerializable plus two Boolean flags,
 * notifyDatabaseChanged and doneEditing, for whoever handles the event.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import kotlinx.serialization.Serializable
import serializable.TrackerDataSerializable

@Serializable
data class SaveEvent(val data: TrackerDataSerializable,
                     val notifyDatabaseChanged: Boolean,
                     val doneEditing: Boolean): EditTrackerEvent()
