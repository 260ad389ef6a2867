/*
 * Immutable settings for a day planner view: the shown date, an all-day minimize flag and a list
 * of minimized block strings.
 */
package presentation.planner

import org.welvitra.diary.core.component.DateTimeDate

data class TodayPlannerViewConfig(val date: DateTimeDate,
                                  val minimizeAllDay: Boolean,
                                  val minimizedBlocks: List<String>)
