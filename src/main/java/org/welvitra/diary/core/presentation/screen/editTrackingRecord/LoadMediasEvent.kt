/*
 * Serializable edit-tracking-record event carrying one item, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadMediasEvent(
        val trackingRecord: ItemSerializable?
): EditTrackingRecordEvent()
