/*
 * Sealed base type for this screen's events, so composers can match them in a when.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import org.welvitra.diary.core.component.architecture.Event

sealed class DayBlockSetupEvent : Event()
