/*
 * Describes a KPI completion for rendering: either a valid reading of one of five kinds, each
 * carrying a percentage, or one of two errors that carry no data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDKPICompletion{
    sealed class Valid(open val percentage: RDPercentage?): RDKPICompletion(){
        data class Value(val value: Double, val target: Double?, val unit: String, override val percentage: RDPercentage?): Valid(percentage)
        data class Count(val value: Int, val target: Int?, override val percentage: RDPercentage?): Valid(percentage)
        /**
         * Unlike the other kinds, a checkbox's percentage is non-nullable.
         */
        data class Checkbox(val value: Boolean, override val percentage: RDPercentage): Valid(percentage)
        data class TimeSpan(val value: RDTimeSpan, val target: RDTimeSpan?, override val percentage: RDPercentage?): Valid(percentage)
        /**
         * The value and target are held as indices, and the target may be absent.
         */
        data class Selection(val valueIndex: Int, val targetIndex: Int?, override val percentage: RDPercentage?): Valid(percentage)
    }
    sealed class Error: RDKPICompletion(){
        object InvalidKPIInfo : Error()
        object NeedStartingDate: Error()
    }
}
