/*
 * Sealed, so the composer's when must cover every event.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import org.welvitra.diary.core.component.architecture.Event

sealed class DaysOfThemeEvent: Event()
