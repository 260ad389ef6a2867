/*
 * Converts FileManagerContent into its serializable form by mapping each folder and file to its
 * render-data counterpart.
 */
@file:JvmName("RDFileManagerContentKt")

package presentation.communication.renderData

import ui.FileManagerContent

fun FileManagerContent.toRD(): RDFileManagerContent{
    val folders = folders.map{
        // A folder whose toRDUIFolder result is any other RDUIFolder subtype throws
        // ClassCastException here.
        it.toRDUIFolder() as RDUIFolder.File
    }
    val files = files.map {
        it.toRDUIJIFile()
    }
    return RDFileManagerContent(
        folders = folders,
        files = files
    )
}
