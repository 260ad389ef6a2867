/*
 * Serializable ConfigAppWidgetEvent subtype whose only payload is one AppWidgetSerializable
 * config.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import kotlinx.serialization.Serializable
import serializable.AppWidgetSerializable

@Serializable
data class RefreshUIEvent(
    val config: AppWidgetSerializable
): ConfigAppWidgetEvent()
