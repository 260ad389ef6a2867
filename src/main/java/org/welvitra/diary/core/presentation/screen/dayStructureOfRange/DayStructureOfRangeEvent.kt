/*
 * Sealed root of every event this screen's coordinator and composer handle.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import org.welvitra.diary.core.component.architecture.Event

sealed class DayStructureOfRangeEvent: Event()
