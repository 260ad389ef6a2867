/*
 * Asks the statistics screen to step back to the preceding interval.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

object PreviousIntervalEvent: StatisticsEvent()
