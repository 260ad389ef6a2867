/*
 * Represents the outcome of evaluating a KPI: an Error when it cannot be computed, or a Valid
 * variant for each kind of KPI. Every Valid result carries an optional Percentage. The companion
 * factories build Count results from raw numbers or from an existing percentage.
 */
package entity.support.objective

import data.Percentage

sealed class KPICompletion {

    companion object {

        /**
         * Expresses the percentage as a count against a fixed target of 100, keeping the original
         * percentage.
         */
        fun fromPercentage(percentage: Percentage): KPICompletion {
            return Valid.Count(
                value = percentage.base100Int,
                target = 100,
                percentage = percentage,
            )
        }

        /**
         * The percentage is null when target is null or zero, e.g. simpleCount(3, 4) gives
         * Percentage(3, 4) but simpleCount(3, 0) gives none.
         */
        fun simpleCount(value: Int, target: Int?): KPICompletion {
            return Valid.Count(
                value = value,
                target = target,
                percentage = target?.takeIf { it != 0 }?.let { Percentage(value, target) }
            )
        }
    }

    sealed class Error : KPICompletion() {

        data object InvalidKPIInfo : Error()

        data object NeedStartingDate : Error()
    }

    sealed class Valid(
        open val percentage: Percentage?
    ) : KPICompletion() {

        data class Checkbox(
            val value: Boolean,
        ) : Valid(percentage = if (value) Percentage.oneHundred() else Percentage.zero()) {
            /**
             * Narrows the type to non-null and derives the value from the flag on each read.
             */
            override val percentage: Percentage
                get() = if (value) Percentage.oneHundred() else Percentage.zero()
        }

        data class Count(
            val value: Int,
            val target: Int?,
            override val percentage: Percentage?,
        ) : Valid(percentage)

        data class Value(
            val value: Double,
            val target: Double?,
            val unit: String,
            override val percentage: Percentage?,
        ) : Valid(percentage)

        data class Selection(
            val valueIndex: Int,
            val targetIndex: Int?,
            override val percentage: Percentage?,
        ) : Valid(percentage)

        /**
         * The percentage is computed from milliseconds, and is null when there is no target.
         */
        data class TimeSpan(
            val value: com.soywiz.klock.TimeSpan,
            val target: com.soywiz.klock.TimeSpan?
        ) : Valid(
            percentage = target?.let {
                Percentage(value.millisecondsLong, it.millisecondsLong)
            }
        )
    }
}
