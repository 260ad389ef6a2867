/*
 * Serializable UserEvent whose only payload is a single app widget configuration.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.AppWidgetSerializable

@Serializable
data class SaveDefaultWidgetConfigEvent(
    val widget: AppWidgetSerializable,
) : UserEvent()
