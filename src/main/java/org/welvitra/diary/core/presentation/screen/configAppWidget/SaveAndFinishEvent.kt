/*
 * Serializable singleton ConfigAppWidgetEvent with no payload; as a data object, its toString
 * prints its name.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import kotlinx.serialization.Serializable

@Serializable
data object SaveAndFinishEvent: ConfigAppWidgetEvent()
