/*
 * Serializable event asking the month planner to load one month's plan.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import kotlinx.serialization.Serializable
import serializable.DateTimeMonthSerializable

@Serializable
data class LoadEvent(val month: DateTimeMonthSerializable): MonthPlannerEvent()
