/*
 * Asks the statistics screen to advance to the following interval.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

object NextIntervalEvent: StatisticsEvent()
