/*
 * A serializable user event carrying the widget it refers to, in serializable form.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.AppWidgetSerializable

@Serializable
data class AddWidgetIfNotYetEvent (val widget: AppWidgetSerializable): UserEvent()
