/*
 * A single serializable, stateless event that asks for the tracking record to load.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import kotlinx.serialization.Serializable

@Serializable
object LoadTrackingRecordEvent: ViewTrackingRecordEvent ()
