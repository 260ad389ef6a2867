/*
 * Serializable edit-date-scheduler event whose only payload is a list of ItemSerializable entries.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class FindAndAddLabelsAndPlaceEvent(
    val detailItems: List<ItemSerializable>
) : EditDateSchedulerEvent()
