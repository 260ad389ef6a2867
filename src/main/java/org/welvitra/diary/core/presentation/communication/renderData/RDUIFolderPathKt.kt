/*
 * Converts each folder with toRD, keeping the list's order and length.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIFolderPath

fun UIFolderPath.toRD (): RDUIFolderPath = RDUIFolderPath(folders.map { it.toRD() })
