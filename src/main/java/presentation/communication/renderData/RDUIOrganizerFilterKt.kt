/*
 * Converts a UIOrganizerFilter into its serializable RDUIOrganizerFilter, keeping the same And or
 * Or variant and mapping each organizer in order through toRD.
 */
@file:JvmName("RDUIOrganizerFilterKt")

package presentation.communication.renderData

import entity.ui.UIOrganizerFilter

fun UIOrganizerFilter.toRD(): RDUIOrganizerFilter {
    return when (this) {
        is UIOrganizerFilter.And -> RDUIOrganizerFilter.And(
            organizers.map { it.toRD() }
        )
        is UIOrganizerFilter.Or -> RDUIOrganizerFilter.Or(
            organizers.map { it.toRD() }
        )
    }
}
