/*
 * Argument-free event that the composer maps to the previous interval's statistics.
 */
package org.welvitra.diary.screen.statistics

object PreviousIntervalEvent: StatisticsEvent()
