/*
 * Maps each UIAutoSchedulingState case onto its RDUIAutoSchedulingState counterpart, converting
 * nextInstanceDate with toRD and passing timeframe through.
 */
@file:JvmName("RDUIAutoSchedulingStateKt")

package presentation.communication.renderData

import entity.support.ui.UIAutoSchedulingState

/**
 * As an expression body, the when must cover every case; the Inactive variants map to
 * parameterless objects, and Pending keeps only its timeframe.
 */
fun UIAutoSchedulingState.toRD() = when (this) {
    is UIAutoSchedulingState.SingleTimeframe.Active -> RDUIAutoSchedulingState.SingleTimeframe.Active(nextInstanceDate.toRD())
    is UIAutoSchedulingState.SingleTimeframe.Inactive -> RDUIAutoSchedulingState.SingleTimeframe.Inactive
    is UIAutoSchedulingState.MultipleTimeframes.Active -> RDUIAutoSchedulingState.MultipleTimeframes.Active(nextInstanceDate.toRD(), timeframe)
    is UIAutoSchedulingState.MultipleTimeframes.Pending -> RDUIAutoSchedulingState.MultipleTimeframes.Pending(timeframe)
    is UIAutoSchedulingState.MultipleTimeframes.Inactive -> RDUIAutoSchedulingState.MultipleTimeframes.Inactive
}
