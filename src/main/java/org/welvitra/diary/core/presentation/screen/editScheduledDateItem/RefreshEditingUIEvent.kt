/*
 * Wraps one ScheduledDateItemDataSerializable value as a kind of EditScheduledDateItemEvent.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemDataSerializable

/**
 * This event is encoded through its data property, so that property's type must be serializable
 * too.
 */
@Serializable
data class RefreshEditingUIEvent(val data: ScheduledDateItemDataSerializable): EditScheduledDateItemEvent()
