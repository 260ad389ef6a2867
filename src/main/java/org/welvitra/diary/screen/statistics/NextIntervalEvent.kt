/*
 * Argument-free event that the composer maps to the next interval's statistics.
 */
package org.welvitra.diary.screen.statistics

object NextIntervalEvent: StatisticsEvent()
