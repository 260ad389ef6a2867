/*
 * Legacy habit end rules, kept for parsing old schema data: stored integers map to Type by
 * ordinal, and parse builds the matching variant.
 */
package entity.support.habit

import org.welvitra.diary.core.component.DateTimeDate

@Deprecated(
    "Deprecated prior to v10.5. End semantics live on Habit.endDate (future intent) " +
    "and Habit.dateEnded (past tense). Retained only for legacy schema migration parsing.",
)
sealed class HabitEndPolicy(val type: Type) {

    enum class Type {
        NO_ENDING, NUMBER_OF_SUCCESS, BY_END_DATE;

        companion object {
            private val map = values().associateBy(HabitEndPolicy.Type::ordinal)
            /**
             * Keyed by ordinal, so declaration order fixes each stored integer, and an unknown
             * integer throws NullPointerException.
             */
            fun fromInt(type: Int) = map[type]!!
        }
    }

    object NoEnding: HabitEndPolicy(Type.NO_ENDING)

    data class NumberOfSuccess(
        val number: Int = 21
    ): HabitEndPolicy(Type.NUMBER_OF_SUCCESS)

    data class ByEndDate(
        val endDate: DateTimeDate = DateTimeDate().plusDays(21)
    ): HabitEndPolicy(Type.BY_END_DATE)

    companion object {
        /**
         * Only the argument that matches the type is read, and it must be non-null.
         */
        fun parse(typeInt: Type, numberOfSuccess: Int?, endDate: DateTimeDate?) = when(typeInt) {
            Type.NO_ENDING -> NoEnding
            Type.NUMBER_OF_SUCCESS -> NumberOfSuccess(numberOfSuccess!!)
            Type.BY_END_DATE -> ByEndDate(endDate!!)
        }
    }
}
