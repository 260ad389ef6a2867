/*
 * UI-facing mirror of a KPI's completion state: either a valid reading with an optional
 * percentage, or one of two data-free error states. The sealed nesting lets callers exhaustively
 * switch on kind.
 */
package entity.support.ui

import data.Percentage
import value.MeasureUnit

sealed class UIKPICompletion {
    sealed class Valid(open val percentage: Percentage?) : UIKPICompletion() {
        data class Value(val value: Double, val target: Double?, val unit: MeasureUnit,
                         override val percentage: Percentage?) : Valid(percentage)
        data class Count(val value: Int, val target: Int?, override val percentage: Percentage?): Valid(percentage)
        data class Selection(val valueIndex: Int, val targetIndex: Int?, override val percentage: Percentage?) : Valid(percentage)
        /**
         * The percentage here is derived rather than passed: true gives one hundred percent and
         * false gives zero, so it is never null.
         */
        data class Checkbox(val value: Boolean): Valid(if (value) Percentage.oneHundred() else Percentage.zero())
        data class TimeSpan(val value: com.soywiz.klock.TimeSpan, val target: com.soywiz.klock.TimeSpan?,
                            override val percentage: Percentage?) : Valid(percentage)
    }
    /**
     * Errors carry no values and no percentage, so progress averaging can only draw on Valid
     * cases.
     */
    sealed class Error : UIKPICompletion() {
        object NeedStartingDate : Error()
        object InvalidKPIInfo : Error()
    }
}
