/*
 * Declares LoadEvent, a serializable DaysOfThemeEvent singleton carrying no data.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import kotlinx.serialization.Serializable

@Serializable
object LoadEvent: DaysOfThemeEvent()
