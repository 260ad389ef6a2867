/*
 * Goal repeat kinds for rendering; only Weekly carries data, its week-start day.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDGoalRepeat {

    data class Weekly(val weekStart: RDWeekDay): RDGoalRepeat()

    object Monthly: RDGoalRepeat()

    object Yearly: RDGoalRepeat()
}
