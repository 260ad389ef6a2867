/*
 * Models the result of a KPI completion check. A Valid subtype holds the measured value, an
 * optional target and an optional Percentage, while an Error singleton marks a failed check.
 * Companion factories build Count results from raw numbers or from an existing Percentage.
 */
package value

import com.soywiz.klock.TimeSpan as TS
import data.Percentage

sealed class KPICompletion {

    sealed class Valid(
        open val percentage: Percentage?
    ) : KPICompletion() {

        data class Count(
            val value: Int,
            val target: Int?,
            override val percentage: Percentage?
        ) : Valid(
            percentage = percentage
        )

        data class Value(
            val value: Double,
            val target: Double?,
            val unit: String,
            override val percentage: Percentage?
        ) : Valid(
            percentage = percentage
        )

        data class Selection(
            val valueIndex: Int,
            val targetIndex: Int?,
            override val percentage: Percentage?
        ) : Valid(
            percentage = percentage
        )

        data class Checkbox(
            val value: Boolean
        ) : Valid(
            percentage = if(value) {
                Percentage.oneHundred()
            } else {
                Percentage.zero()
            }
        ) {
            // Overrides with a non-null type and recomputes from value, so true always reads as
            // 100 and false as 0.
            override val percentage: Percentage
                get() = if(value) {
                    Percentage.oneHundred()
                } else {
                    Percentage.zero()
                }
        }

        /**
         * Percentage is built from both spans in milliseconds, and with no target it stays null.
         */
        data class TimeSpan(
            val value: TS,
            val target: TS?
        ) : Valid(
            percentage = target?.let{ Percentage(value.millisecondsLong, it.millisecondsLong) }
        )
    }

    sealed class Error : KPICompletion() {

        data object NeedStartingDate :
            Error()

        data object InvalidKPIInfo :
            Error()
    }

    companion object {

        fun simpleCount(
            value: Int,
            target: Int?
        ): KPICompletion =
            Valid.Count(
                value = value,
                target = target,
                percentage = target
                    ?.takeIf{
                        // A zero target yields a null percentage, so simpleCount(3, 0) gives
                        // Count(3, 0, null) instead of building a Percentage with a zero base.
                        it != 0
                    }?.let {
                        Percentage(value, it)
                    }
            )

        /**
         * Turns a Percentage into a Count out of 100, using its base100Int as the value.
         */
        fun fromPercentage(
            percentage: Percentage
        ): KPICompletion =
            Valid.Count(
                value = percentage.base100Int,
                target = 100,
                percentage = percentage
            )
    }
}
