/*
 * Serializable sealed hierarchy of UI auto-scheduling states, split into multiple-timeframe and
 * single-timeframe branches; each branch has Inactive and Active cases, and only the
 * multiple-timeframe branch adds Pending.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIAutoSchedulingState {
    @Serializable
    sealed class MultipleTimeframes : RDUIAutoSchedulingState() {
        @Serializable
        object Inactive : MultipleTimeframes()
        /**
         * Pending's timeframe may be null, whereas Active requires a non-null timeframe alongside
         * the next instance date.
         */
        @Serializable
        data class Pending(
            val timeframe: String?
        ) : MultipleTimeframes()

        @Serializable
        data class Active(
            val nextInstanceDate: RDUISchedulingDate,
            val timeframe: String,
        ) : MultipleTimeframes()
    }

    @Serializable
    sealed class SingleTimeframe : RDUIAutoSchedulingState() {
        @Serializable
        object Inactive : SingleTimeframe()

        /**
         * Unlike the multiple-timeframe Active case, this one carries no timeframe, only the next
         * instance date.
         */
        @Serializable
        data class Active(
            val nextInstanceDate: RDUISchedulingDate,
        ) : SingleTimeframe()
    }
}
