/*
 * Bundles a list of folders and a list of files as one value.
 */
package ui

import entity.support.ui.UIFolder
import entity.support.ui.UIJIFile

data class FileManagerContent(
    val folders: List<UIFolder>,
    val files: List<UIJIFile>
)
