/*
 * Singleton statistics event without payload, one instance reused for every dispatch.
 */
package org.welvitra.diary.core.presentation.screen.statistics

object PreviousRangeEvent: StatisticsEvent()
