/*
 * Singleton serializable event asking the tracking record screen to load its record.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import kotlinx.serialization.Serializable

@Serializable
object LoadEvent : TrackingRecordEvent()
