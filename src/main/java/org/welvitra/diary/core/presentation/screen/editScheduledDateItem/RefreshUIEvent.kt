/*
 * Serializable edit-screen event that carries scheduled date item data in its serializable form.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemDataSerializable

@Serializable
data class RefreshUIEvent(val data: ScheduledDateItemDataSerializable): EditScheduledDateItemEvent()
