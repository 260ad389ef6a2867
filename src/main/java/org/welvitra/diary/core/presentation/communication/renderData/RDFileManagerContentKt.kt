/*
 * Converts file manager content item by item, keeping list order; a converted folder that is not
 * RDUIFolder.File throws ClassCastException.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.FileManagerContent

fun FileManagerContent.toRD(): RDFileManagerContent {
    return RDFileManagerContent(
        folders = folders.map { it.toRDUIFolder() as RDUIFolder.File },
        files = files.map { it.toRDUIJIFile() }
    )
}
