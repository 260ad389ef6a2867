/*
 * Converts folder paths from the UI form to render data, and from render data to the core form.
 * The core form keeps only each item's id, in the same order.
 */
@file:JvmName("RDUIFolderPathKt")

package presentation.communication.renderData

import ui.UIFolderPath
import value.FolderPath

fun UIFolderPath.toRD(): RDUIFolderPath {
    return RDUIFolderPath(folders.map { it.toRD() })
}

fun RDUIFolderPath.toCore(): FolderPath {
    return FolderPath(folders.map { it.item.id })
}
