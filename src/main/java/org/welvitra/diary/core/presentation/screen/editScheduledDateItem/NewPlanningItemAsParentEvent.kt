/*
 * A serializable editing event that carries a single NewItemInfoSerializable value, so
 * kotlinx.serialization can encode and decode it.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.NewItemInfoSerializable

@Serializable
data class NewPlanningItemAsParentEvent(val newItemInfo: NewItemInfoSerializable) : EditScheduledDateItemEvent()
