/*
 * Render-data scheduling state, split by whether one or several timeframes apply; each side is
 * either active with a next instance date or inactive.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIAutoSchedulingState {
    sealed class SingleTimeframe: RDUIAutoSchedulingState() {
        data class Active(val nextInstanceDate: RDUISchedulingDate): SingleTimeframe()
        object Inactive: SingleTimeframe()
    }

    sealed class MultipleTimeframes: RDUIAutoSchedulingState() {
        data class Active(val nextInstanceDate: RDUISchedulingDate, val timeframe: String): MultipleTimeframes()
        object Inactive: MultipleTimeframes()
        /**
         * A pending state may carry no timeframe.
         */
        data class Pending(val timeframe: String?): MultipleTimeframes()
    }
}
