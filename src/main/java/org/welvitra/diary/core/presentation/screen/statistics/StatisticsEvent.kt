/*
 * Sealed root of all statistics screen events, each an Event subtype.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import org.welvitra.diary.core.component.architecture.Event

sealed class StatisticsEvent: Event()
