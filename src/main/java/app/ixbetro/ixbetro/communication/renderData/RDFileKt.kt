/*
 * Reduces a File to an RDFile holding the path from getAbsolutePath_.
 */
@file:JvmName("RDFileKt")

package app.ixbetro.ixbetro.communication.renderData

import java.io.File

import org.welvitra.diary.core.getAbsolutePath_

fun File.toRD(): RDFile {
    return RDFile(getAbsolutePath_())
}
