/*
 * Singleton serializable event asking the tracking record screen to delete its record.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent : TrackingRecordEvent()
