/*
 * Maps a UI key planner manager view into its render-data counterpart.
 */
package presentation.communication.renderData

import ui.UIKeyPlannerItemManagerView

fun UIKeyPlannerItemManagerView.toRD(): RDUIKeyPlannerItemManagerView {
    // Null members stay null, list members convert element by element, and jsonString passes
    // through unchanged.
    return RDUIKeyPlannerItemManagerView(
        organizer = organizer?.toRD(),
        state = state?.map { it.toRD() },
        range = range?.toRD(),
        priority = priority?.map { it.toRD() },
        block = block?.map { it.toRD() },
        jsonString = jsonString
    )
}
