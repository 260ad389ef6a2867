/*
 * Serializable user event carrying theme names, a list of serializable dates and a separate
 * addToExcludedThemes list of names.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class SetThemesForDateQuickEvent(
    val themes: List<String>,
    val dates: List<DateTimeDateSerializable>,
    val addToExcludedThemes: List<String>,
) : UserEvent()
