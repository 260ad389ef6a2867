/*
 * UI-side form of an auto-scheduling state, split into single-timeframe and multiple-timeframe
 * families; each family is either active with a next instance date or inactive.
 */
package entity.support.ui

sealed class UIAutoSchedulingState {
    sealed class SingleTimeframe: UIAutoSchedulingState() {
        data class Active(val nextInstanceDate: UISchedulingDate): SingleTimeframe()
        object Inactive: SingleTimeframe()
    }

    sealed class MultipleTimeframes: UIAutoSchedulingState() {
        data class Active(val nextInstanceDate: UISchedulingDate, val timeframe: String): MultipleTimeframes()
        /**
         * Unlike Active, Pending holds no next instance date, and its timeframe may be null.
         */
        data class Pending(val timeframe: String?): MultipleTimeframes()
        object Inactive: MultipleTimeframes()
    }
}
