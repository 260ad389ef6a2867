/*
 * A serializable user event that carries a single widget to add.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.AppWidgetSerializable

@Serializable
data class AddNewWidgetEvent(val widget: AppWidgetSerializable): UserEvent()
