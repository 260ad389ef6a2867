/*
 * Holds the folders and files a file manager displays, as render data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDFileManagerContent(
    val folders: List<RDUIFolder.File>,
    val files: List<RDUIJIFile>
)
