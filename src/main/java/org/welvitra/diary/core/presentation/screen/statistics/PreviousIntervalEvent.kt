/*
 * Has no fields; as an object it compares equal only to itself.
 */
package org.welvitra.diary.core.presentation.screen.statistics

object PreviousIntervalEvent : StatisticsEvent()
