/*
 * Builds render-data planner content by converting every upcoming and past item with its own toRD
 * mapping, keeping each list's order and size.
 */
@file:JvmName("RDKeyPlannerItemManagerContentKt")

package presentation.communication.renderData

import ui.KeyPlannerItemManagerContent

fun KeyPlannerItemManagerContent.toRD(): RDKeyPlannerItemManagerContent {
    return RDKeyPlannerItemManagerContent(
        upcoming = upcoming.map { it.toRD() },
        past = past.map { it.toRD() }
    )
}
