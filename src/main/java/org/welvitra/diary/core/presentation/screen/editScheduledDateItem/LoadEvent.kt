/*
 * A serializable edit-scheduled-date-item event that carries only a child entity id.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.ChildEntityIdSerializable

@Serializable
data class LoadEvent(val id: ChildEntityIdSerializable) : EditScheduledDateItemEvent()
