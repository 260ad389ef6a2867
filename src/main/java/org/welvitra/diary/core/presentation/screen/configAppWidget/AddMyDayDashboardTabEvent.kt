/*
 * Serializable widget-config event; its copyFrom field must itself be a serializable type.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import kotlinx.serialization.Serializable
import serializable.EmbeddingParentSerializable

@Serializable
data class AddMyDayDashboardTabEvent(
    val copyFrom: EmbeddingParentSerializable
) : ConfigAppWidgetEvent()
