/*
 * Maps the UI auto-scheduling state to its render-data twin, one branch per case, converting next
 * instance dates with their own toRD and copying timeframe strings unchanged.
 */
@file:JvmName("RDUIAutoSchedulingStateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIAutoSchedulingState

fun UIAutoSchedulingState.toRD(): RDUIAutoSchedulingState {
    // There is no else branch, so every case of the source type must be listed here for the
    // expression to compile.
    return when(this) {
        is UIAutoSchedulingState.SingleTimeframe.Active -> RDUIAutoSchedulingState.SingleTimeframe.Active(this.nextInstanceDate.toRD())
        is UIAutoSchedulingState.SingleTimeframe.Inactive -> RDUIAutoSchedulingState.SingleTimeframe.Inactive
        is UIAutoSchedulingState.MultipleTimeframes.Active -> RDUIAutoSchedulingState.MultipleTimeframes.Active(this.nextInstanceDate.toRD(), this.timeframe)
        is UIAutoSchedulingState.MultipleTimeframes.Pending -> RDUIAutoSchedulingState.MultipleTimeframes.Pending(this.timeframe)
        is UIAutoSchedulingState.MultipleTimeframes.Inactive -> RDUIAutoSchedulingState.MultipleTimeframes.Inactive
    }
}
