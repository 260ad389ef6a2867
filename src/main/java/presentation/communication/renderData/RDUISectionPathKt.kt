/*
 * Maps UI section paths to render data, and render data back to core paths.
 */
@file:JvmName("RDUISectionPathKt")

package presentation.communication.renderData

import ui.UISectionPath
import value.SectionPath

fun UISectionPath.toRD(): RDUISectionPath {
    return RDUISectionPath(sections = sections.map { it.toRD() })
}

fun RDUISectionPath.toCore(): SectionPath {
    // The core path keeps only each section's item id, in order.
    return SectionPath(sections.map { it.item.id })
}
