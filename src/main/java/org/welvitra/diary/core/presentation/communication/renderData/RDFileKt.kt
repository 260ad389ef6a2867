/*
 * Produces render data that holds only the file's absolute path, taken from getAbsolutePath_.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import common.getAbsolutePath_
import java.io.File

fun File.toRD(): RDFile {
    return RDFile(
        path = getAbsolutePath_()
    )
}
