/*
 * Converts a UIOrganizerFilter into render data, keeping And or Or and recursively converting each
 * nested organizer.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIOrganizerFilter

fun UIOrganizerFilter.toRD(): RDUIOrganizerFilter = when (this) {
    is UIOrganizerFilter.And -> RDUIOrganizerFilter.And(organizers.map { it.toRD() })
    is UIOrganizerFilter.Or -> RDUIOrganizerFilter.Or(organizers.map { it.toRD() })
}
