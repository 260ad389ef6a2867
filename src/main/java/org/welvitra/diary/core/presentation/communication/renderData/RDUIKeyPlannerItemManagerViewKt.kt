/*
 * Converts a UIKeyPlannerItemManagerView into its render-data form by mapping each filter through
 * its own toRD().
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIKeyPlannerItemManagerView

fun UIKeyPlannerItemManagerView.toRD(): RDUIKeyPlannerItemManagerView  {
    // Null filters stay null instead of becoming empty lists, and jsonString is copied over
    // unchanged.
    return RDUIKeyPlannerItemManagerView(
    organizer = organizer?.toRD(),
    state = state?.map { it.toRD() },
    range = range?.toRD(),
    priority = priority?.map { it.toRD() },
    block = block?.map { it.toRD() },
    jsonString = jsonString
    )
}
