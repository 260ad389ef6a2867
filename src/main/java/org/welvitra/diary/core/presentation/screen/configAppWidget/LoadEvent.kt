/*
 * A serializable configuration-screen event that carries a widget identifier in serialized form.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import kotlinx.serialization.Serializable
import serializable.WidgetIdentifierSerializable

@Serializable
data class LoadEvent(
    val id: WidgetIdentifierSerializable
): ConfigAppWidgetEvent()
