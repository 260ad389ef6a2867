/*
 * Sealed root of the screen's events, so each `when` over them is exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

import org.welvitra.diary.appcore.architecture.Event

sealed class StatisticsEvent: Event()
