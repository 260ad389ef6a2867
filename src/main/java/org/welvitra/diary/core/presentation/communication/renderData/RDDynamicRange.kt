/*
 * Relative date ranges split into a past family and a future family, each grouped by week, month
 * and year, plus day-count variants. The nesting lets callers match a whole group, such as any
 * Past.Week, or a single preset.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDDynamicRange {
    sealed class Past : RDDynamicRange() {
        sealed class Week : Past() {
            /**
             * Past.Week.ThisWeek and Future.Week.ThisWeek are separate objects, so they never
             * compare equal.
             */
            object ThisWeek : Week()
            object LastWeek : Week()
        }

        sealed class Month : Past() {
            object ThisMonth : Month()
            object LastMonth : Month()
        }

        sealed class Year : Past() {
            object ThisYear : Year()
            object LastYear : Year()
        }

        /**
         * Only this case, SinceStartingDate and NextXDays carry values; every other case is a
         * parameterless singleton.
         */
        data class LastXDays(val dayCount: Int) : Past()

        data class SinceStartingDate(val date: RDDateTimeDate) : Past()
    }

    sealed class Future : RDDynamicRange() {
        sealed class Week : Future() {
            object ThisWeek : Week()
            object NextWeek : Week()
            object ThisAndNextWeek : Week()
        }

        sealed class Month : Future() {
            object ThisMonth : Month()
            object NextMonth : Month()
        }

        sealed class Year : Future() {
            object ThisYear : Year()
            object NextYear : Year()
        }

        data class NextXDays(val dayCount: Int) : Future()
    }
}
